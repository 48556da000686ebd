/*
 * Robolectric tests of the empty-state screen, reached in two ways. When the server address cannot
 * be reached, opening Pages shows the no-network image, title, description and a Try Again button,
 * and that button loads a new pages list once the server is back. A search with no results shows
 * No Data with Go Back, which returns to the search screen and leaves no back-stack entry.
 */
package app.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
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
public class EmptyStateFragmentTest {
    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * Reads the text of the TextView with the given id inside view; both tests use it to check the
     * empty-state labels.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void noNetworkShowsTheMessageAndTryAgainOpensPagesWithoutAStack() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        // With nothing answering at this address, the pages request fails, and that failure is
        // what leads to the empty state.
        AppConfig.setServer("http://127.0.0.1:9/");
        shadowOf(activity).clickMenuItem(R.id.menu_toolbar_pages);
        TestServer.waitFor(() -> SearchFragmentTest.shown(activity) instanceof EmptyStateFragment);
        // The server is started again only after the empty state has appeared, so the Try Again
        // retry can succeed.
        TestServer.start();
        View view = SearchFragmentTest.shown(activity).getView();
        assertEquals("Pages", activity.getTitle().toString());
        assertEquals(R.drawable.img_no_internet_satellite, shadowOf(((ImageView) view.findViewById(R.id.messageImage)).getDrawable()).getCreatedFromResId());
        assertEquals("No Network", text(view, R.id.messageTitle));
        assertEquals("Please check your internet connection and try again.", text(view, R.id.messageDescription));
        assertEquals("Try Again", text(view, R.id.messageButton));

        view.findViewById(R.id.messageButton).performClick();
        TestServer.waitFor(() -> SearchFragmentTest.shown(activity) instanceof PageFragment && ((PageFragment) SearchFragmentTest.shown(activity)).items.size() == 4);
        // Try Again shows a new PageFragment, not the activity's own pagesFragment, which is why
        // this uses assertNotSame.
        assertNotSame(activity.pagesFragment, SearchFragmentTest.shown(activity));
        assertEquals("Pages", activity.getTitle().toString());
    }

    @Test
    public void noDataGoBackReturnsToTheSearchOnTheStack() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        SearchFragmentTest.search(activity, "nothing-like-this");
        TestServer.waitFor(() -> SearchFragmentTest.shown(activity) instanceof EmptyStateFragment);
        View view = SearchFragmentTest.shown(activity).getView();
        assertEquals("No Data", text(view, R.id.messageTitle));
        assertEquals("Go Back", text(view, R.id.messageButton));

        view.findViewById(R.id.messageButton).performClick();
        TestServer.waitFor(() -> true);
        assertSame(activity.searchFragment, SearchFragmentTest.shown(activity));
        // No back-stack entry and a single child in the container show that Go Back left only the
        // search screen, with no empty-state view left behind.
        assertEquals(0, activity.fragmentManager.getBackStackEntryCount());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.mainActivityRelativeLayoutContainer)).getChildCount());
    }
}
