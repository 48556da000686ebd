/*
 * Robolectric test of the Games tab against TestServer. It waits until the latest, featured and
 * special strips, three categories, two ads and the slider are all filled, then checks the first
 * ad, the first latest file, and that the first slide opens FileDetailsActivity for file "61". It
 * then opens Latest Games as a ResultFragment of 20 items, goes back, and opens the first category
 * as a SubCategoryFragment.
 */
package app.browse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.lanreza.app.R;
import com.lanreza.app.TestServer;
import com.lanreza.app.activity.FileDetailsActivity;
import com.lanreza.app.activity.MainActivity;
import com.lanreza.app.activity.MainActivityTest;
import config.AppConfig;
import model.FileItem;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameFragmentTest {
    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    /** The Games tab fills its own strips; a slide, "more" and a category open their screens. */
    @Test
    public void gamesTabShowsItsStripsAndOpensWhatIsTapped() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        activity.bottomNavigation.setSelectedItemId(R.id.navigation_games);
        GameFragment games = activity.gamesFragment;
        // A single combined condition lets the test continue only when every part has loaded,
        // whatever order they arrive in.
        TestServer.waitFor(() -> games.latestFiles.size() == 10 && games.featuredFiles.size() > 0 && games.specialFiles.size() > 0
                && games.categoryRecyclerView.getChildCount() == 3 && games.ads.size() == 2 && games.topSlider.getVisibility() == View.VISIBLE);
        assertEquals("Drift King", HomeFragmentTest.title(games.adRecyclerView.getChildAt(0)));
        assertEquals("80", ((FileItem) games.latestFiles.get(0)).id);

        games.topSlider.setCurrentPosition(0);
        games.topSlider.getCurrentSlider().getView().performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(FileDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("61", details.getStringExtra("fileId"));

        games.getView().findViewById(R.id.latestFilesMore).performClick();
        // Idling the main looper runs the pending fragment transaction, so findFragmentById then
        // returns the result screen and not the games tab.
        shadowOf(Looper.getMainLooper()).idle();
        ResultFragment result = (ResultFragment) activity.fragmentManager.findFragmentById(R.id.mainActivityRelativeLayoutContainer);
        assertEquals("Latest Games", activity.getTitle().toString());
        assertEquals(AppConfig.latestFilesUrl, result.url);
        // The result list loads with its own request, so its size is polled rather than read once.
        TestServer.waitFor(() -> result.items.size() == 20);

        activity.onBackPressed();
        // Back brings the Games tab back; its three category rows are awaited again before the
        // first one is tapped.
        TestServer.waitFor(() -> games.categoryRecyclerView.getChildCount() == 3);
        games.categoryRecyclerView.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SubCategoryFragment category = (SubCategoryFragment) activity.fragmentManager.findFragmentById(R.id.mainActivityRelativeLayoutContainer);
        assertEquals("5", category.categoryId);
        assertEquals("Action", activity.getTitle().toString());
    }
}
