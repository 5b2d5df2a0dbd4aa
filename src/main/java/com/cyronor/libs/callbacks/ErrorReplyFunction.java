package com.cyronor.libs.callbacks;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.webviewflutter.ResultCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.cyronor.libs.core.InstanceRef;

/**
 * One Function1 type serves four unrelated jobs. kind decides both the branch and the type
 * target is cast to, so a mismatched pair throws ClassCastException.
 */
public final class ErrorReplyFunction implements Function1 {
    // Selects the branch taken in invoke.
    public final int kind;
    public final Object target;

    public ErrorReplyFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ResultCompat.Companion.a((Function1) this.target, (InstanceRef) obj);
            case 1:
                // This is an identity comparison. An element that is the collection itself prints
                // as "(this Collection)" instead of going through its own string form.
                return obj == ((com.cyronor.libs.collections.BaseCollection) this.target) ? "(this Collection)" : String.valueOf(obj);
            case 2:
                Intrinsics.checkNotNullParameter(obj, "it");
                return ((Function0) this.target).invoke();
            default:
                // Ids above 2, and negative ids, expect a String. The message is reported under
                // error code "CAPTURE_FAILED" with no details.
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "message");
                ((MethodChannel.Result) this.target).error("CAPTURE_FAILED", str, null);
                return Unit.INSTANCE;
        }
    }
}
