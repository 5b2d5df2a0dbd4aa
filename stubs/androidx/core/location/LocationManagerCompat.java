// Stand-in for AndroidX Core's LocationManagerCompat (androidx.core.location); not the real library.
package androidx.core.location;

import android.location.Location;
import androidx.core.util.Consumer;

public class LocationManagerCompat {

    public static void a(Consumer consumer, Location location) {
        consumer.accept(location);
    }
}
