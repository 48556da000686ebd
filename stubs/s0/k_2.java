package s0;

import androidx.core.widget.NestedScrollView;

/** NestedScrollView.OnScrollChangeListener under its obfuscated name: j(view, scrollY, oldScrollY), R8 dropped the x values. */
public interface k_2 extends NestedScrollView.OnScrollChangeListener {
    void j(NestedScrollView view, int scrollY, int oldScrollY);

    @Override
    default void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) { j(view, scrollY, oldScrollY); }
}
