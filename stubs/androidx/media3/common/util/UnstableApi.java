// Stand-in for media3's UnstableApi marker (androidx.media3.common.util); not the real library.
package androidx.media3.common.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface UnstableApi {
}
