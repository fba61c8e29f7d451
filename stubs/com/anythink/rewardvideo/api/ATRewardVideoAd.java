// Stand-in for the AnyThink ad SDK (not available here): an SDK with no fill.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

import com.anythink.core.api.NoFill;

public class ATRewardVideoAd {
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {}

    public void setLocalExtra(Map<String, Object> extra) {}

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    /** Ends in onRewardedVideoAdFailed: no fill, so no reward. */
    public void load() {
        if (listener != null) {
            ATRewardVideoListener l = listener;
            NoFill.post(() -> l.onRewardedVideoAdFailed(NoFill.error()));
        }
    }

    /** Nothing was loaded, so nothing shows. */
    public void show(Activity activity) {}
}
