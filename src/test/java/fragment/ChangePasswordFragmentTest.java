/*
 * Tests the change password form inside MainActivity. open goes from the account menu to the form,
 * and submit fills the three fields and clicks. A valid change returns to the account screen with
 * a toast. Invalid input is rejected in a fixed order without a request. A wrong old password
 * keeps the form, and a network error shows the message fragment while the form's button and
 * progress bar are restored.
 */
package fragment;

import static app.browse.RegisterFragmentTest.shown;
import static app.browse.RegisterFragmentTest.tapMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import app.browse.AccountFragment;
import app.browse.LoginFragmentTest;
import app.browse.MessageFragment;
import com.lanreza.app.R;
import com.lanreza.app.TestServer;
import com.lanreza.app.activity.MainActivity;
import config.AppConfig;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordFragmentTest {
    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    /** My account from the menu, then its Change password button. */
    static ChangePasswordFragment open(MainActivity activity) throws Exception {
        tapMenu(activity, R.id.menu_toolbar_account);
        activity.findViewById(R.id.btn_account_change_password).performClick();
        // The fragment is swapped in asynchronously, so the test waits until the container shows
        // it.
        TestServer.waitFor(() -> shown(activity) instanceof ChangePasswordFragment);
        return (ChangePasswordFragment) shown(activity);
    }

    /**
     * Does not wait; callers check the toast straight away or wait for the response themselves.
     */
    static void submit(ChangePasswordFragment form, String old, String password, String confirm) {
        form.oldPasswordInput.setText(old);
        form.newPasswordInput.setText(password);
        form.confirmPasswordInput.setText(confirm);
        form.submitButton.performClick();
    }

    @Test
    public void changePasswordSendsTheNewOneAndGoesBackToMyAccount() throws Exception {
        MainActivity activity = LoginFragmentTest.signedIn("secret9");
        submit(open(activity), "secret9", "secret10", "secret10");
        TestServer.waitFor(() -> shown(activity) instanceof AccountFragment);
        assertEquals("Your password has been changed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changePasswordChecksInOrderThenAWrongOldPasswordOrNetworkErrorRestoresTheButton() throws Exception {
        MainActivity activity = LoginFragmentTest.signedIn("secret9");
        ChangePasswordFragment form = open(activity);
        // Each row holds old, new, confirm and the toast, and each fails only its own check.
        // "12345" has 5 characters against the 6 required, and "Secret10" differs from "secret10"
        // only in case, so the comparison is case-sensitive.
        String[][] cases = {
                {"", "secret10", "secret10", "Please enter old password."},
                {"secret9", "", "secret10", "Please enter your new password."},
                {"secret9", "12345", "12345", "Your new password should be at least 6 characters."},
                {"secret9", "secret10", "", "Please enter confirm new password."},
                {"secret9", "secret10", "Secret10", "New password does not matches with confirm password."}};
        for (String[] c : cases) {
            submit(form, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            // An enabled button after each case shows that no request was started.
            assertTrue(form.submitButton.isEnabled());
        }

        // This passes every local check, so the server rejects it; the button returns with the
        // "Change" label and the form stays shown.
        submit(form, "wrong-old", "secret10", "secret10");
        TestServer.waitFor(() -> form.changeButton.isEnabled());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("The old password is not correct"));
        assertEquals("Change", form.changeButton.getText().toString());
        // Identity, not type: the very same form instance must still be displayed.
        assertTrue(shown(activity) == form);

        // The request fails at this address; a message fragment is shown, and the form's button
        // and progress bar are restored.
        AppConfig.setServer("http://127.0.0.1:9/");
        try {
            submit(form, "secret9", "secret10", "secret10");
            TestServer.waitFor(() -> shown(activity) instanceof MessageFragment);
            assertTrue(form.changeButton.isEnabled());
            assertEquals(View.INVISIBLE, form.progressBar.getVisibility());
        } finally {
            TestServer.start();
        }
    }
}
