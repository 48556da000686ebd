/*
 * Tests the blog post screen against TestServer. open starts it with a post id and waits for
 * commentCount, which is set once the post has loaded. The tests check the text fields, the web
 * view's direction and font size taken from saved preferences through the splash, the banner,
 * share, bookmark and the comments link. They also cover the comment form on success and on each
 * rejected input in order.
 */
package com.lanreza.app.activity;

import static com.lanreza.app.activity.FileDetailsActivityTest.shown;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.lanreza.app.R;
import com.lanreza.app.TestServer;
import config.AppConfig;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PostDetailsActivityTest {
    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    /** Opens a post with the extra the post rows pass. */
    public static PostDetailsActivity open(String postId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailsActivity.class).putExtra("postId", postId);
        PostDetailsActivity activity = Robolectric.buildActivity(PostDetailsActivity.class, intent).setup().get();
        TestServer.waitFor(() -> activity.commentCount != null);
        return activity;
    }

    @Test
    public void aPostShowsItsContentAdsBannerShareBookmarkAndCommentsLink() throws Exception {
        // commit writes synchronously, so the size and direction are stored before the splash
        // reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("USER_SHARED", 0).edit()
                .putString("text_size", "20").putString("direction", "rtl").commit();
        // The splash reads the saved preferences into static fields that the post screen uses when
        // it builds its page.
        Robolectric.buildActivity(SplashActivity.class).setup();
        PostDetailsActivity activity = open("1");
        // The static is reset once the page has been built, so later tests do not inherit the
        // right-to-left setting; the assertions below read the page that is already loaded.
        SplashActivity.textDirection = "ltr";
        TestServer.waitFor(() -> activity.adItems.size() > 0);
        assertTrue(shown(activity.titleView, activity.categoryView, activity.dateView, activity.viewsView)
                .matches("Welcome to the store\\|News\\|Jan 2, 2024\\|\\d+"));
        assertEquals(View.VISIBLE, activity.adCard.getVisibility());
        // The last page loaded with a base URL holds the generated HTML, which carries the
        // direction both as an attribute and in the CSS.
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(activity.contentWebView).getLastLoadDataWithBaseURL();
        assertTrue(page.data.matches("(?s)<html dir='rtl'>.*direction:rtl;.*<p>This is the story of <b>Welcome to the store</b>.*"));
        // The font size 20 comes from the saved "text_size" preference.
        assertEquals(20, activity.contentWebView.getSettings().getDefaultFontSize());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frmContainer).getVisibility());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_post_share));
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        // The shared text is the title, a blank line, then the post URL with its id and a slug of
        // the title.
        assertEquals("Welcome to the store\n\n" + AppConfig.SERVER_URL + "post/1/welcome-to-the-store", share.getStringExtra(Intent.EXTRA_TEXT));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_post_bookmark));
        assertEquals("Bookmark soon", ShadowToast.getTextOfLatestToast());
        // The count in the link comes from the loaded post, which has three comments on the test
        // server.
        assertEquals("Show comments (3)", activity.showCommentsView.getText().toString());
        activity.showCommentsView.performClick();
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals("1", comments.getStringExtra("postId"));
    }

    @Test
    public void theCommentsMenuBeforeAnyDetailsOpensTheComments() {
        // No extras, so the comments menu must work before a post has loaded.
        PostDetailsActivity activity = Robolectric.buildActivity(PostDetailsActivity.class).setup().get();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_show_comments));
        assertEquals(CommentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addingACommentShowsTheDialogWhoseButtonShowsTheComments() throws Exception {
        PostDetailsActivity activity = open("1");
        activity.authorNameInput.setText("Nour");
        activity.authorEmailInput.setText("nour@example.com");
        activity.commentInput.setText("Nice post.");
        activity.addCommentButton.performClick();
        assertEquals("Your comment has been submitted and will be displayed after admin approval.", FileDetailsActivityTest.tapDialog());
        assertEquals("", activity.commentInput.getText().toString());
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("1", comments.getStringExtra("postId"));
    }

    @Test
    public void aCommentChecksNameEmailValidEmailAndCommentInOrderAndSendsNothingOtherwise() throws Exception {
        PostDetailsActivity activity = open("1");
        // Each row holds a name, an email, a comment and the expected toast. A row fails only its
        // own check, so the order is name, email present, email valid, comment present, then
        // length. "ab" has 2 characters, below the 3 required.
        String[][] steps = {
                {"", "a@b.co", "Fine", "Please enter your full name."},
                {"Nour", "", "Fine", "Please enter your email address."},
                {"Nour", "nour-at-example", "Fine", "Please enter a valid email address."},
                {"Nour", "nour@example.com", "", "Please enter your comment."},
                {"Nour", "nour@example.com", "ab", "Your comment should be at least 3 characters."}};
        for (String[] step : steps) {
            activity.authorNameInput.setText(step[0]);
            activity.authorEmailInput.setText(step[1]);
            activity.commentInput.setText(step[2]);
            activity.addCommentButton.performClick();
            assertEquals(step[3], ShadowToast.getTextOfLatestToast());
            // An enabled button, the unchanged label and the hidden progress bar show that nothing
            // was sent.
            assertTrue(activity.addCommentButton.isEnabled());
            assertEquals("Add Comment", activity.addCommentButton.getText().toString());
            assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
        }
    }
}
