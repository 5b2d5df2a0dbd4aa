// Stand-in for AndroidX Window's ExtensionWindowBackendApi0 (androidx.window.layout.adapter.extensions); not the real library.
package androidx.window.layout.adapter.extensions;

import androidx.core.util.Consumer;
import androidx.window.layout.WindowLayoutInfo;

public class ExtensionWindowBackendApi0 {

    public static void a(Consumer consumer) {
        consumer.accept(new WindowLayoutInfo());
    }
}
