/*
 * Tests the review list screen, opened from the file details menu or by start with a content id.
 * The progress bar becomes invisible when loading ends, and every test waits for that before
 * asserting. The tests check the card and rows for a file with reviews, the toast for a file
 * without any, and the hidden card after a network error.
 */
package com.lanreza.app.activity;

import static com.lanreza.app.activity.FileDetailsActivityTest.shown;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import com.lanreza.app.R;
import com.lanreza.app.TestServer;
import config.AppConfig;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReviewActivityTest {
    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void theReviewsMenuListsTheFilesApprovedReviews() throws Exception {
        FileDetailsActivity details = FileDetailsActivityTest.open("1");
        details.onOptionsItemSelected(new RoboMenuItem(R.id.menu_toolbar_reviews));
        ReviewActivity activity = Robolectric.buildActivity(ReviewActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        // Invisible progress only marks that loading ended, whether with data or with an error.
        TestServer.waitFor(() -> activity.progressBar.getVisibility() == View.INVISIBLE);
        assertEquals("File 1", activity.getSupportActionBar().getSubtitle());
        // The card is shown once reviews arrive; file 1 has three approved reviews on the test
        // server.
        assertEquals(View.VISIBLE, activity.reviewCard.getVisibility());
        assertEquals(3, activity.reviewItems.size());
        // The recycler has no size under Robolectric until it is laid out, and it creates no rows
        // before that.
        activity.reviewRecyclerView.layout(0, 0, 1000, 2000);
        View row = activity.reviewRecyclerView.getChildAt(0);
        assertEquals("Sara Nabil|May 3, 2024|Crashes sometimes when saving.", shown(row.findViewById(R.id.rvTitle),
                row.findViewById(R.id.rvDate), row.findViewById(R.id.rvText)));
        // The delta of 0 asks for the exact rating 3.5.
        assertEquals(3.5, ((RatingBar) row.findViewById(R.id.rvRating)).getRating(), 0);
    }

    @Test
    public void noReviewsGiveTheToastAndAnErrorHidesTheProgress() throws Exception {
        // File 60 has no reviews, matching "Show reviews (0)" on its details.
        ReviewActivity empty = start("60");
        TestServer.waitFor(() -> empty.progressBar.getVisibility() == View.INVISIBLE);
        assertEquals("No review found.", ShadowToast.getTextOfLatestToast());

        AppConfig.setServer("http://127.0.0.1:9/");
        try {
            ReviewActivity failed = start("1");
            TestServer.waitFor(() -> failed.progressBar.getVisibility() == View.INVISIBLE);
            // On an error the card goes GONE, not merely invisible.
            assertEquals(View.GONE, failed.reviewCard.getVisibility());
        } finally {
            TestServer.start();
        }
    }

    private static ReviewActivity start(String contentId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviewActivity.class).putExtra("contentId", contentId);
        return Robolectric.buildActivity(ReviewActivity.class, intent).setup().get();
    }
}
