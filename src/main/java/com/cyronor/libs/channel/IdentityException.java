/*
 * An IllegalStateException that carries a code string next to its message, and getMessage returns
 * the stored message field.
 */
package com.cyronor.libs.channel;

public final class IdentityException extends IllegalStateException {
    public final String code;
    public final String message;

    public IdentityException(String code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return this.message;
    }
}
