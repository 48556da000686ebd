/*
 * Starts the app as the launcher does and checks the main screen. launch sets up the splash, takes
 * the intent it starts and builds MainActivity from that intent, and the other test classes reuse
 * it. The tests check that the apps tab opens with the server's content, and that the bottom
 * navigation swaps the fragment in the container and the title for games, blog and apps.
 */
package com.lanreza.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.lanreza.app.R;
import com.lanreza.app.TestServer;
import model.FileItem;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    /** The start as the launcher runs it: the splash hands on to the main screen. */
    public static MainActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Read straight after setup, so the splash must have started the main screen during setup
        // itself.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Built from the splash's own intent so that anything the splash puts in it reaches the
        // main screen.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void launchShowsTheAppsTabWithTheServersContent() throws Exception {
        MainActivity activity = launch();
        assertEquals(R.id.navigation_apps, activity.bottomNavigation.getSelectedItemId());
        assertSame(activity.appsFragment, activity.fragmentManager.findFragmentById(R.id.mainActivityRelativeLayoutContainer));
        // Both lists load in separate requests, so the test waits for each to be non-empty.
        TestServer.waitFor(() -> activity.appsFragment.latestFilesItems.size() > 0 && activity.appsFragment.categoryItems.size() > 0);
        assertEquals("Apps", activity.getTitle().toString());
        // The newest file on the test server is id 60, the one the details test opens from the
        // first card.
        assertEquals("60", ((FileItem) activity.appsFragment.latestFilesItems.get(0)).id);
    }

    @Test
    public void bottomNavigationSwitchesBetweenGamesBlogAndApps() throws Exception {
        MainActivity activity = launch();
        activity.bottomNavigation.setSelectedItemId(R.id.navigation_games);
        // Selecting a tab commits the fragment change asynchronously, so the test waits for the
        // container to hold it before checking the title.
        TestServer.waitFor(() -> activity.fragmentManager.findFragmentById(R.id.mainActivityRelativeLayoutContainer) == activity.gamesFragment);
        assertEquals("Games", activity.getTitle().toString());

        activity.bottomNavigation.setSelectedItemId(R.id.navigation_blog);
        TestServer.waitFor(() -> activity.fragmentManager.findFragmentById(R.id.mainActivityRelativeLayoutContainer) == activity.blogFragment);
        assertEquals("Blog", activity.getTitle().toString());

        activity.bottomNavigation.setSelectedItemId(R.id.navigation_apps);
        TestServer.waitFor(() -> activity.fragmentManager.findFragmentById(R.id.mainActivityRelativeLayoutContainer) == activity.appsFragment);
        assertEquals("Apps", activity.getTitle().toString());
    }
}
