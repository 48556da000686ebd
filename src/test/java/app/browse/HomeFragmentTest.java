/*
 * Robolectric tests of the Apps tab, which MainActivity fills without any tab being selected. The
 * first test waits for the slider, two ads, four categories and the latest, featured and special
 * strips, checks the first ad and category titles, and then follows three taps. A latest-file card
 * must reach FileDetailsActivity with its id and title, the latest "more" link a ResultFragment,
 * and the first category a SubCategoryFragment. The second test taps two slides: the first must
 * open file details and the second a browser link, with nothing else started.
 */
package app.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.lanreza.app.R;
import com.lanreza.app.TestServer;
import com.lanreza.app.activity.FileDetailsActivity;
import com.lanreza.app.activity.MainActivity;
import com.lanreza.app.activity.MainActivityTest;
import config.AppConfig;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * Returns a row's title from its rvTitle view; the Games test uses it for its ad rows as well.
     */
    static String title(View row) {
        return ((TextView) row.findViewById(R.id.rvTitle)).getText().toString();
    }

    /** The Apps tab fills slider, ads, categories and the three file strips; a card, "more" and a category open their screens. */
    @Test
    public void appsTabShowsItsStripsAndOpensWhatIsTapped() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        HomeFragment home = activity.appsFragment;
        // Every strip, the ads, the categories and the slider must be ready together before
        // anything is checked or tapped.
        TestServer.waitFor(() -> home.latestFilesItems.size() == 10 && home.featuredFilesItems.size() > 0
                && home.specialFilesItems.size() > 0 && home.categoryItems.size() == 4 && home.adItems.size() == 2
                && home.topSlider.getVisibility() == View.VISIBLE);
        assertTrue(home.specialFilesLoaded);
        assertEquals(View.VISIBLE, home.adCard.getVisibility());
        assertEquals("Try VPN Shield", title(home.adRecycler.getChildAt(0)));
        assertEquals("Tools", title(home.categoryRecycler.getChildAt(0)));

        View card = home.latestFilesRecycler.getChildAt(0);
        card.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(FileDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("60", details.getStringExtra("fileId"));
        // The "theTitle" extra must equal the text shown on the tapped card, so the title travels
        // with the intent.
        assertEquals(title(card), details.getStringExtra("theTitle"));

        home.getView().findViewById(R.id.latestFilesMore).performClick();
        // Idling the main looper commits the pending transaction, so the container then holds the
        // result screen.
        shadowOf(Looper.getMainLooper()).idle();
        ResultFragment result = (ResultFragment) activity.fragmentManager.findFragmentById(R.id.mainActivityRelativeLayoutContainer);
        assertEquals("Latest Apps", activity.getTitle().toString());
        assertEquals("allFiles", result.fileType);
        assertEquals(AppConfig.latestFilesUrl, result.url);
        TestServer.waitFor(() -> result.items.size() == 50);

        activity.onBackPressed();
        // The test waits for both the item count and the rendered rows, because the tap below
        // needs a laid-out child.
        TestServer.waitFor(() -> home.categoryItems.size() == 4 && home.categoryRecycler.getChildCount() == 4);
        home.categoryRecycler.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SubCategoryFragment category = (SubCategoryFragment) activity.fragmentManager.findFragmentById(R.id.mainActivityRelativeLayoutContainer);
        assertEquals("1", category.categoryId);
        assertEquals("Tools", activity.getTitle().toString());
    }

    /** A slide with blog id "0" opens its link in the browser; any other id opens that file's details. */
    @Test
    public void slideOpensTheFileForAnIdAndItsLinkForBlogIdZero() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        HomeFragment home = activity.appsFragment;
        TestServer.waitFor(() -> home.topSlider.getVisibility() == View.VISIBLE);

        home.topSlider.setCurrentPosition(0);
        home.topSlider.getCurrentSlider().getView().performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(FileDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("fileId"));

        home.topSlider.setCurrentPosition(1);
        home.topSlider.getCurrentSlider().getView().performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The second slide sends an ACTION_VIEW intent for SERVER_URL plus "file/2", so the link
        // opens outside the app instead of in file details.
        assertEquals(AppConfig.SERVER_URL + "file/2", link.getDataString());
        // No further intent shows that the link tap started exactly one activity.
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
    }
}
