// Stand-in for media3's FlagSet (androidx.media3.common); not the real library. Only reached from the app's glue.
package androidx.media3.common;

public final class FlagSet {
}
