package app.browse;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanreza.app.R;

import app.compat.ClickHandler;
import listener.ConfigListener;
import listener.ThemeListener;

/**
 * Settings, kept in the "USER_SHARED" preferences: the theme ("theme"), the language (the languages
 * screen), the posts' text size ("text_size") and the posts' list style ("rv_type", a row layout).
 * A choice recreates the activity (ClickHandler kinds 6 and 8 for the theme, 10 for the others).
 */
public class SettingsFragment extends androidx.fragment.app.q_2 {
    @Override
    public View w(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        i().setTitle(x.getString("theTitle"));
        SharedPreferences preferences = i().getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE);
        choice(view, R.id.rg_theme, new ThemeListener(), "theme", preferences.getString("theme", "light"), 6, 2);
        choice(view, R.id.rg_text_size, new ConfigListener(), "text_size", preferences.getString("text_size", "16"), 10, 0);
        choice(view, R.id.rg_list_style, new ConfigListener(), "rv_type", preferences.getString("rv_type", "rv_post_small_image_card"), 10, 0);
        view.findViewById(R.id.btn_settings_language).setOnClickListener(v -> {
            LanguagesFragment fragment = new LanguagesFragment();
            Bundle bundle = new Bundle();
            bundle.putString("theTitle", q(R.string.txt_language));
            bundle.putString("theKeywords", "");
            fragment.L(bundle);
            m().beginTransaction().replace(R.id.mainActivityRelativeLayoutContainer, fragment).addToBackStack(null).commit();
        });
        return view;
    }

    /** Checks the button whose tag is value; button n gets ClickHandler kind + n * step. */
    private void choice(View view, int groupId, ConfigListener listener, String key, String value, int kind, int step) {
        RadioGroup group = view.findViewById(groupId);
        listener.activity = i();
        listener.key = key;
        for (int n = 0; n < group.getChildCount(); n++) {
            RadioButton button = (RadioButton) group.getChildAt(n);
            button.setChecked(value.equals(button.getTag()));
            button.setOnClickListener(new ClickHandler(kind + n * step, listener));
        }
        group.setOnCheckedChangeListener(listener);
    }
}
