// Stand-in for media3's CommandButton (androidx.media3.session); not the real library. Only reached from the app's glue.
package androidx.media3.session;

import android.os.Bundle;

public final class CommandButton {
    /**
     * Empty here; media3 fills it with the button's fields.
     */
    public Bundle toBundle() {
        return new Bundle();
    }
}
