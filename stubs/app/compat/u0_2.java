package app.compat;

import android.view.View;

/** Appcompat ToolbarActionBar's state: t = its decor toolbar (t.a.q() = isOverflowMenuShowing), u = its window callback. */
public class u0_2 {
    public DecorToolbar t;
    public WindowCallback u;

    public static class DecorToolbar {
        public Bar a;
    }

    public interface Bar {
        boolean q();
    }

    public interface WindowCallback {
        void onPanelClosed(int featureId, l.o_2 menu);

        boolean onPreparePanel(int featureId, View view, l.o_2 menu);

        boolean onMenuOpened(int featureId, l.o_2 menu);
    }
}
