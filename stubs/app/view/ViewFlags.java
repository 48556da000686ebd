package app.view;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewFlags {
    public static boolean getFitsSystemWindows(View view) {
        return ViewCompat.getFitsSystemWindows(view);
    }
}
