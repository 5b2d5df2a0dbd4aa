/*
 * A Runnable posted to the main thread that carries one value and a target, both typed Object and
 * cast in run according to kind.
 */
package com.cyronor.libs.delivery;

import android.view.View;

import com.cyronor.libs.channel.ResultForwarder;
import com.cyronor.libs.xinghe.InlineAd;
import com.cyronor.libs.xinghe.NativeAdListener;
import com.weltano.app.MainActivity;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

/**
 * Hands a value to its receiver on the main thread, selected by kind:
 * 2 - a device orientation label (target: MainActivity) goes to Dart as
 *     onDeviceOrientationChanged {orientation=label} on the orientation channel;
 * 4 - the PNG bytes of a captured frame go to the ResultForwarder;
 * 6 - runs the kind 8 task in value unless the InlineAd target has been released;
 * 8 - the rendered feed view goes to the InlineAd of the NativeAdListener target.
 */
public final class MainThreadDelivery implements Runnable {

    public final int kind;
    /**
     * Its runtime type must fit kind, or run throws ClassCastException.
     */
    public final Object target;
    public final Object value;

    public MainThreadDelivery(Object target, Object value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 2, 4 and 6 are tested; any other kind, not just 8, casts target to NativeAdListener
        // and value to View.
        switch (this.kind) {
            case 2: {
                // No channel yet (or any more) means nobody to tell; the label is already stored.
                MethodChannel methodChannel = ((MainActivity) this.target).getOrientationChannel();
                if (methodChannel != null) {
                    HashMap arguments = new HashMap();
                    arguments.put("orientation", this.value);
                    // A fresh map per event; Dart receives it as a map with the single key
                    // orientation.
                    methodChannel.invokeMethod("onDeviceOrientationChanged", arguments);
                }
                return;
            }
            case 4:
                ((ResultForwarder) this.target).invoke(this.value);
                return;
            case 6:
                // released is read when the task runs, so an ad released after posting but before
                // running skips the task.
                if (!((InlineAd) this.target).released) {
                    ((Runnable) this.value).run();
                }
                return;
            default:
                ((NativeAdListener) this.target).owner.attachView((View) this.value);
                return;
        }
    }
}
