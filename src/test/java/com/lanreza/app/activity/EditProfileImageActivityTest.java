/*
 * Drives the profile-picture screen under Robolectric against the local TestServer. open reaches
 * the screen from the account menu of a signed-in MainActivity, and pick answers the screen's
 * picker with a small PNG written to a temp file. The tests then check the preview, the upload,
 * the stored name and the recovery after a failed upload. The error test points AppConfig at
 * another server, and its finally block calls TestServer.start again so that later tests use the
 * normal address.
 */
package com.lanreza.app.activity;

import static app.browse.RegisterFragmentTest.tapMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import app.browse.LoginFragmentTest;
import com.lanreza.app.R;
import com.lanreza.app.TestServer;
import com.lanreza.app.app.AppController;
import config.AppConfig;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditProfileImageActivityTest {
    /** A 2x2 PNG. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEElEQVR4nGP4z8AARAwQCgAf7gP9i18U1AAAAABJRU5ErkJggg==";

    @Before
    public void startServer() throws Exception {
        // Runs before every test; the error test makes the same call in finally to put the server
        // address back.
        TestServer.start();
    }

    /** My account (from the menu) → Change picture, as the started activity runs it. */
    static EditProfileImageActivity open(MainActivity main) {
        tapMenu(main, R.id.menu_toolbar_account);
        main.findViewById(R.id.btn_account_change_picture).performClick();
        // Robolectric only records the start, so the screen is rebuilt from the intent
        // MainActivity fired; setup takes it through create, start and resume so its views and
        // fields exist.
        return Robolectric.buildActivity(EditProfileImageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The picker the screen starts (request code 2) answers with a PNG file. */
    static void pick(EditProfileImageActivity activity) throws Exception {
        // The for-result record supplies the request code and the intent to answer, and the plain
        // started-activity record supplies the picker's action.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(2, picker.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivity().getAction());
        File png = File.createTempFile("pick", ".png");
        png.deleteOnExit();
        // The decoded bytes go into a real file so the result can carry a file URI that the screen
        // opens and reads like a gallery item.
        Files.write(png.toPath(), Base64.decode(PNG, Base64.DEFAULT));
        // RESULT_OK with data hands the URI to the screen's result handling in the way a real
        // picker would.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    @Test
    public void aPickedPictureIsPreviewedUploadedAndKept() throws Exception {
        MainActivity main = LoginFragmentTest.signedIn("secret9");
        EditProfileImageActivity activity = open(main);
        // Kept so that the wait below only passes once a different, non-null drawable shows the
        // picked image.
        Drawable old = activity.profileImageView.getDrawable();
        pick(activity);
        // The encoded image is filled as soon as the result is handled, before any upload is
        // started.
        assertFalse(activity.encodedImage.isEmpty());
        TestServer.waitFor(() -> activity.profileImageView.getDrawable() != null && activity.profileImageView.getDrawable() != old);

        activity.editButton.performClick();
        // The button comes back enabled when the upload call finishes, so this waits for the
        // response before it checks the started MainActivity and the toast.
        TestServer.waitFor(() -> activity.editButton.isEnabled());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Profile image edited successfully.", ShadowToast.getTextOfLatestToast());
        String name = ((AppController) activity.getApplication()).profileImage;
        // The application stores the name as the screen's imageName plus ".jpeg".
        assertEquals(activity.imageName + ".jpeg", name);
        // Reads the stored file back from the server; 0xFF followed by 0xD8 is the JPEG start
        // marker, so the stored data is JPEG even though a PNG was picked.
        try (InputStream in = new URL(AppConfig.profileImageUrl + name).openStream()) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }

    @Test
    public void noPictureGivesTheToastAndAnUploadErrorRestoresTheButton() throws Exception {
        MainActivity main = MainActivityTest.launch();
        LoginFragmentTest.logIn(main, "demo@example.com", "secret1");
        TestServer.waitFor(() -> ((AppController) main.getApplication()).userId != null);
        EditProfileImageActivity activity = open(main);
        // Captured so that after the failed upload the application's picture name can be shown to
        // be unchanged.
        String before = activity.profileImage;
        // Clicking with nothing picked only shows the toast, and the button stays enabled because
        // no request is sent.
        activity.editButton.performClick();
        assertEquals("Please select an image.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.editButton.isEnabled());

        pick(activity);
        // Switched after picking so that only the upload request meets the failing address.
        AppConfig.setServer("http://127.0.0.1:9/");
        try {
            activity.editButton.performClick();
            // The button is disabled as soon as it is clicked; the error path enables it again,
            // restores the "Edit" label and hides the progress bar.
            assertFalse(activity.editButton.isEnabled());
            TestServer.waitFor(() -> activity.editButton.isEnabled());
            assertEquals("Edit", activity.editButton.getText().toString());
            assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
            assertEquals(before, ((AppController) activity.getApplication()).profileImage);
        } finally {
            TestServer.start();
        }
    }
}
