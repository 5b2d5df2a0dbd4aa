package com.cyronor.libs.callbacks;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.webviewflutter.PigeonApiSslCertificateDName;

/**
 * Routes a message and its reply to one of four PigeonApiSslCertificateDName companion handlers,
 * selected by kind.
 */
public final class SslCertificateDNameMessageHandler implements BasicMessageChannel.MessageHandler {
    // Selects the branch taken in onMessage.
    public final int kind;
    public final PigeonApiSslCertificateDName dName;

    public SslCertificateDNameMessageHandler(PigeonApiSslCertificateDName dName, int kind) {
        this.kind = kind;
        this.dName = dName;
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        // Ids 0, 1 and 2 map to a, b and c. Any other id, negative or larger, goes to d.
        switch (this.kind) {
            case 0:
                PigeonApiSslCertificateDName.Companion.a(this.dName, message, reply);
                break;
            case 1:
                PigeonApiSslCertificateDName.Companion.b(this.dName, message, reply);
                break;
            case 2:
                PigeonApiSslCertificateDName.Companion.c(this.dName, message, reply);
                break;
            default:
                PigeonApiSslCertificateDName.Companion.d(this.dName, message, reply);
                break;
        }
    }
}
