package app.compat;

import androidx.activity.OnBackPressedCallback;

/** A back-press handler that starts enabled. */
public abstract class BackPressedCallback extends OnBackPressedCallback {
    public BackPressedCallback() {
        super(true);
    }
}
