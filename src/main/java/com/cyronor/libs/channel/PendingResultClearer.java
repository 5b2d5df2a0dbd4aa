package com.cyronor.libs.channel;

import com.weltano.app.MainActivity;

import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Flutter result callback that clears the activity's pending payment record once Dart reports
 * success.
 */
public final class PendingResultClearer implements MethodChannel.Result {
    public final MainActivity activity;
    public final String token;

    public PendingResultClearer(MainActivity mainActivity, String token) {
        this.activity = mainActivity;
        this.token = token;
    }

    /**
     * Errors leave the pending record in place.
     */
    @Override
    public final void error(String errorCode, String errorMessage, Object errorDetails) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
    }

    @Override
    public final void notImplemented() {
    }

    @Override
    public final void success(Object result) {
        MainActivity mainActivity = this.activity;
        // Clears only when the record still equals this token, so a newer pending record set
        // meanwhile is kept.
        if (Intrinsics.areEqual(mainActivity.pendingPaymentRecord, this.token)) {
            mainActivity.pendingPaymentRecord = null;
        }
    }
}
