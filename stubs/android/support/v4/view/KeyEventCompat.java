package android.support.v4.view;

import android.view.KeyEvent;

/** The old support-library class the slider 1.1.5 bytecode calls (gone from support 28), handing on to KeyEvent. */
public final class KeyEventCompat {
    public static boolean hasModifiers(KeyEvent event, int modifiers) { return event.hasModifiers(modifiers); }

    public static boolean hasNoModifiers(KeyEvent event) { return event.hasNoModifiers(); }
}
