/*
 * Base for window hosts whose subclasses supply the menu-entry, status and display operations
 * through the abstract methods. The query and lifecycle methods default to false or to doing
 * nothing, and createSupportActionMode defaults to null. Within this class the mode field, set by
 * the constructors, matters only to toString, which in mode 3 prints the token from getToken().
 */
package app.compat;

import android.content.Context;
import android.view.KeyEvent;

import actionmode.SupportActionMode;

import com.google.android.gms.internal.ads.d01;
import com.google.android.gms.internal.ads.l01;
import com.google.android.gms.internal.ads.m01;
import com.google.android.gms.internal.measurement.k2_2;

public abstract class AbstractWindowHost {
    /**
     * Stays 2 when the no-argument constructor runs; the other constructors set 1, 4 or the value
     * passed in.
     */
    public int mode = 2;

    public AbstractWindowHost(int mode) {
        this.mode=mode;
    }

    public AbstractWindowHost(){

    }

    /**
     * The owner is not stored. A k2_2 argument gives mode 4, and so does a null literal, because
     * the language resolves it to this more specific overload rather than the Object one.
     */
    public AbstractWindowHost(k2_2 owner) {
        this.mode = 4;
    }

    /**
     * Any other owner gives mode 1 through this(1), and it is likewise not kept.
     */
    public AbstractWindowHost(Object owner) {
        this(1);
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean isFocused() {
        return false;
    }

    public boolean isChecked() {
        return false;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public boolean handleKeyEvent(KeyEvent keyEvent) {
        return false;
    }

    public boolean isCancelable() {
        return false;
    }

    public void onDestroy() {
    }

    /**
     * Returns null by default, so callers get no action mode unless a subclass overrides this.
     */
    public SupportActionMode createSupportActionMode(ActionModeCallbackWrapper callback) {
        return null;
    }

    public abstract l01 createMenuEntry(m01 messageDigest);

    public abstract void replaceItem(l01 oldItem, l01 newItem);

    public abstract void interruptItem(l01 iResponse, Thread thread);

    public abstract boolean updateStatus(m01 messageDigest, d01 oldStatus, d01 newStatus);

    public abstract boolean compareValues(m01 messageDigest, Object expected, Object newValue);

    public abstract boolean moveItem(m01 messageDigest, l01 oldItem, l01 item);

    public abstract boolean isVisible();

    public abstract void setActive(boolean active);

    public abstract int getState();

    public abstract Context getContext();

    public abstract d01 findItem(m01 messageDigest);

    public abstract boolean handleKeyCode(int keyCode, KeyEvent event);

    public abstract void setDisplayed(boolean displayed);

    public abstract void setEnabledState(boolean enabledState);

    public abstract void refresh();

    public abstract void setShowing(boolean showing);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subTitle);

    public abstract void setDescription(CharSequence description);

    public abstract void dismiss();

    public abstract void reset();

    public abstract Object getToken();

    @Override
    public final String toString() {
        // Mode 3 describes itself through its token
        switch (this.mode) {
            case 3:
                return getToken().toString();
            default:
                return super.toString();
        }
    }
}
