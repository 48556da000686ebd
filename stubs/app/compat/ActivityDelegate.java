package app.compat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.view.ViewAnimation;

/** Appcompat AppCompatDelegateImpl's state that PopupRunnable reads. */
public class ActivityDelegate {
    public int invalidatePanelFeatures;
    public boolean invalidatePanelMenuPosted;
    public PopupWindow actionModePopup;
    public View actionModeView;
    public ViewAnimation fadeAnimation;
    public boolean subDecorInstalled;
    public ViewGroup subDecor;

    /**
     * Empty here; appcompat flags the feature and posts a rebuild.
     */
    public void invalidatePanelMenu(int featureId) {
    }
}
