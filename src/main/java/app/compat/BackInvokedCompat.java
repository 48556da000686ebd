/*
 * Static bridge to the platform back-invoked dispatcher, with dispatchers and callbacks typed as
 * Object and cast to the platform types inside each method.
 */
package app.compat;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackInvokedCompat {
    public static OnBackInvokedCallback registerBackCallback(Object dispatcher, BackPressedCallback callback) {
        // The lambda wrapper is registered at overlay priority and returned, because unregistering
        // needs that same instance, not the BackPressedCallback.
        OnBackInvokedCallback wrapper = callback::handleOnBackPressed;
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, wrapper);
        return wrapper;
    }

    public static void unregisterBackCallback(Object dispatcher, Object callback) {
        // Expects the object returned by registerBackCallback; anything else fails this cast.
        OnBackInvokedCallback backCallback = (OnBackInvokedCallback) callback;
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(backCallback);
    }

    public static OnBackInvokedDispatcher getBackInvokedDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }
}
