/*
 * Kotlin function reference that hands its single argument to the wrapped MethodChannel.Result's
 * success method and returns Unit. The receiver must be a MethodChannel.Result, or invoke fails
 * with ClassCastException.
 */
package com.cyronor.libs.channel;

import io.flutter.plugin.common.MethodChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ResultForwarder extends FunctionReferenceImpl implements Function1 {
    public ResultForwarder(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object result) {
        ((MethodChannel.Result) this.receiver).success(result);
        return Unit.INSTANCE;
    }
}
