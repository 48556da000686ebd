/*
 * Drives the register form in a Robolectric MainActivity against the local test server. tapMenu
 * opens screens through the toolbar, shown reads whichever fragment fills the main container, and
 * register fills every field and taps the button, opening the form only when it is not already
 * shown. The tests check that a good form ends on the login screen, that each validation message
 * appears in field order with nothing sent, and that a taken email or an unreachable server puts
 * the button back to its idle state.
 */
package app.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.lanreza.app.R;
import com.lanreza.app.TestServer;
import com.lanreza.app.activity.MainActivity;
import com.lanreza.app.activity.MainActivityTest;
import config.AppConfig;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterFragmentTest {
    @Before
    public void startServer() throws Exception {
        // Starts the server on the first call only; later calls just reset the app's server
        // setting, which undoes an unreachable address left by an earlier test.
        TestServer.start();
    }

    /** Taps a toolbar menu item as the user does. */
    public static void tapMenu(MainActivity activity, int id) {
        // Passes the toolbar's own MenuItem to the activity's handler; findItem returns null for
        // an id that is not in the toolbar menu.
        activity.onOptionsItemSelected(activity.toolbar.getMenu().findItem(id));
        // The fragment transaction the handler commits runs on the main looper, so idling it is
        // what makes the new screen visible to shown().
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Fragment shown(MainActivity activity) {
        return activity.fragmentManager.findFragmentById(R.id.mainActivityRelativeLayoutContainer);
    }

    public static String newEmail() {
        // nanoTime keeps each address distinct within a run, so a registration never collides with
        // an email an earlier test already registered on the shared server.
        return "g" + System.nanoTime() + "@example.com";
    }

    /** Types the register form (opened from the menu) and taps Register. */
    public static RegisterFragment register(MainActivity activity, String first, String last, String email, String password, boolean terms) {
        // Reuses a form that is already open, so the validation test can loop over its cases on
        // one fragment instance without reopening the screen.
        if (!(shown(activity) instanceof RegisterFragment)) tapMenu(activity, R.id.menu_toolbar_register);
        RegisterFragment form = (RegisterFragment) shown(activity);
        form.firstNameField.setText(first);
        form.lastNameField.setText(last);
        form.emailField.setText(email);
        form.passwordField.setText(password);
        form.termsCheckBox.setChecked(terms);
        // The tests read the validation toast right after this call, with no looper idling, so the
        // checks must complete inside the click.
        form.registerButton.performClick();
        return form;
    }

    @Test
    public void registerSendsTheFormThenShowsTheLoginScreen() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        register(activity, "Nora", "Adel", newEmail(), "secret9", true);
        // waitFor idles the main looper until the condition holds, for at most 15 seconds, so the
        // server reply and the switch to the login screen get delivered.
        TestServer.waitFor(() -> shown(activity) instanceof LoginFragment);
        assertEquals("You have successfully registered.", ShadowToast.getTextOfLatestToast());
        assertEquals("Login", activity.getTitle().toString());
    }

    @Test
    public void registerChecksRunInOrderAndNothingIsSentUntilAllPass() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        String email = newEmail();
        // Each row is first name, last name, email, password and expected toast, and breaks only
        // the first check that should fail; row 3 also has an empty password, yet the email
        // message must win, which pins down the order.
        String[][] cases = {
                {"", "Adel", email, "secret9", "Please enter your first name."},
                {"Nora", "", email, "secret9", "Please enter your last name."},
                {"Nora", "Adel", "", "", "Please enter your email address."},
                {"Nora", "Adel", "nora@example", "secret9", "Please enter a valid email address."},
                {"Nora", "Adel", email, "", "Please enter your password."},
                {"Nora", "Adel", email, "12345", "Your password should be at least 6 characters."},
                {"Nora", "Adel", email, "123456", "Please check the terms of service."}};
        for (String[] c : cases) {
            // terms is false in every row, so the last row passes all field checks and fails only
            // on the checkbox.
            RegisterFragment form = register(activity, c[0], c[1], c[2], c[3], false);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
            // An enabled button shows that no request started, since a sent request disables it,
            // as the next test's "Please wait..." state shows.
            assertTrue(form.registerButton.isEnabled());
        }
        // Had the unchecked-terms tap been sent, this email would now be taken.
        register(activity, "Nora", "Adel", email, "123456", true);
        TestServer.waitFor(() -> shown(activity) instanceof LoginFragment);
    }

    @Test
    public void aTakenEmailOrANetworkErrorRestoresTheRegisterButton() throws Exception {
        MainActivity activity = MainActivityTest.launch();
        RegisterFragment form = register(activity, "Nora", "Adel", "demo@example.com", "secret9", true);
        // Read right after the click, before any idling, this catches the state while the request
        // is in flight.
        assertEquals("Please wait...", form.registerButton.getText().toString());
        TestServer.waitFor(() -> form.registerButton.isEnabled());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("This email is already registered"));
        assertEquals("Register", form.registerButton.getText().toString());
        assertEquals(View.INVISIBLE, form.progressBar.getVisibility());

        // An unreachable loopback address makes the next request fail at the network level instead
        // of with a server answer.
        AppConfig.setServer("http://127.0.0.1:9/");
        try {
            register(activity, "Nora", "Adel", newEmail(), "secret9", true);
            TestServer.waitFor(() -> form.registerButton.isEnabled());
            assertEquals("Register", form.registerButton.getText().toString());
            // Identity check: after the failure the same form instance is still the one shown, so
            // the screen did not move.
            assertTrue(shown(activity) == form);
        } finally {
            // In finally so the server setting is restored even when an assertion fails.
            TestServer.start();
        }
    }
}
