// Stand-in for AndroidX Window's ExtensionEmbeddingBackend (androidx.window.embedding); not the real library.
package androidx.window.embedding;

import java.util.ArrayList;

public class ExtensionEmbeddingBackend {

    public static class SplitListenerWrapper {

        public static void a(SplitListenerWrapper wrapper, ArrayList splitInfo) {
        }
    }
}
