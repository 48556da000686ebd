package com.lanreza.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.lanreza.app.app.AppController;

import java.util.Locale;

import config.AppConfig;
import listener.ThemeListener;

/**
 * The launcher: applies the language saved in the "USER_SHARED" preferences ("locale", e.g. "en",
 * and its "direction", "ltr" or "rtl") and theme ("theme", "light" or "dark"), fills the app's ad
 * settings, then opens MainActivity.
 */
public class SplashActivity extends Activity {
    /** languageCode builds the Locale of every screen, locale goes into request bodies, textDirection into post HTML. */
    public static String languageCode = "en", locale = "en", textDirection = "ltr";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences preferences = getSharedPreferences("USER_SHARED", MODE_PRIVATE);
        languageCode = locale = preferences.getString("locale", "en");
        textDirection = preferences.getString("direction", "ltr");
        AppConfig.setLocale(this, new Locale(languageCode));
        ThemeListener.apply(preferences.getString("theme", "light"));

        AppController app = (AppController) getApplication();
        app.adStatus = app.bannerStatus = app.interstitialStatus = "1";
        app.bannerAdId = "YOUR_BANNER_AD_ID";
        app.interstitialAdId = "YOUR_INTERSTITIAL_AD_ID";

        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
