package app.view;

import android.view.View;

/** Core OnApplyWindowInsetsListener's role. */
public interface InsetsListener {
    WindowInsetsInfo onApplyInsets(View view, WindowInsetsInfo insets);
}
