// Stand-in for media3's SimpleCache (androidx.media3.datasource.cache); not the real library. One file per whole resource.
package androidx.media3.datasource.cache;

import androidx.media3.database.DatabaseProvider;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each key is stored as NAME.data (the bytes) and NAME.key (the key text), NAME being the hex
 * SHA-1 of the key. Writes go to a .tmp file first and become visible on commit.
 */
public final class SimpleCache {
    private final File directory;
    private final CacheEvictor evictor;
    private final Map<String, Long> lengths = new HashMap<>();
    private IOException initializationError;
    private boolean released;

    /**
     * The databaseProvider is ignored and no folder lock is taken; media3's SimpleCache keeps its
     * index in that database and throws if another instance already uses the folder.
     */
    public SimpleCache(File directory, CacheEvictor evictor, DatabaseProvider databaseProvider) {
        this.directory = directory;
        this.evictor = evictor;
        synchronized (this) {
            initialize();
        }
    }

    private void initialize() {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            initializationError = new IOException("Failed to create cache directory: " + directory);
            return;
        }
        File[] files = directory.listFiles();
        if (files == null) {
            initializationError = new IOException("Failed to list cache directory: " + directory);
            return;
        }
        List<File> dataFiles = new ArrayList<>();
        for (File file : files) {
            String name = file.getName();
            if (name.endsWith(".data") && keyFile(file).isFile()) {
                dataFiles.add(file);
            } else if (name.endsWith(".tmp") || name.endsWith(".data")
                    || (name.endsWith(".key") && !new File(directory, name.replace(".key", ".data")).isFile())) {
                file.delete();
            }
        }
        // Oldest first, so the evictor's order follows the last use of each file.
        dataFiles.sort((a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (File dataFile : dataFiles) {
            try {
                String key = new String(Files.readAllBytes(keyFile(dataFile).toPath()), StandardCharsets.UTF_8);
                lengths.put(key, dataFile.length());
                evictor.onResourceAdded(this, key, dataFile.length());
            } catch (IOException e) {
                dataFile.delete();
                keyFile(dataFile).delete();
            }
        }
    }

    /** Throws the error met while setting up the folder, if any. */
    public synchronized void checkInitialization() throws IOException {
        if (initializationError != null) {
            throw initializationError;
        }
    }

    public synchronized Set<String> getKeys() {
        checkNotReleased();
        return new HashSet<>(lengths.keySet());
    }

    public synchronized long getCacheSpace() {
        checkNotReleased();
        long total = 0;
        for (long length : lengths.values()) {
            total += length;
        }
        return total;
    }

    public synchronized void removeResource(String key) {
        checkNotReleased();
        File dataFile = dataFile(key);
        dataFile.delete();
        keyFile(dataFile).delete();
        lengths.remove(key);
        evictor.onResourceRemoved(this, key);
    }

    /** The file holding the whole resource for key, or null when it is not cached. */
    public synchronized File getCachedFile(String key) {
        checkNotReleased();
        if (!lengths.containsKey(key)) {
            return null;
        }
        File dataFile = dataFile(key);
        dataFile.setLastModified(System.currentTimeMillis());
        evictor.onResourceTouched(this, key);
        return dataFile;
    }

    /** A new temporary file to write the resource for key into; see commitFile. */
    public synchronized File startFile(String key) throws IOException {
        checkNotReleased();
        checkInitialization();
        return File.createTempFile(fileName(key) + ".", ".tmp", directory);
    }

    /** Makes a completely written temporary file the cached resource for key. */
    public synchronized void commitFile(String key, File tempFile) throws IOException {
        checkNotReleased();
        File dataFile = dataFile(key);
        Files.write(keyFile(dataFile).toPath(), key.getBytes(StandardCharsets.UTF_8));
        if (!tempFile.renameTo(dataFile)) {
            tempFile.delete();
            throw new IOException("Failed to commit cache file for " + key);
        }
        lengths.put(key, dataFile.length());
        evictor.onResourceAdded(this, key, dataFile.length());
    }

    public synchronized void release() {
        // Only a flag is set; media3's release also saves the index and frees the folder for
        // another instance.
        released = true;
    }

    /** Deletes the cache folder and everything in it. */
    public static void delete(File directory, DatabaseProvider databaseProvider) {
        // databaseProvider is only passed down the recursion; media3 also removes the cache's
        // index entries from that database.
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    delete(file, databaseProvider);
                } else {
                    file.delete();
                }
            }
        }
        directory.delete();
    }

    private void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("SimpleCache was released");
        }
    }

    private File dataFile(String key) {
        return new File(directory, fileName(key) + ".data");
    }

    private static File keyFile(File dataFile) {
        String name = dataFile.getName();
        return new File(dataFile.getParentFile(), name.substring(0, name.length() - ".data".length()) + ".key");
    }

    private static String fileName(String key) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(key.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
