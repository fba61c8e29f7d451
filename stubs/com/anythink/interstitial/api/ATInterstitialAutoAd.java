// Stand-in for the AnyThink ad SDK (not available here): an SDK with no fill.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.NoFill;

/** The auto-load pool: every placement added fails to fill, none is ever ready. */
public class ATInterstitialAutoAd {
    private static ATInterstitialAutoLoadListener listener;

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener loadListener) {
        listener = loadListener;
    }

    public static void addPlacementId(String... placementIds) {
        ATInterstitialAutoLoadListener l = listener;
        if (l == null) return;
        for (String id : placementIds) {
            NoFill.post(() -> l.onInterstitialAutoLoadFail(id, NoFill.error()));
        }
    }

    public static void removePlacementId(String... placementIds) {}

    public static boolean isAdReady(String placementId) {
        return false;
    }

    /** No ad is ready, so nothing shows and no callback runs. */
    public static void show(Activity activity, String placementId, ATInterstitialAutoEventListener eventListener) {}
}
