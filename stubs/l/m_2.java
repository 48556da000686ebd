package l;

import android.view.MenuItem;

/** Appcompat MenuBuilder.Callback's role. */
public interface m_2 {
    boolean d(o_2 menu, MenuItem item);

    void o(o_2 menu);
}
