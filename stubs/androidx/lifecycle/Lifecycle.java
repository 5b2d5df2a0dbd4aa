// Stand-in for the AndroidX library class Lifecycle (only what this app's glue calls); not the real library.
package androidx.lifecycle;

public class Lifecycle {
    public static class Event {
    }
}
