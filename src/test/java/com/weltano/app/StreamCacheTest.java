package com.weltano.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyronor.libs.channel.StreamCache;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

/** The streaming cache behind remote playback, and the storage channel that reports and clears it. */
@RunWith(RobolectricTestRunner.class)
public class StreamCacheTest {
    static final String STORAGE = "com.weltano.app/storage";
    /**
     * Every response body is 4096 zero bytes, so two cached loads take at least 8192 bytes.
     */
    static final int BODY = 4096;
    MainActivity activity;
    HttpServer server;

    @Before
    public void setUp() {
        activity = NativePlayerTest.start();
    }

    @After
    public void tearDown() {
        // Stops with no delay so the port is freed before the next test.
        if (server != null) {
            server.stop(0);
        }
    }

    /** A local media server on host; gives its base URL. */
    String serve(String host) throws IOException {
        // Port 0 lets the system pick a free port. Every path is answered with 200 and the same
        // body.
        server = HttpServer.create(new InetSocketAddress(host, 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, BODY);
            exchange.getResponseBody().write(new byte[BODY]);
            exchange.close();
        });
        server.start();
        return "http://" + host + ":" + server.getAddress().getPort();
    }

    Object storage(String method) {
        var reply = StartExample.call(activity, STORAGE, method, null);
        // Asserts there is no error code, printing the error message if there is one.
        assertNull(reply.errorMessage, reply.errorCode);
        return reply.value;
    }

    long infoSize() {
        return (Long) ((Map<?, ?>) storage("getStreamingCacheInfo")).get("sizeBytes");
    }

    @Test
    public void remoteMediaIsCachedUnderStrippedKeysUntilCleared() throws Exception {
        String base = serve("127.0.0.2");
        NativePlayerTest.view(activity, 1);
        NativePlayerTest.view(activity, 2);
        assertEquals(true, NativePlayerTest.load(activity, 1, base + "/a.mp4?id=7&Timestamp=1&key=k&counts=2").get("initialized"));
        assertEquals(true, NativePlayerTest.load(activity, 2, base + "/b.mp4?timestamp=1&key=k").get("initialized"));
        // a.mp4 is keyed as ?id=7 with its other three parameters gone, while b.mp4 keeps its
        // query unchanged.
        assertEquals(Set.of(base + "/a.mp4?id=7", base + "/b.mp4?timestamp=1&key=k"), StreamCache.cache.getKeys());

        // Both bodies are cached, so the size is at least 8192, and getStreamingCacheInfo and
        // getStreamingCacheSize agree. The trim reports false, and clearing leaves size 0 and no
        // keys.
        assertEquals(true, storage("prepareStreamingCache"));
        long size = infoSize();
        assertTrue(size >= 2 * BODY);
        assertEquals(size, storage("getStreamingCacheSize"));
        assertEquals(false, storage("scheduleStreamingCacheTrim"));
        assertEquals(0L, ((Map<?, ?>) storage("clearStreamingCache")).get("sizeBytes"));
        assertEquals(0L, storage("getStreamingCacheSize"));
        assertTrue(StreamCache.cache.getKeys().isEmpty());
    }

    @Test
    public void loopbackMediaBypassesTheCache() throws Exception {
        String base = serve("127.0.0.1");
        NativePlayerTest.view(activity, 1);
        // The loopback load still succeeds, but the cache size stays 0.
        assertEquals(true, NativePlayerTest.load(activity, 1, base + "/a.mp4?id=7").get("initialized"));
        assertEquals(0L, infoSize());
    }

    @Test
    public void storageInfoGivesTotalAndAvailableBytes() {
        // Both folders get 100 total, 50 free and 40 available blocks, since the external folder
        // may be null. freeBytes comes out as 40 blocks, so it follows available blocks, not free
        // ones.
        for (File dir : new File[] {activity.getExternalFilesDir(null), activity.getFilesDir()}) {
            if (dir != null) {
                ShadowStatFs.registerStats(dir, 100, 50, 40);
            }
        }
        Map<?, ?> info = (Map<?, ?>) storage("getStorageInfo");
        assertEquals(100L * ShadowStatFs.BLOCK_SIZE, info.get("totalBytes"));
        assertEquals(40L * ShadowStatFs.BLOCK_SIZE, info.get("freeBytes"));
    }

    /** A cache that can't be opened (its folder blocked by a file) or no longer works fails the operation, not the app. */
    @Test
    public void failingCacheOperationAnswersStreamCacheFailed() throws IOException {
        // Once the start-up preparation has opened the cache, drop it: no cache open, folder blocked.
        StartExample.idleUntil(() -> StreamCache.cache != null);
        StreamCache.cache = null;
        // File.delete only removes an empty folder, so the folder must be empty here. A plain file
        // then takes its place and opening fails.
        File folder = new File(activity.getCacheDir(), "weltano_media3_stream_cache");
        assertTrue(folder.delete() && folder.createNewFile());
        assertEquals("STREAM_CACHE_FAILED", StartExample.call(activity, STORAGE, "prepareStreamingCache", null).errorCode);
        // With the file gone, preparing succeeds again and reopens the cache.
        assertTrue(folder.delete());
        assertEquals(true, storage("prepareStreamingCache"));
        assertNotNull(StreamCache.cache);
        // A released cache makes clearing answer STREAM_CACHE_FAILED as well.
        StreamCache.cache.release();
        assertEquals("STREAM_CACHE_FAILED", StartExample.call(activity, STORAGE, "clearStreamingCache", null).errorCode);
    }
}
