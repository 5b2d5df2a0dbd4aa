/*
 * Robolectric tests that drive the weltano/xinghe channel as Dart would, and build the Kuaishou
 * interstitial adapter by class name as the mediation host does. ads packs alternating keys and
 * values into a map and calls the channel. events filters the messages sent back to Dart down to
 * one ad id. awaitEvent idles until an expected event appears. Each test starts the app fresh in
 * start.
 */
package com.quatatix.kuaishou;

import static com.weltano.app.StartExample.call;
import static com.weltano.app.StartExample.dart;
import static com.weltano.app.StartExample.idleUntil;
import static com.weltano.app.StartExample.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyronor.libs.xinghe.InlineAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.quatatix.vivatb.base.WMAdapterError;
import com.quatatix.vivatb.custom.WMCustomInterstitialAdapter;
import com.weltano.app.MainActivity;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;

/** The weltano/xinghe plug-in as Dart calls it, and the Kuaishou interstitial as WindMill runs it. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static final String CH = "weltano/xinghe";
    private MainActivity activity;

    @Before
    public void start() {
        activity = startApp();
    }

    private DartExecutor.Reply ads(String method, Object... keyValues) {
        Map<String, Object> args = new HashMap<>();
        // For example, ("id", "i1", "type", "interstitial") gives {id=i1, type=interstitial}; an
        // odd count fails on the missing value.
        for (int i = 0; i < keyValues.length; i += 2) {
            args.put((String) keyValues[i], keyValues[i + 1]);
        }
        return call(activity, CH, method, args);
    }

    /** The events sent for one ad id, oldest first; errors as error:code. */
    private List<String> events(String id) {
        List<String> out = new ArrayList<>();
        for (DartExecutor.Sent sent : dart(activity).sent(CH)) {
            Map<?, ?> args = (Map<?, ?>) sent.arguments;
            if ("event".equals(sent.method) && id.equals(args.get("id"))) {
                // An error event carrying code x is recorded as error:x, which the list assertions
                // below compare against.
                out.add(args.get("event") + (args.containsKey("code") ? ":" + args.get("code") : ""));
            }
        }
        return out;
    }

    private void awaitEvent(String id, String event) {
        // The condition is re-evaluated on every check, so the event list is rebuilt until the
        // expected event shows up.
        idleUntil(() -> events(id).contains(event));
    }

    @Test
    public void initializeOnceAndLoadRules() {
        // Expected order: a load before initialize is refused, the same appId may initialize
        // twice, and a different appId is refused while the first one stands.
        assertEquals("xinghe_bridge", ads("load", "id", "i0", "type", "interstitial", "placementId", "p").errorCode);
        assertNull(ads("initialize", "appId", "app1").errorCode);
        assertNull(ads("initialize", "appId", "app1").errorCode);
        assertEquals("xinghe_bridge", ads("initialize", "appId", "app2").errorCode);
        // A rewarded load needs the user id to match the session token; release frees the claimed id.
        assertEquals("xinghe_bridge", ads("load", "id", "r1", "type", "rewarded", "placementId", "p",
                "userId", "u1", "options", Map.of("sessionToken", "other")).errorCode);
        // A matching token alone is not enough here: r1 stays refused until the release below,
        // after which the same load succeeds and reports loaded.
        assertEquals("xinghe_bridge", ads("load", "id", "r1", "type", "rewarded", "placementId", "p",
                "userId", "u1", "options", Map.of("sessionToken", "u1")).errorCode);
        assertNull(ads("release", "id", "r1").errorCode);
        assertNull(ads("load", "id", "r1", "type", "rewarded", "placementId", "p",
                "userId", "u1", "options", Map.of("sessionToken", "u1")).errorCode);
        awaitEvent("r1", "loaded");
    }

    @Test
    public void interstitialLoadsShowsAndCloses() {
        ads("initialize", "appId", "app1");
        // A full cycle must report exactly loaded, shown and closed, in that order; a second show
        // of the same id is then refused.
        assertNull(ads("load", "id", "i1", "type", "interstitial", "placementId", "p1").errorCode);
        awaitEvent("i1", "loaded");
        assertNull(ads("show", "id", "i1").errorCode);
        awaitEvent("i1", "closed");
        assertEquals(List.of("loaded", "shown", "closed"), events("i1"));
        assertEquals("xinghe_bridge", ads("show", "id", "i1").errorCode);
    }

    @Test
    public void inlineBannerLoadsAndDisposeFreesIt() {
        ads("initialize", "appId", "app1");
        // The banner is created as a platform view of type weltano/xinghe/inline with view id 7,
        // and its creation parameters name it b1.
        InlineAd banner = (InlineAd) activity.getFlutterEngine().getPlatformViewsController()
                .createView(activity, "weltano/xinghe/inline", 7, Map.of("id", "b1", "type", "banner", "placementId", "pb"));
        assertNull(ads("loadInline", "id", "b1").errorCode);
        awaitEvent("b1", "loaded");
        // A loaded banner puts exactly one child view into the ad's container.
        assertEquals(1, banner.container.getChildCount());
        // dispose with no id is expected to release the banner, empty its container and clear the
        // plugin's instances.
        assertNull(ads("dispose").errorCode);
        assertTrue(banner.released);
        assertEquals(0, banner.container.getChildCount());
        assertTrue(banner.plugin.instances.isEmpty());
        // Disposed: the SDK must be initialized again, and may be with another appId.
        assertEquals("xinghe_bridge", ads("loadInline", "id", "b1").errorCode);
        assertNull(ads("initialize", "appId", "app2").errorCode);
    }

    @Test
    public void destroyedActivityDetachesAds() {
        ads("initialize", "appId", "app1");
        ads("load", "id", "i1", "type", "interstitial", "placementId", "p1");
        awaitEvent("i1", "loaded");
        // Destroying the activity after a load must add an error event with code activity_detached
        // for the ad.
        ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(activity);
        assertEquals(List.of("loaded", "error:activity_detached"), events("i1"));
    }

    /** The adapter as WindMill creates it by name; heard gets each call* with its error code. */
    private static WMCustomInterstitialAdapter kuaishou(List<String> heard) throws Exception {
        // The adapter is built by class name through its public no-argument constructor, the way
        // the host creates it.
        WMCustomInterstitialAdapter adapter = (WMCustomInterstitialAdapter)
                Class.forName("com.quatatix.kuaishou.KuaishouInterstitialCustomAdapter").getDeclaredConstructor().newInstance();
        // Each host-facing call is recorded by name, with :code added when the detail is a
        // WMAdapterError.
        adapter.hostListener = (name, detail) -> heard.add(name + (detail instanceof WMAdapterError ? ":" + ((WMAdapterError) detail).code : ""));
        adapter.loadAd(Map.of("placementId", "4000"));
        // Readiness is false right after loadAd and turns true only once queued work has run.
        assertFalse(adapter.isReady());
        idleUntil(adapter::isReady);
        return adapter;
    }

    @Test
    public void kuaishouInterstitialShowsOncePerLoad() throws Exception {
        List<String> heard = new ArrayList<>();
        WMCustomInterstitialAdapter adapter = kuaishou(heard);
        adapter.showAd(activity, new HashMap<>());
        idleUntil(() -> heard.contains("adClosed"));
        // A closed load cannot be shown again: readiness is false, and a second show is heard as
        // adPlayFail with code 2.
        assertFalse(adapter.isReady());
        adapter.showAd(activity, new HashMap<>());
        assertEquals(List.of("loadSuccess", "adShow", "adClosed", "adPlayFail:2"), heard);
        // A fresh loadAd builds a new adapter and brings readiness back.
        adapter.loadAd(Map.of("placementId", "4000"));
        idleUntil(adapter::isReady);
        assertTrue(adapter.isReady());
    }

    @Test
    public void kuaishouLostBidReportsReason() throws Exception {
        KuaishouInterstitialCustomAdapter adapter = (KuaishouInterstitialCustomAdapter) kuaishou(new ArrayList<>());
        // The Kuaishou ad object inside InterstitialAdapter is swapped for a stub that records
        // what reportAdExposureFailed receives.
        List<Object> reported = new ArrayList<>();
        ((InterstitialAdapter) adapter.adapter).interstitialAd = new KsInterstitialAd() {
            @Override
            public void reportAdExposureFailed(int reasonCode, AdExposureFailedReason reason) {
                reported.add(reasonCode);
                reported.add(reason);
            }
        };
        AdExposureFailedReason reason = new AdExposureFailedReason();
        // A lost bid that carries a code and a reason passes both through; an empty map leads to
        // code 2 and a null reason.
        adapter.notifyBiddingResult(false, Map.of("adExposureFailedReasonCode", 3, "adExposureFailedReason", reason));
        adapter.notifyBiddingResult(false, Map.of());
        assertEquals(Arrays.asList(3, reason, 2, null), reported);
    }
}
