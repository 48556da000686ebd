// Stand-in in stubs/: core's ViewCompat.getFitsSystemWindows under the name MultiRoleHandler's library copy uses.
package app.view;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewFlags {
    public static boolean getFitsSystemWindows(View view) {
        return ViewCompat.getFitsSystemWindows(view);
    }
}
