/*
 * Checks the search screen of MainActivity against the local test server. search opens it from the
 * toolbar, waits until the activity's searchFragment is the one in the main container, types the
 * keyword and taps the button. One test expects the result grid titled with the keyword and each
 * result title starting with "Photo"; the other expects the two keyword messages with no screen
 * change, and the files radio giving type id "2".
 */
package app.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import com.lanreza.app.R;
import com.lanreza.app.TestServer;
import com.lanreza.app.activity.MainActivity;
import com.lanreza.app.activity.MainActivityTest;
import model.FileItem;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    public static Fragment shown(MainActivity activity) {
        return activity.fragmentManager.findFragmentById(R.id.mainActivityRelativeLayoutContainer);
    }

    public static SearchFragment search(MainActivity activity, String keyword) throws Exception {
        shadowOf(activity).clickMenuItem(R.id.menu_toolbar_search);
        // The fragment switch from the menu click lands only when the main looper runs, so this
        // waits for it instead of reading the container at once.
        TestServer.waitFor(() -> shown(activity) == activity.searchFragment);
        activity.searchFragment.keywordInput.setText(keyword);
        activity.searchFragment.searchButton.performClick();
        return activity.searchFragment;
    }

    @Test
    public void aKeywordOpensTheResultGridWithTheKeywordInTheTitle() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        search(activity, "photo");
        // items.size() > 0 waits for the server reply, not just the fragment switch, so the loop
        // below never passes on an empty list.
        TestServer.waitFor(() -> shown(activity) instanceof ResultFragment && ((ResultFragment) shown(activity)).items.size() > 0);
        ResultFragment result = (ResultFragment) shown(activity);
        assertEquals("Search: photo", activity.getTitle().toString());
        for (Object item : result.items) {
            // The prefix check is case-sensitive while the typed keyword was lower case.
            assertTrue(((FileItem) item).title.startsWith("Photo"));
        }
    }

    @Test
    public void theKeywordIsRequiredWithThreeCharactersAndTheRadioPicksTheType() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        search(activity, "");
        // The message is read straight after the click, with no idling, so the empty-keyword check
        // happens inside it.
        assertEquals("Please enter a keyword.", ShadowToast.getTextOfLatestToast());
        activity.searchFragment.keywordInput.setText("ab");
        activity.searchFragment.searchButton.performClick();
        assertEquals("Keywords should be at least 3 characters.", ShadowToast.getTextOfLatestToast());
        // A condition already true idles the main looper once, letting any queued fragment change
        // run before checking that the search screen is still shown.
        TestServer.waitFor(() -> true);
        assertSame(activity.searchFragment, shown(activity));

        activity.searchFragment.radioFiles.setChecked(true);
        activity.searchFragment.keywordInput.setText("puzzle");
        activity.searchFragment.searchButton.performClick();
        TestServer.waitFor(() -> shown(activity) instanceof ResultFragment && ((ResultFragment) shown(activity)).items.size() > 0);
        // typeId on the result screen follows the radio choice made before the tap.
        assertEquals("2", ((ResultFragment) shown(activity)).typeId);
    }
}
