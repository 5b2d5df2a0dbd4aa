// Stand-in for media3's StandaloneDatabaseProvider (androidx.media3.database); not the real library.
package androidx.media3.database;

import android.content.Context;

public final class StandaloneDatabaseProvider implements DatabaseProvider {
    /**
     * Ignores the context, unlike media3, which backs this provider with a SQLite database.
     */
    public StandaloneDatabaseProvider(Context context) {
    }
}
