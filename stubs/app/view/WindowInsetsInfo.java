package app.view;

import androidx.core.view.WindowInsetsCompat;

/** WindowInsetsCompat with its top system inset and its impl under the names used. */
public class WindowInsetsInfo extends WindowInsetsCompat {
    public final InsetsImpl impl = new InsetsImpl(this);

    public WindowInsetsInfo(WindowInsetsCompat insets) {
        super(insets);
    }

    public int getTopInset() {
        return getSystemWindowInsetTop();
    }
}
