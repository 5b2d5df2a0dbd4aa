/*
 * Lazily creates one StandaloneDatabaseProvider and keeps it in a static field, so every caller,
 * the stream cache included, shares it.
 */
package com.cyronor.libs.channel;

import android.content.Context;

import androidx.media3.database.StandaloneDatabaseProvider;

public final class DatabaseProviderHolder {
    public static StandaloneDatabaseProvider provider;
    public static final DatabaseProviderHolder instance = new DatabaseProviderHolder();

    /**
     * Synchronized on the single instance, so concurrent first calls build only one provider; once
     * it exists, the context argument is ignored.
     */
    public final synchronized StandaloneDatabaseProvider getProvider(Context context) {
        StandaloneDatabaseProvider existing = DatabaseProviderHolder.provider;
        if (existing != null) {
            return existing;
        }
        StandaloneDatabaseProvider created = new StandaloneDatabaseProvider(context);
        DatabaseProviderHolder.provider = created;
        return created;
    }
}
