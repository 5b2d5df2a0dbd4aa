// Stand-in for AndroidX Core's OnReceiveContentViewBehavior (androidx.core.view); not the real library.
package androidx.core.view;

public interface OnReceiveContentViewBehavior {

    ContentInfoCompat onReceiveContent(ContentInfoCompat content);
}
