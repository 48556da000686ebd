/*
 * Tests the file details screen against TestServer. logIn fills the application's user fields
 * directly, open starts the screen with the extras the file cards pass and waits until reviewCount
 * is set, shown joins view texts for a single assertion, and tapDialog confirms the result dialog.
 * The tests cover the fields shown, the ad banner and its failure, download, share, report and
 * bookmark, the app/game and free/paid labels, and the review form. The form is covered on success
 * and on each rejected input.
 */
package com.lanreza.app.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.google.android.gms.ads.AdRequest;
import com.lanreza.app.R;
import com.lanreza.app.TestServer;
import com.lanreza.app.app.AppController;
import config.AppConfig;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FileDetailsActivityTest {
    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    /** Logs in as the login screen does. */
    public static void logIn() {
        // The fields are set on the shared application object, and the screen reads them when the
        // button is clicked; the validation test relies on this by logging in between clicks.
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        app.userId = "1";
        app.firstName = "Demo";
        app.lastName = "User";
        app.userEmail = "demo@example.com";
    }

    /** Opens a file's details with the extras the file cards pass. */
    public static FileDetailsActivity open(String fileId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileDetailsActivity.class)
                .putExtra("fileId", fileId).putExtra("theTitle", "File " + fileId).putExtra("fileImage", "");
        FileDetailsActivity activity = Robolectric.buildActivity(FileDetailsActivity.class, intent).setup().get();
        // reviewCount stays null until the details response has been handled, so its being set
        // marks the screen as loaded.
        TestServer.waitFor(() -> activity.reviewCount != null);
        return activity;
    }

    /** The texts the views show, joined by "|". */
    public static String shown(TextView... views) {
        StringBuilder text = new StringBuilder();
        // A separator goes only between texts: "A" and "B" give "A|B", and an empty middle view
        // still adds one, so "A", "", "C" give "A||C".
        for (TextView view : views) text.append(text.length() > 0 ? "|" : "").append(view.getText());
        return text.toString();
    }

    /** Waits for the dialog, taps its positive button and returns its message. */
    public static String tapDialog() throws Exception {
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work that the click posts before the caller checks the
        // screen state and the message.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void tappingAFileShowsItsDetailsAdsBannerDownloadAndMenu() throws Exception {
        MainActivity main = MainActivityTest.launch();
        TestServer.waitFor(() -> main.appsFragment.latestFilesRecycler.getChildCount() > 0);
        main.appsFragment.latestFilesRecycler.getChildAt(0).performClick();
        FileDetailsActivity activity = Robolectric.buildActivity(FileDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Both conditions are needed because the details and the ad items arrive in separate
        // responses.
        TestServer.waitFor(() -> activity.reviewCount != null && activity.adItems.size() > 0);
        // (?s) lets the trailing .* span the line breaks in the about and changelog texts, and the
        // downloads field matches any digits because its count is not fixed.
        assertTrue(shown(activity.titleText, activity.publisherText, activity.downloadsText, activity.volumeText, activity.categoryText,
                activity.versionText, activity.createdAtText, activity.showReviewsText, activity.aboutText, activity.changelogText).matches(
                "(?s)Clock and Alarm 3\\|Nile Soft\\|\\d+\\|23.0 MB\\|Security\\|1.4.0\\|Mar 3, 2024\\|Show reviews \\(0\\)\\|"
                + "Clock and Alarm 3 is a small, fast.*\\|Version 1.4: .*"));
        assertEquals(View.VISIBLE, activity.addReviewCard.getVisibility());
        assertEquals(View.VISIBLE, activity.adCard.getVisibility());
        // Advances the main looper three seconds so the banner's delayed load runs; after a
        // successful load the container stays visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frmContainer).getVisibility());

        // The download opens a view intent on the server's download path for file 60 and relabels
        // the button.
        activity.downloadButton.performClick();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(AppConfig.SERVER_URL + "download/60", download.getDataString());
        assertEquals("Downloading...", activity.downloadButton.getText().toString());
        // With zero reviews the link shows a toast and starts nothing.
        activity.showReviewsText.performClick();
        assertEquals("No review found.", ShadowToast.getTextOfLatestToast());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_toolbar_share));
        // The share intent is wrapped in a chooser, so the text is read from the inner intent in
        // EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("Check out Clock and Alarm 3: " + AppConfig.SERVER_URL + "file/60", share.getStringExtra(Intent.EXTRA_TEXT));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_toolbar_report_abuse));
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportAbuseActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("60", report.getStringExtra("contentId"));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_toolbar_bookmark));
        // Bookmark starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theReviewsMenuBeforeAnyDetailsOpensTheReviews() {
        // Built without extras, so the reviews menu must work before any details are loaded.
        FileDetailsActivity activity = Robolectric.buildActivity(FileDetailsActivity.class).setup().get();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_toolbar_reviews));
        assertEquals(ReviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailsNameTheTypeAppOrGameAndTheDownloadFreeOrPaid() throws Exception {
        FileDetailsActivity app = open("1");
        // File 1 is a free app and file 64 a paid game on the test server.
        assertEquals("App|Free", shown(app.categoryTypeText, app.downloadTypeText));
        FileDetailsActivity game = open("64");
        assertEquals("Game|Paid", shown(game.categoryTypeText, game.downloadTypeText));
    }

    @Test
    public void aBannerThatFailsToLoadIsHidden() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // A static flag makes every banner load fail, so finally resets it to keep other tests'
        // banners loading.
        AdRequest.failLoads = true;
        try {
            FileDetailsActivity activity = open("1");
            assertEquals(View.VISIBLE, activity.findViewById(R.id.frmContainer).getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // After the delayed failure both the banner container and the space reserved below the
            // download button are hidden.
            assertEquals(View.GONE, activity.findViewById(R.id.frmContainer).getVisibility());
            assertEquals(View.GONE, activity.downloadSpace.getVisibility());
        } finally {
            AdRequest.failLoads = false;
        }
    }

    @Test
    public void addingAReviewShowsTheSubmittedDialogWhoseButtonOpensTheReviews() throws Exception {
        logIn();
        FileDetailsActivity activity = open("1");
        activity.reviewTitleInput.setText("Handy");
        activity.reviewDescriptionInput.setText("Does what it says.");
        activity.ratingBar.setRating(4);
        activity.addReviewButton.performClick();
        // The label changes while the request runs; after the dialog the form is cleared, the
        // button is enabled and the reviews open for file 1.
        assertEquals("Please wait...", activity.addReviewButton.getText().toString());
        assertEquals("Your review has been submitted and will be displayed after admin approval.", tapDialog());
        assertEquals("", activity.reviewTitleInput.getText().toString());
        assertTrue(activity.addReviewButton.isEnabled());
        Intent reviews = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReviewActivity.class.getName(), reviews.getComponent().getClassName());
        assertEquals("1", reviews.getStringExtra("contentId"));
    }

    @Test
    public void aReviewNeedsLoginThenATitleThenADescriptionAndSendsNothingOtherwise() throws Exception {
        FileDetailsActivity activity = open("1");
        // Each row holds a title, a description and the expected toast. The first row runs logged
        // out, so login is checked before the fields. The second row has both fields empty yet
        // names the title, so the title is checked before the description. logIn at the end of
        // each pass lets the later rows reach those checks.
        String[][] steps = {{"T", "D", "Please login to your account."}, {"", "", "Please enter a title."},
                {"T", "", "Please enter a description."}};
        for (String[] step : steps) {
            activity.reviewTitleInput.setText(step[0]);
            activity.reviewDescriptionInput.setText(step[1]);
            activity.addReviewButton.performClick();
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
            // An enabled button, the unchanged label and the hidden progress bar show that no
            // request was started.
            assertTrue(activity.addReviewButton.isEnabled());
            assertEquals("Add Review", activity.addReviewButton.getText().toString());
            assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
            logIn();
        }
    }
}
