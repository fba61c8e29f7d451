// Stand-in for the Umeng analytics SDK (not available here): calls succeed and record nothing; no OAID.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {}

    public static void setLogEnabled(boolean enabled) {}

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {}

    /** Reports no id. */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        listener.onGetOaid("");
    }
}
