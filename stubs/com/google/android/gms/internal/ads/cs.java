package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stand-in for the Google Mobile Ads SDK's internal logger (the SDK is not available). */
public final class cs {
    public static void i(String message, Throwable error) { Log.w("Ads", message, error); }
}
