// Stand-in for media3's DatabaseProvider (androidx.media3.database); not the real library.
package androidx.media3.database;

/** Handed to SimpleCache; the stand-in cache keeps its index on disk beside the data and needs no database. */
public interface DatabaseProvider {
}
