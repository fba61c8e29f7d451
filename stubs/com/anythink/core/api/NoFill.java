// Stand-in for the AnyThink ad SDK (not available here): an SDK with no fill.
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

/** How every load of this stand-in ends: later, on the main thread, with a no-fill AdError. */
public final class NoFill {
    private NoFill() {}

    public static AdError error() {
        return new AdError("no fill");
    }

    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
