// Stand-in for AndroidX Window's WindowAreaControllerImpl (androidx.window.area); not the real library.
package androidx.window.area;

public class WindowAreaControllerImpl {

    public static class RearDisplaySessionConsumer {

        public static void a(RearDisplaySessionConsumer consumer, RearDisplaySessionImpl session) {
        }

        public static void b(RearDisplaySessionConsumer consumer) {
        }
    }

    public static void a(WindowAreaSessionCallback callback) {
    }

    public static void b(WindowAreaPresentationSessionCallback callback) {
    }
}
