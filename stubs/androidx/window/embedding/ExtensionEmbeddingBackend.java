// Stand-in for the AndroidX library class ExtensionEmbeddingBackend (only what this app's glue calls); not the real library.
package androidx.window.embedding;

public class ExtensionEmbeddingBackend {
    public static class SplitListenerWrapper {
        public static <R> R a(Object p0, Object p1) { return null; }
    }
}
