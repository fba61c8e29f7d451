// Stand-in for the AnyThink ad SDK (not available here): an SDK with no fill.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.NoFill;

/** Stays empty: every load ends in onBannerFailed. */
public class ATBannerView extends FrameLayout {
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {}

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            ATBannerListener l = listener;
            NoFill.post(() -> l.onBannerFailed(NoFill.error()));
        }
    }

    /** A destroyed banner reports nothing more. */
    public void destroy() {
        listener = null;
    }
}
