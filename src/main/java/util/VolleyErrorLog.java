package util;

import android.util.Log;

/** The app's two Volley-error log lines. */
public final class VolleyErrorLog {
    /** Logs first + error and starts the second line. */
    public static StringBuilder logError(String first, Object error, String tag, String second) {
        Log.d(tag, first + error);
        return new StringBuilder(second);
    }

    /** Ends the second line with the error's message and logs it. */
    public static void logMessage(Throwable error, StringBuilder line, String tag) {
        line.append(error.getMessage());
        Log.d(tag, line.toString());
    }
}
