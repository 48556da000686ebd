/*
 * Robolectric test of the Pages screen. Opening it from the toolbar menu shows MainActivity's
 * pagesFragment, titled Pages, with four pages from the server. Tapping the third page shows its
 * contents in a dialog, and tapping the privacy entry loads its text and shows it in a second
 * dialog.
 */
package app.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;
import com.lanreza.app.R;
import com.lanreza.app.TestServer;
import com.lanreza.app.activity.MainActivity;
import com.lanreza.app.activity.MainActivityTest;
import model.ListingItemListener;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PageFragmentTest {
    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    /**
     * Reads a dialog's message from the platform's android.R.id.message view, where AlertDialog
     * places its message text.
     */
    static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void pagesListFromTheServerAPageAndAFixedLinkOpenTheirContent() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        shadowOf(activity).clickMenuItem(R.id.menu_toolbar_pages);
        PageFragment pages = activity.pagesFragment;
        TestServer.waitFor(() -> pages.items.size() > 0);
        assertSame(pages, activity.fragmentManager.findFragmentById(R.id.mainActivityRelativeLayoutContainer));
        assertEquals("Pages", activity.getTitle().toString());
        assertEquals(4, pages.items.size());
        assertEquals("About Us", ((ListingItemListener) pages.items.get(2)).title);

        pages.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        // The text is compared after trim, so whitespace around the page contents does not affect
        // the check.
        assertEquals("A small store of apps, games and news.", message(about).trim());

        pages.privacyLayout.performClick();
        // The privacy text comes from a request, so the test waits until some dialog other than
        // the About dialog is the latest one.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != about);
        assertTrue(message(ShadowDialog.getLatestDialog()).startsWith("We store only what you give us"));
    }
}
