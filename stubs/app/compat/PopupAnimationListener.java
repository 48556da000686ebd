package app.compat;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/** The fade listener of the action mode popup. */
public class PopupAnimationListener extends ViewPropertyAnimatorListenerAdapter {
    public PopupAnimationListener(int kind, Object owner) {
    }
}
