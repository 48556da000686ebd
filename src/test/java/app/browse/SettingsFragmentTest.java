/*
 * Checks that settings chosen in the app survive an activity restart and reach the screens that
 * read them. openSettings opens the settings screen from the toolbar; openFirstPost switches to
 * the Blog tab, taps the first post and builds the PostDetailsActivity from the intent that tap
 * started, waiting for its content. Changing a setting destroys the activity, so each step
 * launches a fresh MainActivity, and the @After method sets night mode, language and text
 * direction back because these are static and would carry into later tests.
 */
package app.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;
import java.lang.reflect.Field;
import java.util.Collection;
import android.widget.ListView;
import android.widget.RadioGroup;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import com.lanreza.app.R;
import com.lanreza.app.TestServer;
import com.lanreza.app.activity.MainActivity;
import com.lanreza.app.activity.MainActivityTest;
import com.lanreza.app.activity.PostDetailsActivity;
import com.lanreza.app.activity.SplashActivity;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    @After
    public void defaults() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        SplashActivity.languageCode = SplashActivity.locale = "en";
        SplashActivity.textDirection = "ltr";
    }

    static SettingsFragment openSettings(MainActivity activity) throws Exception {
        shadowOf(activity).clickMenuItem(R.id.menu_toolbar_settings);
        // Compares by identity with the activity's own settingsFragment field, so any other
        // fragment in the container keeps the wait going until it times out.
        TestServer.waitFor(() -> SearchFragmentTest.shown(activity) == activity.settingsFragment);
        return activity.settingsFragment;
    }

    /** The Blog tab, then a tap on its first post; returns the post screen once its content is in. */
    static PostDetailsActivity openFirstPost(MainActivity activity) throws Exception {
        activity.bottomNavigation.setSelectedItemId(R.id.navigation_blog);
        TestServer.waitFor(() -> activity.blogFragment.posts.size() > 0);
        RecyclerView posts = activity.blogFragment.getView().findViewById(R.id.recyclerViewPosts);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // this needs the first row to be laid out already.
        posts.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click only records a start intent in Robolectric; the post screen exists once that
        // intent is built into an activity and taken through setup here.
        PostDetailsActivity post = Robolectric.buildActivity(PostDetailsActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        TestServer.waitFor(() -> post.postTitle != null);
        return post;
    }

    @Test
    public void settingsAreSavedForTheScreensThatReadThemAndRecreate() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        SettingsFragment settings = openSettings(activity);
        assertEquals("Settings", activity.getTitle().toString());
        // Opening settings is expected to show the interstitial ad.
        assertTrue(activity.interstitialAd.shown);

        // Activities of earlier tests stay registered with AppCompat; a night-mode change would recreate them too.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        // setAccessible lets the test read the field whatever its access level; get(null) below
        // works because the field is static.
        delegates.setAccessible(true);
        // Each pair is a radio group id and the child index to click: text size option 2, list
        // style option 1, theme option 1, which the asserts below expect to store "20", the large
        // image card layout and night mode on.
        for (int[] choice : new int[][] {{R.id.rg_text_size, 2}, {R.id.rg_list_style, 1}, {R.id.rg_theme, 1}}) {
            ((Collection<?>) delegates.get(null)).clear();
            // The first pass uses the settings screen already open; after that the previous
            // activity is destroyed, so a fresh one is launched and settings opened again.
            MainActivity current = settings == null ? MainActivityTest.launch() : activity;
            ((RadioGroup) (settings == null ? openSettings(current) : settings).getView().findViewById(choice[0])).getChildAt(choice[1]).performClick();
            // Each change is expected to recreate the activity, so its destruction is what ends a
            // pass.
            TestServer.waitFor(current::isDestroyed);
            settings = null;
        }
        // Mode 0 is MODE_PRIVATE; the file is the app's, so reading it through the first,
        // destroyed activity still shows what later activities saved.
        SharedPreferences preferences = activity.getSharedPreferences("USER_SHARED", 0);
        assertEquals("20", preferences.getString("text_size", null));
        assertEquals("rv_post_large_image_card", preferences.getString("rv_type", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // Resetting night mode before the launch shows that the new start reads the saved theme
        // and turns night mode back on by itself.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        MainActivity next = MainActivityTest.launch();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        PostDetailsActivity post = openFirstPost(next);
        // The list style reaches the blog adapter as its layout resource, and the text size
        // reaches the post's WebView as its default font size.
        assertEquals(R.layout.rv_post_large_image_card, next.blogFragment.postAdapter.layout);
        assertEquals(20, post.contentWebView.getSettings().getDefaultFontSize());
    }

    @Test
    public void aChosenLanguageIsAppliedAtTheNextStartRightToLeftInThePostHtml() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        openSettings(activity).getView().findViewById(R.id.btn_settings_language).performClick();
        TestServer.waitFor(() -> SearchFragmentTest.shown(activity) instanceof LanguagesFragment
                && ((LanguagesFragment) SearchFragmentTest.shown(activity)).languages.size() == 2);
        LanguagesFragment languages = (LanguagesFragment) SearchFragmentTest.shown(activity);
        assertEquals("Language", activity.getTitle().toString());
        assertEquals("English", languages.languages.get(0).title);
        ListView list = languages.getView().findViewById(R.id.languagesList);
        // Picks the entry after English; the asserts below expect Arabic and right to left.
        shadowOf(list).performItemClick(1);
        TestServer.waitFor(() -> activity.isDestroyed());

        // Resetting the static language fields first means the rtl and ar values checked after
        // launch must come from the saved choice, not from what the click left behind.
        defaults();
        MainActivity next = MainActivityTest.launch();
        assertEquals("rtl", SplashActivity.textDirection);
        assertEquals("ar", Locale.getDefault().getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_RTL, next.getWindow().getDecorView().getLayoutDirection());
        PostDetailsActivity post = openFirstPost(next);
        // Post 9 is the first blog post the test expects under the new language.
        assertEquals("9", post.postId);
        String html = shadowOf(post.contentWebView).getLastLoadDataWithBaseURL().data;
        // html is passed as the failure message so a mismatch prints the whole page.
        assertTrue(html, html.startsWith("<html dir='rtl'>") && html.contains("direction:rtl;"));
    }
}
