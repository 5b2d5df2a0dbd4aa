// Stand-in for the AndroidX library class OnReceiveContentViewBehavior (only what this app's glue calls); not the real library.
package androidx.core.view;

public interface OnReceiveContentViewBehavior {
    ContentInfoCompat onReceiveContent(ContentInfoCompat p0);
}
