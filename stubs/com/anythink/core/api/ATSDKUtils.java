// Stand-in for the AnyThink ad SDK (not available here): an SDK with no fill.
package com.anythink.core.api;

public class ATSDKUtils {
    /** No exchange rate is known here. */
    public static double getUsdChangeToRmbRate() { return 0; }
}
