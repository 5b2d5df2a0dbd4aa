// Stand-in for AndroidX Lifecycle's Lifecycle (androidx.lifecycle); not the real library.
package androidx.lifecycle;

public class Lifecycle {

    public enum Event {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
    }
}
