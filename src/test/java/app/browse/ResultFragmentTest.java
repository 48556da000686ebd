package app.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import com.lanreza.app.R;
import com.lanreza.app.TestServer;
import com.lanreza.app.activity.MainActivity;
import com.lanreza.app.activity.MainActivityTest;
import config.AppConfig;
import model.FileItem;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultFragmentTest {
    MainActivity activity;

    @Before
    public void startServer() throws Exception {
        TestServer.start();
        activity = MainActivityTest.launch();
    }

    /** "More" on the latest apps: the first page of 50 apps (of 60). */
    ResultFragment openLatestApps() throws Exception {
        TestServer.waitFor(() -> activity.appsFragment.latestFilesItems.size() == 10);
        activity.appsFragment.getView().findViewById(R.id.latestFilesMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (ResultFragment) shown(activity);
    }

    static Fragment shown(MainActivity activity) {
        return activity.fragmentManager.findFragmentById(R.id.mainActivityRelativeLayoutContainer);
    }

    /** Scrolls to the bottom once the content is laid out taller than the view. */
    static void scrollToEnd(NestedScrollView view) throws Exception {
        TestServer.waitFor(() -> view.getChildAt(0).getMeasuredHeight() > view.getMeasuredHeight());
        view.scrollTo(0, view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight());
    }

    /** Waits for the no-data / no-network screen titled title, then checks its message, description and button. */
    static void assertMessage(MainActivity activity, String title, String message, String description, String button) throws Exception {
        TestServer.waitFor(() -> shown(activity) instanceof EmptyStateFragment && title.equals(((EmptyStateFragment) shown(activity)).title));
        View view = shown(activity).getView();
        assertEquals(title, activity.getTitle().toString());
        assertEquals(message, ((TextView) view.findViewById(R.id.messageTitle)).getText().toString());
        assertEquals(description, ((TextView) view.findViewById(R.id.messageDescription)).getText().toString());
        assertEquals(button, ((TextView) view.findViewById(R.id.messageButton)).getText().toString());
    }

    /** A page of 50 of the 60 apps; at the end the next page comes after the last item's id. */
    @Test
    public void resultGridShowsTheFirstPageAndTheNextAtTheEnd() throws Exception {
        ResultFragment result = openLatestApps();
        TestServer.waitFor(() -> result.items.size() == 50 && result.resultRecycler.getChildCount() == 50);
        assertEquals("11", result.lastId);
        scrollToEnd(result.scrollView);
        TestServer.waitFor(() -> result.items.size() == 60);
        assertEquals("10", ((FileItem) result.items.get(50)).id);
        assertEquals(View.INVISIBLE, result.progressBar.getVisibility());
    }

    /** A second scroll to the end while the next page is pending sends nothing; after the answer scrolling pages again. */
    @Test
    public void pagingWaitsWhileAPageIsPendingAndResumesAfterIt() throws Exception {
        ResultFragment result = openLatestApps();
        TestServer.waitFor(() -> result.items.size() == 50);
        scrollToEnd(result.scrollView);
        int end = result.scrollView.getScrollY();
        result.scrollView.scrollTo(0, 0);
        result.scrollView.scrollTo(0, end);
        TestServer.waitFor(() -> result.isLoading);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(60, result.items.size());

        scrollToEnd(result.scrollView);
        assertFalse(result.isLoading);
        assertEquals(View.VISIBLE, result.progressBar.getVisibility());
        TestServer.waitFor(() -> result.isLoading);
        assertEquals(60, result.items.size());
    }

    /** No network for the first page replaces the grid with its message screen. */
    @Test
    public void errorShowsItsScreen() throws Exception {
        TestServer.waitFor(() -> activity.appsFragment.latestFilesItems.size() == 10);
        AppConfig.setServer("http://127.0.0.1:9/");
        activity.appsFragment.getView().findViewById(R.id.latestFilesMore).performClick();
        assertMessage(activity, "Latest Apps", "No Network", "Please check your internet connection and try again.", "Try Again");
    }
}
