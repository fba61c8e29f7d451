// Stand-in for the AnyThink ad SDK (not available here): an SDK with no fill.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.NoFill;

public class ATInterstitial {
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {}

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    /** Ends in onInterstitialAdLoadFail: no fill. */
    public void load() {
        if (listener != null) {
            ATInterstitialListener l = listener;
            NoFill.post(() -> l.onInterstitialAdLoadFail(NoFill.error()));
        }
    }

    /** Nothing was loaded, so nothing shows. */
    public void show(Activity activity) {}
}
