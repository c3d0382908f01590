/*
 * Signs a user into the backend in StandInServers, then submits pairs of passwords on
 * ChangePasswordActivity. A mismatch gives a toast. A matching pair changes the stored password,
 * ends the backend session and the local session, and opens the login screen. Empty and short
 * inputs are refused by field errors in a fixed order, and nothing is sent to the backend in those
 * cases.
 */
package pw.motori.moto.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import org.junit.Before;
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

/** J14: changing the password, which ends the session. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    @Rule
    public final StandInRule servers = new StandInRule();

    private ChangePasswordActivity screen;
    private String token;

    /**
     * The rule's before has already run at this point, so the backend is up; the screen is built
     * after signIn so it starts with a session.
     */
    @Before
    public void signIn() throws Exception {
        token = servers.get().backend.addUser("Ann Lee", "ann@site.example", "secret", "usd");
        AppTestSupport.signIn("ann@site.example", token, "free");
        screen = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
    }

    @Test
    public void aMismatchIsRefusedThenTheNewPasswordIsSetAndTheUserLoggedOut() throws Exception {
        // The two fields differ by one letter, so this is refused with a toast and not with a
        // field error.
        submit("newpass", "newpas");
        assertEquals("Password Not matching", ShadowToast.getTextOfLatestToast());

        submit("newpass", "newpass");
        // The screen finishes only after the backend has answered, so waiting on isFinishing makes
        // the checks below see the server side done.
        AppTestSupport.waitFor("the logout", () -> screen.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("newpass", servers.get().backend.passwordOf("ann@site.example"));
        // Both the backend session for this token and the local session must be gone after the
        // change.
        assertFalse(servers.get().backend.isSession(token));
        assertFalse(SessionManager.getInstance(RuntimeEnvironment.getApplication()).isLoggedIn());
    }

    @Test
    public void emptyFieldsAndAShortPasswordAreRefusedInOrder() throws Exception {
        // The checks run in order: new password first, then the retyped one, then the length, so
        // each submit brings up exactly the next error.
        submit("", "");
        assertEquals("Please enter your New Password", error(R.id.edt_new_password_chp));
        submit("abc", "");
        assertEquals("Please enter your Re-Type Password", error(R.id.edt_retype_password_chp));
        // Three characters match but fail the length rule; with four or fewer the request is never
        // sent.
        submit("abc", "abc");
        assertEquals("Your password must be more than 4 character", error(R.id.edt_new_password_chp));
        // The sleep and the drained looper give a request time to arrive if one had been sent, so
        // the unchanged password and the absence of navigation really show that none was.
        Thread.sleep(300);
        AppTestSupport.waitFor("the looper", () -> true);
        assertEquals("secret", servers.get().backend.passwordOf("ann@site.example"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * Sets both fields, then clicks; a click with no text set submits empty strings.
     */
    private void submit(String password, String retyped) {
        ((EditText) screen.findViewById(R.id.edt_new_password_chp)).setText(password);
        ((EditText) screen.findViewById(R.id.edt_retype_password_chp)).setText(retyped);
        screen.findViewById(R.id.btn_change_password_chp).performClick();
    }

    /**
     * error reads the field's error text; it throws a NullPointerException if the field shows no
     * error.
     */
    private String error(int id) {
        return ((EditText) screen.findViewById(id)).getError().toString();
    }
}
