package app.view;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/** ViewCompat's animate; animatorMap stands for ViewCompat's own (private) animator map. */
public final class ViewSupport {
    public static final WeakHashMap animatorMap = new WeakHashMap();

    public static ViewAnimation animate(View view) {
        return new ViewAnimation(ViewCompat.animate(view));
    }
}
