package com.onesignal;

import android.content.Context;

/**
 * Stand-in for OneSignal (the SDK is not available; nothing is sent): keeps the log levels, the
 * context and the app id.
 */
public final class OneSignal {
    /** OneSignal's log levels: the ones the app sets. */
    public enum LOG_LEVEL { NONE, VERBOSE }

    public static LOG_LEVEL logLevel, visualLogLevel;
    public static Context context;
    public static String appId;

    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
        logLevel = logCatLevel;
        visualLogLevel = visualLevel;
    }

    public static void initWithContext(Context c) { context = c.getApplicationContext(); }

    public static void setAppId(String id) { appId = id; }
}
