/*
 * Robolectric tests that drive the edit-profile form inside MainActivity against a local
 * TestServer, which is started again before each test. The open helper reaches the form from the
 * account screen, and submit fills the three fields and clicks submit. The first test submits new
 * data and then checks every place it should appear. The second test checks the message for each
 * empty field, then points the app at an address that does not answer and checks that the form
 * recovers.
 */
package fragment;

import static app.browse.RegisterFragmentTest.shown;
import static app.browse.RegisterFragmentTest.tapMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import app.browse.AccountFragment;
import app.browse.LoginFragmentTest;
import app.browse.MessageFragment;
import com.lanreza.app.R;
import com.lanreza.app.TestServer;
import com.lanreza.app.activity.MainActivity;
import com.lanreza.app.app.AppController;
import config.AppConfig;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditProfileFragmentTest {
    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    /** My account from the menu, then its Edit profile button. */
    static EditProfileFragment open(MainActivity activity) throws Exception {
        tapMenu(activity, R.id.menu_toolbar_account);
        activity.findViewById(R.id.btn_account_edit_profile).performClick();
        // Waits until the shown fragment is the form, so the cast below cannot fail on another
        // fragment.
        TestServer.waitFor(() -> shown(activity) instanceof EditProfileFragment);
        return (EditProfileFragment) shown(activity);
    }

    static void submit(EditProfileFragment form, String first, String last, String mobile) {
        form.firstNameInput.setText(first);
        form.lastNameInput.setText(last);
        form.mobileInput.setText(mobile);
        form.submitButton.performClick();
    }

    @Test
    public void editProfileKeepsTheNewNamesAndGoesBackToMyAccount() throws Exception {
        // The signed-in account is expected to hold the names Nora Adel, which are checked as the
        // form's prefilled values.
        MainActivity activity = LoginFragmentTest.signedIn("secret9");
        EditProfileFragment form = open(activity);
        assertEquals("Nora", form.firstNameInput.getText().toString());
        assertEquals("Adel", form.lastNameInput.getText().toString());
        submit(form, "Noura", "Adly", "0100000009");
        TestServer.waitFor(() -> shown(activity) instanceof AccountFragment);
        assertEquals("Your profile has been edited.", ShadowToast.getTextOfLatestToast());
        AppController app = (AppController) activity.getApplication();
        // Joins the two names held by the application so they can be compared with the displayed
        // name in one string.
        assertEquals("Noura Adly", app.firstName + " " + app.lastName);
        assertEquals("Noura Adly", ((TextView) activity.findViewById(R.id.tv_account_name)).getText().toString());
        // The form is opened again from the account screen, and its prefilled mobile number shows
        // that the new number was kept.
        assertEquals("0100000009", open(activity).mobileInput.getText().toString());
    }

    @Test
    public void editProfileChecksInOrderThenANetworkErrorRestoresTheButton() throws Exception {
        MainActivity activity = LoginFragmentTest.signedIn("secret9");
        EditProfileFragment form = open(activity);
        // Each row leaves one field empty: first name, last name, mobile, and gives the toast
        // expected for it.
        String[][] cases = {
                {"", "Adel", "0100000009", "Please enter your first name."},
                {"Nora", "", "0100000009", "Please enter your last name."},
                {"Nora", "Adel", "", "Please enter your mobile number."}};
        for (String[] c : cases) {
            submit(form, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            assertTrue(form.submitButton.isEnabled());
        }

        // With the server moved, the submit below ends on a MessageFragment instead of
        // AccountFragment.
        AppConfig.setServer("http://127.0.0.1:9/");
        try {
            submit(form, "Noura", "Adly", "0100000009");
            TestServer.waitFor(() -> shown(activity) instanceof MessageFragment);
            assertTrue(form.editButton.isEnabled());
            assertEquals("Edit", form.editButton.getText().toString());
            assertEquals(View.INVISIBLE, form.progressBar.getVisibility());
            // The failed submit must not change the first name that the application holds.
            assertEquals("Nora", ((AppController) activity.getApplication()).firstName);
        } finally {
            // Placed in finally so the server is started again even when an assertion above fails.
            TestServer.start();
        }
    }
}
