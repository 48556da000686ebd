/*
 * Robolectric tests of logging in through MainActivity's toolbar menu, together with two helpers
 * that other tests share. logIn fills in and submits the login form, opening it first when needed,
 * and signedIn registers a new user and logs in as that user. The tests check that a good login
 * stores the user in AppController, shows My Account and replaces Login and Register with Account
 * in the menu. They also check that empty, malformed, refused or unreachable logins leave the
 * button usable and store no user.
 */
package app.browse;

import static app.browse.RegisterFragmentTest.shown;
import static app.browse.RegisterFragmentTest.tapMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.View;
import com.lanreza.app.R;
import com.lanreza.app.TestServer;
import com.lanreza.app.activity.MainActivity;
import com.lanreza.app.activity.MainActivityTest;
import com.lanreza.app.app.AppController;
import config.AppConfig;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    /** Types the login form (opened from the menu unless shown) and taps Login. */
    public static LoginFragment logIn(MainActivity activity, String email, String password) {
        // A form that is already shown is reused, so the validation cases below can run one after
        // another on the same form.
        if (!(shown(activity) instanceof LoginFragment)) tapMenu(activity, R.id.menu_toolbar_login);
        LoginFragment form = (LoginFragment) shown(activity);
        form.emailInput.setText(email);
        form.passwordInput.setText(password);
        // The form is returned so callers can watch its button and progress bar after the tap.
        form.loginButton.performClick();
        return form;
    }

    /** A new user, registered and logged in through the menu; My account is shown. */
    public static MainActivity signedIn(String password) throws Exception {
        MainActivity activity = MainActivityTest.launch();
        String email = RegisterFragmentTest.newEmail();
        // Registration is expected to end on the login form; the login step below needs that form,
        // so the test waits for it.
        RegisterFragmentTest.register(activity, "Nora", "Adel", email, password, true);
        TestServer.waitFor(() -> shown(activity) instanceof LoginFragment);
        logIn(activity, email, password);
        // Returns only once My Account is shown, so callers can use the account screen straight
        // away.
        TestServer.waitFor(() -> shown(activity) instanceof AccountFragment);
        return activity;
    }

    /**
     * When logged in, only Account is visible; when logged out, Login and Register are visible and
     * Account is not.
     */
    private static void assertMenu(MainActivity activity, boolean loggedIn) {
        Menu menu = activity.toolbar.getMenu();
        assertEquals(loggedIn, menu.findItem(R.id.menu_toolbar_account).isVisible());
        assertEquals(!loggedIn, menu.findItem(R.id.menu_toolbar_login).isVisible());
        assertEquals(!loggedIn, menu.findItem(R.id.menu_toolbar_register).isVisible());
    }

    @Test
    public void loginKeepsTheUserAndTheMenuThenOffersMyAccount() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        assertMenu(activity, false);
        logIn(activity, "demo@example.com", "secret1");
        TestServer.waitFor(() -> shown(activity) instanceof AccountFragment);
        AppController app = (AppController) activity.getApplication();
        assertEquals("1", app.userId);
        // The four user fields are joined with spaces, so one assertion covers all of them.
        assertEquals("Demo User demo@example.com 0100000000", app.firstName + " " + app.lastName + " " + app.userEmail + " " + app.mobile);
        assertNotNull(app.profileImage);
        assertEquals("My Account", activity.getTitle().toString());
        assertMenu(activity, true);
    }

    @Test
    public void loginChecksInOrderThenARefusalOrNetworkErrorRestoresTheButton() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        // Each row fails a different check, in the order the checks run: missing email, malformed
        // email ("demo@example"), then missing password. The toast is read straight after the tap
        // without waiting, so these checks happen before any request is sent.
        String[][] cases = {
                {"", "secret1", "Please enter your email address."},
                {"demo@example", "secret1", "Please enter a valid email address."},
                {"demo@example.com", "", "Please enter your password."}};
        for (String[] c : cases) {
            LoginFragment form = logIn(activity, c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            assertTrue(form.loginButton.isEnabled());
        }

        LoginFragment form = logIn(activity, "demo@example.com", "wrong-password");
        // The button stays disabled while the request is pending and is enabled again only when
        // the server's refusal arrives.
        assertFalse(form.loginButton.isEnabled());
        TestServer.waitFor(() -> form.loginButton.isEnabled());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Invalid email or password"));
        assertNull(((AppController) activity.getApplication()).userId);
        assertEquals(View.INVISIBLE, form.progressBar.getVisibility());

        // Points the app at an address with nothing listening to test a network error; the finally
        // block starts the server again even if an assertion fails.
        AppConfig.setServer("http://127.0.0.1:9/");
        try {
            logIn(activity, "demo@example.com", "secret1");
            TestServer.waitFor(() -> form.loginButton.isEnabled());
            // After the network error the button must show "Login" again, with no waiting text
            // left on it.
            assertEquals("Login", form.loginButton.getText().toString());
            assertEquals(View.INVISIBLE, form.progressBar.getVisibility());
            assertNull(((AppController) activity.getApplication()).userId);
        } finally {
            TestServer.start();
        }
    }
}
