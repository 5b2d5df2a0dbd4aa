/*
 * Gathers one-line static wrappers around newer platform calls: TrackChangeEvent.Builder setters
 * for media metrics, RoundedCorner creation and WindowInsets.Builder setters, applying a surface
 * transaction on draw, and a LogSessionId check. Each method makes a single call on its arguments
 * and keeps no state.
 */
package com.cyronor.libs.compat;

import android.graphics.Rect;
import android.media.metrics.LogSessionId;
import android.media.metrics.TrackChangeEvent;
import android.view.AttachedSurfaceControl;
import android.view.RoundedCorner;
import android.view.SurfaceControl;
import android.view.WindowInsets;

public abstract class PlatformApiHelper {
    public static void setTrackWidth(TrackChangeEvent.Builder builder, int width) {
        builder.setWidth(width);
    }

    public static void setTrackSampleMimeType(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setSampleMimeType(mimeType);
    }

    public static void setTrackHeight(TrackChangeEvent.Builder builder, int height) {
        builder.setHeight(height);
    }

    public static void setTrackCodecName(TrackChangeEvent.Builder builder, String codecName) {
        builder.setCodecName(codecName);
    }

    /**
     * Arguments reach the RoundedCorner constructor in the same order: position, radius, then the
     * center's x and y.
     */
    public static RoundedCorner createRoundedCorner(int position, int radius, int centerX, int centerY) {
        return new RoundedCorner(position, radius, centerX, centerY);
    }

    public static void doNothing() {
    }

    /**
     * The transaction is handed to the attached surface control to be applied with its next drawn
     * frame rather than at once.
     */
    public static void applyTransactionOnDraw(AttachedSurfaceControl control, SurfaceControl.Transaction transaction) {
        control.applyTransactionOnDraw(transaction);
    }

    /**
     * Compares with equals against the platform's LOG_SESSION_ID_NONE, so an id equal to it yields
     * true; a null id throws NullPointerException.
     */
    public static boolean isNoneSessionId(LogSessionId id) {
        return id.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }

    public static void setTrackBitrate(TrackChangeEvent.Builder builder, int bitrate) {
        builder.setBitrate(bitrate);
    }

    public static void setTrackContainerMimeType(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setContainerMimeType(mimeType);
    }

    public static void setWindowInsetsRoundedCorner(WindowInsets.Builder builder, int position, RoundedCorner corner) {
        builder.setRoundedCorner(position, corner);
    }

    public static void setInsetsPrivacyIndicatorBounds(WindowInsets.Builder builder, Rect bounds) {
        builder.setPrivacyIndicatorBounds(bounds);
    }
}
