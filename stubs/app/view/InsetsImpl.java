// Stand-in in stubs/: core's WindowInsetsCompat implementation under the name MultiRoleHandler's library copy uses.
package app.view;

import androidx.core.view.WindowInsetsCompat;

public class InsetsImpl {
    public final WindowInsetsCompat insets;

    public InsetsImpl(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }
}
