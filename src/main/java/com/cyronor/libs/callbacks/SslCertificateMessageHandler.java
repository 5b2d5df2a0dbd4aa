package com.cyronor.libs.callbacks;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificate;

/**
 * Routes a message and its reply to one of five PigeonApiSslCertificate companion handlers. The
 * route is chosen once by kind.
 */
public final class SslCertificateMessageHandler implements BasicMessageChannel.MessageHandler {
    // Selects the branch taken in onMessage.
    public final int kind;
    public final PigeonApiSslCertificate certificate;

    public SslCertificateMessageHandler(PigeonApiSslCertificate certificate, int kind) {
        this.kind = kind;
        this.certificate = certificate;
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Ids 0 to 3 map to c, e, b and d. This order is not alphabetical, so keep it when adding
        // ids. Every other id lands on a.
        switch (this.kind) {
            case 0:
                PigeonApiSslCertificate.Companion.c(this.certificate, message, reply);
                break;
            case 1:
                PigeonApiSslCertificate.Companion.e(this.certificate, message, reply);
                break;
            case 2:
                PigeonApiSslCertificate.Companion.b(this.certificate, message, reply);
                break;
            case 3:
                PigeonApiSslCertificate.Companion.d(this.certificate, message, reply);
                break;
            default:
                PigeonApiSslCertificate.Companion.a(this.certificate, message, reply);
                break;
        }
    }
}
