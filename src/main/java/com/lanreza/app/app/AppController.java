package com.lanreza.app.app;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application: the one Volley request queue, the logged-in user (userId null = nobody) and the
 * ad settings that SplashActivity fills. Ad statuses are "1" (on) or "0"; an ad id null means none.
 */
public class AppController extends Application {
    private static AppController instance;
    private RequestQueue requestQueue;

    public String userId, firstName, lastName, mobile, userEmail, profileImage;
    public String adStatus = "0", bannerStatus = "0", interstitialStatus = "0";
    public String bannerAdId, interstitialAdId;

    public static AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void addToRequestQueue(Request<?> request) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(request);
    }
}
