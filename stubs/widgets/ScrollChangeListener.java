package widgets;

import androidx.core.widget.NestedScrollView;

/** NestedScrollView.OnScrollChangeListener as the code names it here: the 3-argument form (view, scrollY, oldScrollY). */
public interface ScrollChangeListener extends NestedScrollView.OnScrollChangeListener {
    void onScrollChange(NestedScrollView view, int scrollY, int oldScrollY);

    @Override
    default void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) { onScrollChange(view, scrollY, oldScrollY); }
}
