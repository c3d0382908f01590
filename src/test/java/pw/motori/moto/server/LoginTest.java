/*
 * Works through LoginActivity with a user added to the backend in StandInServers. Empty fields are
 * refused by field errors without a request. A wrong password gets a toast after the backend
 * refuses it, with the loader hidden again and no session stored. The right password opens
 * ProfileActivity and stores a token the backend knows as a live session.
 */
package pw.motori.moto.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import pw.motori.moto.AppTestSupport;
import pw.motori.moto.R;
import pw.motori.moto.StandInRule;

/** J10: signing in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public final StandInRule servers = new StandInRule();

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefusedAndAGoodLoginOpensTheProfile() throws Exception {
        // The user must exist before the login request; addUser stores the password the test then
        // types.
        servers.get().backend.addUser("Ann Lee", "ann@site.example", "secret", "usd");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText email = login.findViewById(R.id.edt_email_sign_in);
        EditText password = login.findViewById(R.id.edt_password_sign_in);
        View signIn = login.findViewById(R.id.btn_sign_in);

        // The email field is checked first, and the password field only once the email field is
        // filled.
        signIn.performClick();
        assertEquals("Please enter your Email", email.getError().toString());
        email.setText("ann@site.example");
        signIn.performClick();
        assertEquals("Please enter your password", password.getError().toString());

        password.setText("wrong");
        signIn.performClick();
        // The refusal comes back in the background, so the test waits for its toast before
        // checking the loader and the session.
        AppTestSupport.waitFor("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("Please check email and password", ShadowToast.getTextOfLatestToast());
        // The loader is shown during the request; GONE here means it was hidden again after the
        // refusal.
        assertEquals(View.GONE, login.findViewById(R.id.loader_two).getVisibility());
        assertFalse(SessionManager.getInstance(RuntimeEnvironment.getApplication()).isLoggedIn());

        password.setText("secret");
        signIn.performClick();
        // The activity finishes only after a successful answer, so waiting on isFinishing also
        // waits for the session to be stored.
        AppTestSupport.waitFor("the profile", () -> login.isFinishing());
        Intent profile = shadowOf(login).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertTrue(SessionManager.getInstance(RuntimeEnvironment.getApplication()).isLoggedIn());
        // The stored key token must be one that the backend issued as a session, not just a
        // non-empty value.
        assertTrue(servers.get().backend.isSession(SessionManager.getKeyToken()));
    }
}
