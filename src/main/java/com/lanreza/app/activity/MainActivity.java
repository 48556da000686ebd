/*
 * Hosts the main screen: a toolbar with login, register, account, pages, settings and search
 * items, and a bottom navigation bar whose selections go to a PolymorphicHandler. The constructor
 * builds one instance of each screen fragment, and those instances are reused. A toolbar pick
 * stores the chosen fragment in currentFragment and its title in currentTitle, passes the title to
 * the fragment as an argument, empties the back stack and shows it. onCreate also starts an
 * interstitial ad load when an ad id is configured, and the settings item shows that ad once
 * interstitialAd holds one. Pressing back with an empty back stack asks before leaving.
 */
package com.lanreza.app.activity;

import android.graphics.Color;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdRequest;
import app.browse.AccountFragment;
import app.browse.BlogFragment;
import app.browse.CategoryFragment;
import app.browse.FavoritesFragment;
import app.browse.GameFragment;
import app.browse.HomeFragment;
import app.browse.LoginFragment;
import app.browse.PageFragment;
import app.browse.RegisterFragment;
import app.browse.SearchFragment;
import app.browse.SettingsFragment;

import app.compat.BaseActivity;
import config.AppConfig;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.handlers.PolymorphicHandler;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.listener.ExitDialogClickListener;
import app.listener.MainInterstitialAdCallback;

import com.lanreza.app.R;
import com.lanreza.app.app.AppController;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.onesignal.OneSignal;

import java.util.List;
import java.util.Locale;

public class MainActivity extends BaseActivity {
    /**
     * Each fragment field is created once per activity instance and reused, so arguments set on it
     * by onOptionsItemSelected replace the earlier ones rather than building a new screen.
     */
    public final HomeFragment appsFragment;
    public final GameFragment gamesFragment;
    public final BlogFragment blogFragment;
    public final AccountFragment accountFragment;
    public final LoginFragment loginFragment;
    public final RegisterFragment registerFragment;
    public final PageFragment pagesFragment;
    public final SettingsFragment settingsFragment;
    public final SearchFragment searchFragment;
    public MaterialToolbar toolbar;
    public BottomNavigationView bottomNavigation;

    /**
     * Taken when fields are initialised, so it is this instance's support manager; every
     * back-stack count, pop and transaction in this class goes through it.
     */
    public final FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * The fragment last chosen; it is null until a toolbar branch or other code assigns it, and it
     * is what the transaction in onOptionsItemSelected displays.
     */
    public Fragment currentFragment;

    public String currentTitle;

    /**
     * The settings branch shows the ad only when this is non-null; onCreate hands this activity to
     * MainInterstitialAdCallback when it starts a load, and nothing else in this class assigns the
     * field.
     */
    public InterstitialAd interstitialAd;

    /**
     * Runs before onCreate, so every final fragment field is set before any menu or navigation
     * callback can read it.
     */
    public MainActivity() {
        new CategoryFragment();
        appsFragment = new HomeFragment();
        gamesFragment = new GameFragment();
        new FavoritesFragment();
        blogFragment = new BlogFragment();
        accountFragment = new AccountFragment();
        loginFragment = new LoginFragment();
        registerFragment = new RegisterFragment();
        pagesFragment = new PageFragment();
        settingsFragment = new SettingsFragment();
        searchFragment = new SearchFragment();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards each result to every fragment the support manager currently holds, whichever
        // one started the request, so each fragment must ignore request codes it did not issue.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // With no interstitial id no load starts, so interstitialAd stays null and the settings
        // branch logs instead of showing an ad.
        if (((AppController) getApplication()).interstitialAdId != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this,
                    ((AppController) getApplication()).interstitialAdId,
                    adRequest, new MainInterstitialAdCallback(this));

        }

        AppConfig.setLocale(this, new Locale(SplashActivity.languageCode));

