/*
 * Runnable run on behalf of an ActivityDelegate, where the int kind selects one of two jobs. Kind
 * 0 flushes pending panel-menu invalidations recorded as bit flags. Every other kind shows the
 * action-mode popup and fades its view in. Both paths read and write the owner's fields directly.
 */
package app.compat;

import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

import app.view.ViewAnimation;
import app.view.ViewLayoutState;
import app.view.ViewSupport;

public final class PopupRunnable implements Runnable {

    public final int kind;
    public final ActivityDelegate owner;

    public PopupRunnable(ActivityDelegate owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Bit 1 requests panel 0 and bit 4096 requests panel 108. For example, flags 4097
                // invalidate both panels, while 4096 invalidates only 108.
                if ((1 & this.owner.invalidatePanelFeatures) != 0) {
                    this.owner.invalidatePanelMenu(0);
                }
                if ((this.owner.invalidatePanelFeatures & 4096) != 0) {
                    this.owner.invalidatePanelMenu(108);
                }
                // The posted marker and the flags are reset after the menus are invalidated, so
                // the flags read here are acted on only once.
                this.owner.invalidatePanelMenuPosted = false;
                this.owner.invalidatePanelFeatures = 0;
                return;
            default:
                this.owner.actionModePopup.showAtLocation(this.owner.actionModeView, 55, 0, 0);
                // A fade still running from an earlier show is cancelled before a new one starts.
                ViewAnimation tmpAnimate = this.owner.fadeAnimation;
                if (tmpAnimate != null) {
                    tmpAnimate.cancel();
                }
                boolean doAnimate = false;
                // The fade runs only when the sub-decor is installed, non-null and already laid
                // out; otherwise the view is shown at full alpha at once.
                if (this.owner.subDecorInstalled) {
                    ViewGroup mSubDecor = this.owner.subDecor;
                    if (mSubDecor != null) {
                        ViewGroup tmpView = mSubDecor;
                        WeakHashMap weakHashMap = ViewSupport.animatorMap;
                        if (ViewLayoutState.isLaidOut(tmpView)) {
                            doAnimate = true;
                        } else {
                            doAnimate = false;
                        }
                    }
                    if (doAnimate) {
                        // Alpha starts at 0 and animates to 1. The animation is stored on the
                        // owner so a later run can cancel it, and the listener is given this
                        // runnable.
                        this.owner.actionModeView.setAlpha(0.0f);
                        ViewAnimation mAlpha = ViewSupport.animate(this.owner.actionModeView);
                        mAlpha.alpha(1.0f);
                        this.owner.fadeAnimation = mAlpha;
                        mAlpha.setListener(new PopupAnimationListener(0, this));
                        return;
                    }
                    this.owner.actionModeView.setAlpha(1.0f);
                    this.owner.actionModeView.setVisibility(View.VISIBLE);
                    return;
                }
                this.owner.actionModeView.setAlpha(1.0f);
                this.owner.actionModeView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
