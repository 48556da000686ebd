// Stand-in in stubs/: androidx.activity's API 33 back-callback registration under the name BackInvokedCompat uses.
package androidx.activity;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class n_2 {
    /** Registers callback ahead of the default ones (PRIORITY_OVERLAY). */
    public static void h(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }
}
