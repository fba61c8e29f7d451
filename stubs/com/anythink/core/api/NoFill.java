// Stand-in for the AnyThink ad SDK (not available here): an SDK with no fill.
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

/** Not an SDK class: the stand-in's own helper. Every load ends here, later, on the main thread, with a no-fill AdError. */
public final class NoFill {
    private NoFill() {}

    public static AdError error() {
        return new AdError("no fill");
    }

    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
