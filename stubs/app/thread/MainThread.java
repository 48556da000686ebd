package app.thread;

import android.os.Handler;
import android.os.Looper;

/** Hands out a Handler on the main looper. */
public final class MainThread {
    public static Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
