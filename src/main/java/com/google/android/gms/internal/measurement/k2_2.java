package com.google.android.gms.internal.measurement;

import android.util.Log;

/** The app's two Volley-error log lines, outlined by R8 into a class of this package. */
public final class k2_2 {
    /** Logs first + error and starts the second line. */
    public static StringBuilder o(String first, Object error, String tag, String second) {
        Log.d(tag, first + error);
        return new StringBuilder(second);
    }

    /** Ends the second line with the error's message and logs it. */
    public static void v(Throwable error, StringBuilder line, String tag) {
        line.append(error.getMessage());
        Log.d(tag, line.toString());
    }
}
