package com.onesignal;

import android.content.Context;

/**
 * Stand-in for OneSignal (the SDK is not available; nothing is sent): keeps the log levels
 * (g logcat, f visual), the context (y = initWithContext) and the app id (M = setAppId).
 */
public final class x3_2 {
    public static w3_2 g, f;
    public static Context context;
    public static String appId;

    public static void y(Context c) { context = c.getApplicationContext(); }

    public static void M(String id) { appId = id; }
}
