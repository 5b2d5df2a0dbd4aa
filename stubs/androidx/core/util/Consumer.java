// Stand-in for the AndroidX library class Consumer (only what this app's glue calls); not the real library.
package androidx.core.util;

public class Consumer {
}
