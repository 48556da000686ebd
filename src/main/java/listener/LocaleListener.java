package listener;

import android.content.Context;
import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.lanreza.app.activity.SplashActivity;

import app.compat.ClickHandler;
import app.model.Language;

/**
 * A tap on a language of LanguagesFragment: it becomes the app's language ("locale" and
 * "direction" in the "USER_SHARED" preferences, which SplashActivity reads at start, and its static
 * fields now), then ClickHandler kind 7 recreates activity in it.
 */
public class LocaleListener implements AdapterView.OnItemClickListener {
    public Activity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Language language = (Language) parent.getItemAtPosition(position);
        activity.getSharedPreferences("USER_SHARED", Context.MODE_PRIVATE).edit()
                .putString("locale", language.locale).putString("direction", language.direction).apply();
        SplashActivity.languageCode = SplashActivity.locale = language.locale;
        SplashActivity.textDirection = language.direction;
        new ClickHandler(7, this).onClick(view);
    }
}
