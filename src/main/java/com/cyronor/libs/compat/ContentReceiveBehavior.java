/*
 * Implements OnReceiveContentViewBehavior by passing the received content straight to ViewCompat.a
 * and returning its result; the class keeps no state.
 */
package com.cyronor.libs.compat;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;
import androidx.core.view.ViewCompat;

public final class ContentReceiveBehavior implements OnReceiveContentViewBehavior {
    public ContentReceiveBehavior() {
    }

    @Override
    public final ContentInfoCompat onReceiveContent(ContentInfoCompat content) {
        return ViewCompat.a(content);
    }
}
