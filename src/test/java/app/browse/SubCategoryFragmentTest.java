/*
 * Checks category screens against the local test server. Before each test a MainActivity is
 * launched; openCategory waits for the Apps tab's category strip to show four entries, taps one
 * and returns the fragment then in the main container. One test expects the Tools category's two
 * sub-categories and 12 files, with a scroll to the end asking for a next page that adds nothing;
 * the other expects the no-data screen for an empty category and the no-network screen for a games
 * category when the server is unreachable.
 */
package app.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.lanreza.app.R;
import com.lanreza.app.TestServer;
import com.lanreza.app.activity.MainActivity;
import com.lanreza.app.activity.MainActivityTest;
import config.AppConfig;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubCategoryFragmentTest {
    MainActivity activity;

    @Before
    public void startServer() throws Exception {
        TestServer.start();
        activity = MainActivityTest.launch();
    }

    /** Taps the Apps tab's category at index (0 Tools, 3 Empty) once the strip is shown. */
    Fragment openCategory(int index) throws Exception {
        HomeFragment home = activity.appsFragment;
        // categoryRecycler is null until the home screen builds it, so the null check keeps the
        // count from throwing while waiting.
        TestServer.waitFor(() -> home.categoryRecycler != null && home.categoryRecycler.getChildCount() == 4);
        home.categoryRecycler.getChildAt(index).performClick();
        // Idling the looper commits the fragment switch before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ResultFragmentTest.shown(activity);
    }

    /** Tools: its two sub-categories, then its 12 files; at the end the next page (after the last id) adds nothing twice. */
    @Test
    public void categoryShowsItsSubCategoriesThenPagesItsFiles() throws Exception {
        SubCategoryFragment category = (SubCategoryFragment) openCategory(0);
        // gridRecyclerView can still be null while the files load, so it is checked before its
        // child count.
        TestServer.waitFor(() -> category.listRecyclerView.getChildCount() == 2 && category.gridRecyclerView != null
                && category.gridRecyclerView.getChildCount() == 12);
        assertEquals("Utilities", HomeFragmentTest.title(category.listRecyclerView.getChildAt(0)));
        assertEquals(View.VISIBLE, category.cardView.getVisibility());

        ResultFragmentTest.scrollToEnd(category.scrollView);
        // Right after the scroll canLoadMore is false because the page request is pending; it
        // turns true only once the answer is handled.
        assertFalse(category.canLoadMore);
        TestServer.waitFor(() -> category.canLoadMore);
        // Still 12 after the answer: the page after the last id brings no new files and none are
        // added twice.
        assertEquals(12, category.fileItems.size());
        assertEquals(View.INVISIBLE, category.progressBar.getVisibility());
    }

    /** A category without sub-categories or files shows no-data; no network shows no-network. */
    @Test
    public void emptyCategoryAndErrorShowTheirScreens() throws Exception {
        openCategory(3);
        ResultFragmentTest.assertMessage(activity, "Empty", "No Data", "Nothing was found here. Please try again later.", "Go Back");

        activity.bottomNavigation.setSelectedItemId(R.id.navigation_games);
        GameFragment games = activity.gamesFragment;
        TestServer.waitFor(() -> games.categoryRecyclerView != null && games.categoryRecyclerView.getChildCount() == 3);
        // Set only after the games categories are in, so just the tap's request fails.
        AppConfig.setServer("http://127.0.0.1:9/");
        games.categoryRecyclerView.getChildAt(0).performClick();
        ResultFragmentTest.assertMessage(activity, "Action", "No Network", "Please check your internet connection and try again.", "Try Again");
        // Points the app back at the running server for the next test.
        TestServer.start();
    }
}
