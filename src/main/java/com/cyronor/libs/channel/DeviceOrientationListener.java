/*
 * Turns raw orientation readings in degrees into one of four labels and passes on only the
 * changes. Each reading is sorted into a 90-degree band. The label is compared with the activity's
 * deviceOrientation field, and that field is updated only when the label differs. Each change then
 * posts a MainThreadDelivery carrying the new label to the main looper, so the hand-off runs on
 * the main thread.
 */
package com.cyronor.libs.channel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.OrientationEventListener;

import com.cyronor.libs.delivery.MainThreadDelivery;
import com.weltano.app.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceOrientationListener extends OrientationEventListener {
    public final MainActivity activity;

    public DeviceOrientationListener(MainActivity mainActivity, Context context) {
        super(context);
        this.activity = mainActivity;
    }

    @Override // android.view.OrientationEventListener
    public final void onOrientationChanged(int orientation) {
        // An unknown orientation, e.g. a phone lying flat, is ignored.
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        // Bands are [315,360) plus [0,45) for portraitUp, [45,135) for landscapeRight and
        // [135,225) for portraitDown; anything left, [225,315), is landscapeLeft. So 20 and 330
        // both give portraitUp, and 300 gives landscapeLeft.
        String label = orientation >= 315 || orientation < 45 ? "portraitUp" : 45 <= orientation && orientation < 135 ? "landscapeRight" : 135 <= orientation && orientation < 225 ? "portraitDown" : "landscapeLeft";
        MainActivity mainActivity = this.activity;
        // Readings that stay inside the current band end here, so a delivery is posted only once
        // per band change.
        if (Intrinsics.areEqual(mainActivity.deviceOrientation, label)) {
            return;
        }
        mainActivity.deviceOrientation = label;
        // A new Handler bound to the main looper is created for each change, and the delivery runs
        // later on the main thread.
        new Handler(Looper.getMainLooper()).post(new MainThreadDelivery(mainActivity, label, 2));
    }
}
