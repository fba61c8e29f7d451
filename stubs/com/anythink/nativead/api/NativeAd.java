// Stand-in for the AnyThink ad SDK (not available here): an SDK with no fill.
package com.anythink.nativead.api;

import android.view.View;

/** A loaded native ad; this stand-in never loads one (ATNative.getNativeAd() stays null). */
public abstract class NativeAd {
    public abstract ATNativeMaterial getAdMaterial();
    public abstract boolean isNativeExpress();
    public abstract void setNativeEventListener(ATNativeEventExListener listener);
    public abstract void setDislikeCallbackListener(ATNativeDislikeListener listener);
    public abstract void renderAdContainer(ATNativeAdView view, View selfRenderView);
    public abstract void prepare(ATNativeAdView view, ATNativePrepareInfo info);
    public abstract void destory();
}
