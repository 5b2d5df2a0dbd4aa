// Stand-in for the Xinghe ad SDK's native (feed) ad data (com.cyronor.openads.domain); not the real library.
package com.cyronor.openads.domain;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** Rendering gives a plain FrameLayout; it is exposed once it has been handed over. */
public class SVNativeAdData {
    public interface NativeAdInteractionListener {
        void onADExposed();

        void onADClicked();

        void onADRenderSuccess(android.view.View view, float width, float height);

        void onADError(SVAdError error);
    }

    public interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }

    private final Context context;
    private NativeAdInteractionListener listener;
    public DislikeInteractionCallback dislikeCallback;

    public SVNativeAdData(Context context) {
        this.context = context;
    }

    public void setInteractionListener(NativeAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeInteractionCallback(Activity activity, DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void render() {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (listener == null) {
                return;
            }
            FrameLayout view = new FrameLayout(context);
            listener.onADRenderSuccess(view, view.getWidth(), view.getHeight());
            // Exposure comes after whatever the render callback posted.
            main.post(listener::onADExposed);
        });
    }
}
