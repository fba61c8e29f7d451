// Stand-in for the AnyThink ad SDK (not available here): an SDK with no fill.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.NoFill;

public class ATSplashAd {
    private final ATSplashAdListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int timeoutMs) {
        this.listener = listener;
    }

    /** Ends in onNoAdError: no fill. */
    public void loadAd() {
        NoFill.post(() -> listener.onNoAdError(NoFill.error()));
    }

    /** Nothing was loaded, so nothing shows. */
    public void show(Activity activity, ViewGroup container) {}
}
