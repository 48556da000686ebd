// Stand-in in stubs/: core's ViewCompat.isLaidOut under the name PopupRunnable's library copy uses.
package app.view;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewLayoutState {
    public static boolean isLaidOut(View view) {
        return ViewCompat.isLaidOut(view);
    }
}
