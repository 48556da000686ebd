/*
 * Tests the abuse report screen, reached from the file details menu or started directly by start
 * with a content id and title. The first test sends a report and expects a toast and a finished
 * screen. The second checks that a guest is refused, that an empty text is refused, and that a
 * network failure gives the button back. assertNotSent checks that the screen is in its unsent
 * state.
 */
package com.lanreza.app.activity;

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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportAbuseActivityTest {
    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void theReportAbuseMenuSendsTheReport() throws Exception {
        FileDetailsActivityTest.logIn();
        FileDetailsActivity details = FileDetailsActivityTest.open("2");
        details.onOptionsItemSelected(new RoboMenuItem(R.id.menu_toolbar_report_abuse));
        // Built from the intent the details screen started, so the subtitle comes from the "File
        // 2" title that open passed.
        ReportAbuseActivity activity = Robolectric.buildActivity(ReportAbuseActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        assertEquals("File 2", activity.getSupportActionBar().getSubtitle());
        activity.reportInput.setText("It asks for my bank password.");
        activity.sendButton.performClick();
        // The button is disabled at once and enabled again when the response arrives, so the wait
        // marks the reply.
        assertFalse(activity.sendButton.isEnabled());
        TestServer.waitFor(() -> activity.sendButton.isEnabled());
        assertEquals("Your report has been sent.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aReportNeedsLoginThenATextAndSendsNothingOtherwiseAndANetworkErrorGivesTheButtonBack() throws Exception {
        // Started before logIn, so the user fields are empty and the login check refuses the
        // report.
        ReportAbuseActivity guest = start();
        guest.reportInput.setText("Spam");
        guest.sendButton.performClick();
        assertEquals("Please login to your account.", ShadowToast.getTextOfLatestToast());
        assertNotSent(guest);

        FileDetailsActivityTest.logIn();
        // A new screen after logIn, so the empty-text check is reached.
        ReportAbuseActivity activity = start();
        activity.sendButton.performClick();
        assertEquals("Please describe the abuse you are reporting.", ShadowToast.getTextOfLatestToast());
        assertNotSent(activity);

        // Requests to this address fail; the error path re-enables the button and leaves the
        // screen open.
        AppConfig.setServer("http://127.0.0.1:9/");
        try {
            activity.reportInput.setText("Spam");
            activity.sendButton.performClick();
            TestServer.waitFor(() -> activity.sendButton.isEnabled());
            assertNotSent(activity);
        } finally {
            TestServer.start();
        }
    }

    private static ReportAbuseActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportAbuseActivity.class)
                .putExtra("contentId", "2").putExtra("theTitle", "File 2");
        return Robolectric.buildActivity(ReportAbuseActivity.class, intent).setup().get();
    }

    /**
     * Enabled with the "Submit" label and not finishing means no report was sent, or a failed send
     * was undone.
     */
    private static void assertNotSent(ReportAbuseActivity activity) {
        assertTrue(activity.sendButton.isEnabled());
        assertEquals("Submit", activity.sendButton.getText().toString());
        assertFalse(activity.isFinishing());
    }
}