        // Widget for the Custom Toolbar
        toolbar = findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);

        bottomNavigation = findViewById(R.id.bottomNavigationView);
        // Titles are set by position, so the menu needs at least three items: index 0 is apps, 1
        // is games and 2 is blog.
        Menu menu = bottomNavigation.getMenu();
        menu.getItem(0).setTitle(getString(R.string.nav_apps));
        menu.getItem(1).setTitle(getString(R.string.nav_games));
        menu.getItem(2).setTitle(getString(R.string.nav_blog));

        // The listener is set before setSelectedItemId below, so the handler also receives the
        // initial selection of the apps item; swapping the two lines would skip that first
        // dispatch.
        bottomNavigation.setOnItemSelectedListener(new PolymorphicHandler(14, this));

        bottomNavigation.setSelectedItemId(R.id.navigation_apps);

        // Verbose OneSignal output goes to logcat, while the on-screen visual log level is NONE.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);

        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        Log.d("MyTag", "OneSignal Initialize Complete.");

    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // findItem returns null when the inflated menu lacks an id, and the setVisible calls below
        // would then throw, so menu_toolbar_main must define all three items.
        MenuItem filter_menu_item_login = menu.findItem(R.id.menu_toolbar_login);
        MenuItem filter_menu_item_register = menu.findItem(R.id.menu_toolbar_register);
        MenuItem filter_menu_item_account = menu.findItem(R.id.menu_toolbar_account);
        // logged in
        if (((AppController) getApplication()).userId != null) {
            filter_menu_item_account.setVisible(true);
            filter_menu_item_login.setVisible(false);
            filter_menu_item_register.setVisible(false);
        } else {
            filter_menu_item_account.setVisible(false);
            filter_menu_item_login.setVisible(true);
            filter_menu_item_register.setVisible(true);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, yet execution still falls through to the back-stack clearing
        // and fragment transaction below.
        if (item.getItemId() == android.R.id.home) {
            // back button
            finish();

        } else if (item.getItemId() == R.id.menu_toolbar_login) {
            // Each branch records the title and target fragment, then passes that title with empty
            // keywords through setArguments.
            currentTitle = "" + getString(R.string.txt_login);
            currentFragment = loginFragment;

            Fragment newFragment = loginFragment;
            Bundle bundle = new Bundle();
            bundle.putString("theTitle", currentTitle);
            bundle.putString("theKeywords", "");
            newFragment.setArguments(bundle);

        } else if (item.getItemId() == R.id.menu_toolbar_register) {
            currentTitle = "" + getString(R.string.txt_register);
            currentFragment = registerFragment;

            Fragment newFragment = registerFragment;
            Bundle bundle = new Bundle();
            bundle.putString("theTitle", currentTitle);
            bundle.putString("theKeywords", "");
            newFragment.setArguments(bundle);

        } else if (item.getItemId() == R.id.menu_toolbar_account) {
            currentTitle = "" + getString(R.string.txt_my_account);
            currentFragment = accountFragment;

            Fragment newFragment = accountFragment;
            Bundle bundle = new Bundle();
            bundle.putString("theTitle", currentTitle);
            bundle.putString("theKeywords", "");
            newFragment.setArguments(bundle);

        } else if (item.getItemId() == R.id.menu_toolbar_pages) {
            currentTitle = "" + getString(R.string.txt_pages);
            currentFragment = pagesFragment;

            Fragment newFragment = pagesFragment;
            Bundle bundle = new Bundle();
            bundle.putString("theTitle", currentTitle);
            bundle.putString("theKeywords", "");
            newFragment.setArguments(bundle);

        } else if (item.getItemId() == R.id.menu_toolbar_settings) {
            currentTitle = "" + getString(R.string.txt_settings);
            currentFragment = settingsFragment;

            Fragment newFragment = settingsFragment;
            Bundle bundle = new Bundle();
            bundle.putString("theTitle", currentTitle);
            bundle.putString("theKeywords", "");
            newFragment.setArguments(bundle);

            // interstitialStatus must be non-null, and only the exact string "1" lets the ad show.
            // The settings fragment is still shown whether or not the ad is ready.
            if (((AppController) getApplication()).interstitialStatus.equals("1") &&
                    ((AppController) getApplication()).interstitialAdId != null) {
                if (interstitialAd != null) {
                    interstitialAd.show(this);
                } else {
                    Log.d("MyTag", "The interstitial ad wasn't ready yet.");
                }
            }
        } else if (item.getItemId() == R.id.menu_toolbar_search) {
            currentTitle = "" + getString(R.string.txt_search);
            currentFragment = searchFragment;

            Fragment newFragment = searchFragment;
            Bundle bundle = new Bundle();
            bundle.putString("theTitle", currentTitle);
            bundle.putString("theKeywords", "");
            newFragment.setArguments(bundle);
        }

        // Clear the back stack, then show the selected fragment
        int backStackCount = fragmentManager.getBackStackEntryCount();
        // The count is read once and that many pops are queued. popBackStack is asynchronous, so
        // with 3 entries three pops are enqueued and run when the manager next executes pending
        // operations, not before the transaction below is built.
        for (int i = 0; i < backStackCount; i++) {
            fragmentManager.popBackStack();
        }

        // This transaction runs for every item, including home and unmatched ids. It uses whatever
        // currentFragment already holds: this item's fragment, or else the last one the menu or the
        // bottom navigation showed.
        androidx.fragment.app.a_2 ft = new androidx.fragment.app.a_2(fragmentManager);
        ft.k();
        ft.j(currentFragment);
        ft.e(false);
        // Returns whatever the superclass reports, even for items handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar_main, menu);
        // Returning true lets the inflated toolbar menu be displayed.
        return true;
    }

    @Override
    public final void onBackPressed() {
        // When getBackStackEntryCount() reports zero, the exit dialog asks first instead of closing at once. The
        // listener receives 1 for yes and 0 for no.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            Log.i("MyTag", "Popping backstack");
            // Pops synchronously, so the previous entry is restored by the time this call returns.
            fragmentManager.popBackStackImmediate();
        } else {
            Log.i("MyTag", "Nothing on backstack, calling super");

            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(MainActivity.this);
            builder.setTitle(R.string.txt_exit);
            builder.setMessage(R.string.txt_confirm_exit);
            builder.setPositiveButton(R.string.txt_yes, new ExitDialogClickListener(this, 1));
            builder.setNegativeButton(R.string.txt_no, new ExitDialogClickListener(this, 0));
            builder.show();
        }
    }
}
