package app.coordinator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** CoordinatorLayout.LayoutParams with its behavior as a field. */
public class CoordinatorLayoutParams extends CoordinatorLayout.LayoutParams {
    public CoordinatorLayout.Behavior behavior;

    public CoordinatorLayoutParams(int width, int height) {
        super(width, height);
    }
}
