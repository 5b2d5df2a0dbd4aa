// Stand-in for AndroidX WebKit's WebViewCompat (androidx.webkit); not the real library.
package androidx.webkit;

import android.content.Context;

public class WebViewCompat {

    public interface WebViewStartUpCallback {

        void onSuccess(WebViewStartUpResult result);
    }

    public static void a(WebViewStartUpCallback callback) {
        callback.onSuccess(new WebViewStartUpResult());
    }

    public static void b(WebViewStartUpConfig config, WebViewStartUpCallback callback, Context context) {
        callback.onSuccess(new WebViewStartUpResult());
    }

    public static void c(WebViewStartUpCallback callback, WebViewStartUpResult result) {
        callback.onSuccess(result);
    }

    public static void d(WebViewStartUpCallback callback, WebViewStartUpResult result) {
        callback.onSuccess(result);
    }
}
