// Stand-in for media3's DefaultExtractorsFactory (androidx.media3.extractor); not the real library. Only reached from the app's glue.
package androidx.media3.extractor;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * There are no setters such as setConstantBitrateSeekingEnabled here, unlike media3's factory.
 */
public final class DefaultExtractorsFactory implements ExtractorsFactory {
    /** Shrunk library members: the optional extension extractors are not present. */
    public static Constructor b() {
        return null;
    }

    public static Constructor c() {
        return null;
    }

    public static final class ExtensionLoader {
        public interface ConstructorSupplier {
            Constructor getConstructor() throws InvocationTargetException, IllegalAccessException, NoSuchMethodException, ClassNotFoundException;
        }
    }
}
