// Stand-in for the AnyThink ad SDK (not available here): an SDK with no fill.
package com.anythink.core.api;

import android.content.Context;

/** Init succeeds; nothing is configured or started. */
public class ATSDK {
    public static void setNetworkLogDebug(boolean debug) {}
    public static void integrationChecking(Context context) {}
    public static void setPersonalizedAdStatus(int status) {}
    public static void setChannel(String channel) {}
    public static void setSubChannel(String subChannel) {}
    public static void init(Context context, String appId, String appKey) {}
    public static void start() {}
    /** No test device info without the SDK: the callback is not called. */
    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {}
}
