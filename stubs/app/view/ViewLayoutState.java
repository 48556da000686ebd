package app.view;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewLayoutState {
    public static boolean isLaidOut(View view) {
        return ViewCompat.isLaidOut(view);
    }
}
