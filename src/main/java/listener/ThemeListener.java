package listener;

import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;

/** The theme choice ("theme": "light" or "dark"), applied as the night mode; its buttons are ClickHandler kinds 6 and 8. */
public class ThemeListener extends ConfigListener {
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        super.onCheckedChanged(group, checkedId);
        apply(group.findViewById(checkedId).getTag());
    }

    /** Applies a theme value as the night mode; SplashActivity applies the saved one at start. */
    public static void apply(Object theme) {
        AppCompatDelegate.setDefaultNightMode("dark".equals(theme) ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
