/*
 * Submits ForgotPasswordActivity three times: empty, with a malformed address, and with the
 * address of a user added to the backend. The first two are refused by field errors without a
 * request. The third waits for the backend's answer, then checks the toast and the return to the
 * login screen.
 */
package pw.motori.moto.server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import pw.motori.moto.AppTestSupport;
import pw.motori.moto.R;
import pw.motori.moto.StandInRule;

/** J12: asking for a new password. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    @Rule
    public final StandInRule servers = new StandInRule();

    @Test
    public void anInvalidEmailIsRefusedAndAKnownOneGetsANewPassword() throws Exception {
        // The user must exist in the backend before the submit, since only a known address gets
        // the success answer.
        servers.get().backend.addUser("Ann Lee", "ann@site.example", "secret", "usd");
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        EditText email = forgot.findViewById(R.id.edt_email_fgp);

        // An empty field gives the first error, and a value with no dot after the @ gives the
        // second; neither leads to a request.
        forgot.findViewById(R.id.btn_submit_forgot_password).performClick();
        assertEquals("Please enter your Email", email.getError().toString());
        email.setText("ann@site");
        forgot.findViewById(R.id.btn_submit_forgot_password).performClick();
        assertEquals("Please enter valid email address", email.getError().toString());

        email.setText("ann@site.example");
        forgot.findViewById(R.id.btn_submit_forgot_password).performClick();
        // The screen finishes and toasts once the answer arrives, and the wait covers both, in
        // whatever order they happen.
        AppTestSupport.waitFor("the answer", () -> forgot.isFinishing() && ShadowToast.getLatestToast() != null);
        assertEquals("An email with a new password has been sent to you", ShadowToast.getTextOfLatestToast());
        // The finished screen starts LoginActivity, and getNextStartedActivity returns that
        // intent.
        assertEquals(LoginActivity.class.getName(), shadowOf(forgot).getNextStartedActivity().getComponent().getClassName());
    }
}
