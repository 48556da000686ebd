/*
 * Checks two behaviours of MainActivity. The first is back handling: a search pushes one
 * back-stack entry, the first back press pops it to the search fragment without a dialog, and the
 * second press asks before exiting, where the negative answer keeps the activity running. The
 * second is the push setup done at launch, read back from static fields of the OneSignal class.
 */
package com.lanreza.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.browse.SearchFragmentTest;
import com.lanreza.app.TestServer;
import com.onesignal.OneSignal;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitAndPushTest {
    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void backPopsTheStackThenAsksAndNoKeepsTheApp() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        SearchFragmentTest.search(activity, "photo");
        // Waits until the search result has been pushed, because the test relies on exactly one
        // entry for the first back press to pop.
        TestServer.waitFor(() -> activity.fragmentManager.getBackStackEntryCount() == 1);
        activity.onBackPressed();
        assertSame(activity.searchFragment, SearchFragmentTest.shown(activity));
        assertNull(ShadowDialog.getLatestDialog());

        // With the back stack now empty, back shows the exit dialog instead of finishing the
        // activity.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Are you sure you want to exit?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dialog dismisses asynchronously, so the test waits before it checks that the
        // activity is not finishing.
        TestServer.waitFor(() -> !dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pushIsRegisteredAtStartWithTheLogLevelsAndTheAppId() throws Exception {
        // The static fields are cleared first, so the values asserted below can only come from
        // this launch and not from an earlier test.
        OneSignal.logLevel = OneSignal.visualLogLevel = null;
        OneSignal.appId = null;
        MainActivity activity = MainActivityTest.launch();
        assertEquals(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.logLevel);
        assertEquals(OneSignal.LOG_LEVEL.NONE, OneSignal.visualLogLevel);
        assertSame(activity.getApplicationContext(), OneSignal.context);
        assertEquals("YOUR_ONESIGNAL_APP_ID", OneSignal.appId);
    }
}
