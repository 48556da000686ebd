package androidx.activity;

import android.window.OnBackInvokedCallback;

import app.compat.BackPressedCallback;

/** The OnBackInvokedCallback that hands a back gesture to a BackPressedCallback. */
public final class s_2 implements OnBackInvokedCallback {
    public final BackPressedCallback callback;

    public s_2(int kind, BackPressedCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onBackInvoked() {
        callback.handleOnBackPressed();
    }
}
