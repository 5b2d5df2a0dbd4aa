// Stand-in for media3's Consumer (androidx.media3.common.util); not the real library. Only reached from the app's glue.
package androidx.media3.common.util;

public interface Consumer {
    void accept(Object value);
}
