/*
 * Robolectric test of the Blog tab. After the bottom navigation switches to it, the test waits for
 * eight posts and the top slider. It checks that the first row shows the first post's title and
 * that tapping the row starts PostDetailsActivity with that post's id. Two slides are then tapped:
 * one must open post "1" inside the app and the other must open the post's web link.
 */
package app.browse;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.lanreza.app.R;
import com.lanreza.app.TestServer;
import com.lanreza.app.activity.MainActivity;
import com.lanreza.app.activity.MainActivityTest;
import com.lanreza.app.activity.PostDetailsActivity;
import config.AppConfig;
import java.util.ArrayList;
import java.util.List;
import model.PostItem;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlogFragmentTest {
    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void theBlogTabShowsSliderAndPostsAndTapsOpenAPostOrALink() throws Exception {
        MainActivity main = MainActivityTest.launch();
        main.bottomNavigation.setSelectedItemId(R.id.navigation_blog);
        BlogFragment blog = main.blogFragment;
        // The post list and the slider load separately, so the test waits for both before reading
        // either one.
        TestServer.waitFor(() -> blog.posts.size() > 0 && blog.topSlider.getVisibility() == View.VISIBLE);
        assertEquals(8, blog.posts.size());
        PostItem first = (PostItem) blog.posts.get(0);
        ViewGroup list = blog.getView().findViewById(R.id.recyclerViewPosts);
        TestServer.waitFor(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals(first.title, ((TextView) row.findViewById(R.id.rvTitle)).getText().toString());
        row.performClick();
        Intent post = shadowOf(main).getNextStartedActivity();
        assertEquals(PostDetailsActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(first.id, post.getStringExtra("postId"));

        // The order of the slides is not assumed. Each tap is recorded as a "postId" extra when
        // the intent names a component, and otherwise as its data URL. Both expected values are
        // then looked up in the recorded list.
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            blog.topSlider.setCurrentPosition(i);
            blog.topSlider.getCurrentSlider().getView().performClick();
            Intent tap = shadowOf(main).getNextStartedActivity();
            opened.add(tap.getComponent() != null ? tap.getStringExtra("postId") : tap.getDataString());
        }
        assertTrue(opened.contains("1"));
        assertTrue(opened.contains(AppConfig.SERVER_URL + "post/2/top-ten-apps-of-the-month"));
    }
}
