/*
 * Checks the comments screen against the local test server. It opens either from a post's comments
 * link, by building the activity from the intent that click started, or directly through start
 * with a postId extra. The tests expect three approved comments and the post title as subtitle for
 * post 1, a no-comment toast for post 2, and on a network failure a hidden progress bar and a GONE
 * comment card.
 */
package com.lanreza.app.activity;

import static com.lanreza.app.activity.FileDetailsActivityTest.shown;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.lanreza.app.R;
import com.lanreza.app.TestServer;
import config.AppConfig;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {
    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void theCommentsLinkListsThePostsApprovedComments() throws Exception {
        PostDetailsActivity post = PostDetailsActivityTest.open("1");
        post.showCommentsView.performClick();
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class, shadowOf(post).getNextStartedActivity()).setup().get();
        // The progress bar back at INVISIBLE marks that the request finished, whether it succeeded
        // or failed.
        TestServer.waitFor(() -> activity.progressBar.getVisibility() == View.INVISIBLE);
        assertEquals("Welcome to the store", activity.getSupportActionBar().getSubtitle());
        assertEquals(View.VISIBLE, activity.commentCard.getVisibility());
        assertEquals(3, activity.commentItems.size());
        // Forces a layout at a fixed size so the list creates its rows and getChildAt(0) has one
        // to return.
        activity.commentRecyclerView.layout(0, 0, 1000, 2000);
        View row = activity.commentRecyclerView.getChildAt(0);
        // The first row is expected to show the commenter, the formatted date and the comment
        // text.
        assertEquals("Sam|Jun 3, 2024|Will there be more games?", shown(row.findViewById(R.id.rvTitle),
                row.findViewById(R.id.rvDate), row.findViewById(R.id.rvText)));
    }

    @Test
    public void noCommentsGiveTheToastAndAnErrorHidesTheProgress() throws Exception {
        CommentActivity empty = start("2");
        TestServer.waitFor(() -> empty.progressBar.getVisibility() == View.INVISIBLE);
        assertEquals("No comment found.", ShadowToast.getTextOfLatestToast());

        // An unreachable loopback address makes the comment request fail at the network level.
        AppConfig.setServer("http://127.0.0.1:9/");
        try {
            CommentActivity failed = start("1");
            TestServer.waitFor(() -> failed.progressBar.getVisibility() == View.INVISIBLE);
            assertEquals(View.GONE, failed.commentCard.getVisibility());
        } finally {
            // In finally so the server setting is restored even when an assertion fails.
            TestServer.start();
        }
    }

    private static CommentActivity start(String postId) {
        // The post id goes in as a String extra under "postId".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("postId", postId);
        return Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
    }
}
