/*
 * Callback a subtitle parser feeds with each CuesWithTiming it produces.
 */
package com.cyronor.libs.collect;

import androidx.media3.extractor.text.CuesWithTiming;

/**
 * Collects the cues a subtitle parser produces.
 */
public interface CueSink {
    void add(CuesWithTiming cues);
}
