// Stand-in for the AnyThink ad SDK (not available here): an SDK with no fill.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.NoFill;

import java.util.Map;

/** The auto-load pool: every placement added fails to fill, none is ever ready. */
public class ATRewardVideoAutoAd {
    private static ATRewardVideoAutoLoadListener listener;

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener loadListener) {
        listener = loadListener;
    }

    public static void addPlacementId(String... placementIds) {
        ATRewardVideoAutoLoadListener l = listener;
        if (l == null) return;
        for (String id : placementIds) {
            NoFill.post(() -> l.onRewardVideoAutoLoadFail(id, NoFill.error()));
        }
    }

    public static void removePlacementId(String... placementIds) {}

    public static void setLocalExtra(String placementId, Map<String, Object> extra) {}

    public static boolean isAdReady(String placementId) {
        return false;
    }

    /** No ad is ready, so nothing shows and no callback runs. */
    public static void show(Activity activity, String placementId, ATRewardVideoAutoEventListener eventListener) {}
}
