/*
 * A MethodChannel.Result bound to one payment record number. On success it clears the activity's
 * pendingPaymentRecord if it still holds that number. error and notImplemented leave the record in
 * place, so it stays pending after a failed or unhandled call.
 */
package com.cyronor.libs.channel;

import com.weltano.app.MainActivity;

import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.internal.Intrinsics;

public final class PendingResultClearer implements MethodChannel.Result {
    public final MainActivity activity;
    public final String recordNo;

    public PendingResultClearer(MainActivity mainActivity, String recordNo) {
        this.activity = mainActivity;
        this.recordNo = recordNo;
    }

    @Override // io.flutter.plugin.common.MethodChannel.Result
    public final void error(String errorCode, String errorMessage, Object errorDetails) {
        // Only the Kotlin null check on errorCode runs, which throws for a null code; nothing else
        // happens on error.
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
    }

    @Override // io.flutter.plugin.common.MethodChannel.Result
    public final void notImplemented() {
    }

    @Override // io.flutter.plugin.common.MethodChannel.Result
    public final void success(Object result) {
        MainActivity mainActivity = this.activity;
        // Clears only when the record still equals this recordNo, so a newer pending record set
        // meanwhile is kept.
        if (Intrinsics.areEqual(mainActivity.pendingPaymentRecord, this.recordNo)) {
            mainActivity.pendingPaymentRecord = null;
        }
    }
}
