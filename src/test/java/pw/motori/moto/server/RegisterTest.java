/*
 * Walks the registration screen through field validation, a region choice, a refused duplicate
 * email and a successful sign-up, then checks the path where the server is unreachable. Validation
 * errors are set on the failing EditText, and only the first failing field is checked each time.
 * Server answers arrive asynchronously, either as a toast or as the screen finishing and opening
 * the profile. A successful registration leaves SessionManager holding the new user, with the
 * picked region as the currency and a token the backend accepts.
 */
package pw.motori.moto.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import pw.motori.moto.AppTestSupport;
import pw.motori.moto.R;
import pw.motori.moto.StandInRule;
import pw.motori.moto.model.UserProfile;

/** J11: registering. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @Rule
    public final StandInRule servers = new StandInRule();

    @Test
    public void validationRegionATakenEmailThenSuccess() throws Exception {
        servers.get().backend.addUser("Bob Ray", "taken@site.example", "secret", "usd");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Button region = register.findViewById(R.id.btn_region_sign_up);
        assertEquals("Region: All countries (USD)", region.getText().toString());

        // Submitting with every field empty flags the first name first.
        register.findViewById(R.id.btn_sign_up).performClick();
        assertEquals("Please enter your first name",
                ((EditText) register.findViewById(R.id.edt_first_name_sign_up)).getError().toString());
        type(register, R.id.edt_first_name_sign_up, "Ann");
        type(register, R.id.edt_last_name_sign_up, "Lee");
        type(register, R.id.edt_email_sign_up, "ann@site");
        type(register, R.id.edt_password_sign_up, "secret");
        // Every field now passes except the email, so the error moves to the email field.
        register.findViewById(R.id.btn_sign_up).performClick();
        assertEquals("Please enter valid email address",
                ((EditText) register.findViewById(R.id.edt_email_sign_up)).getError().toString());

        region.performClick();
        // Picking a region sets the button text without the Region: prefix shown at first; the
        // pick later becomes the user's currency, euro.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_region_europe_euro).performClick();
        assertEquals("Europe (Euro)", region.getText().toString());

        type(register, R.id.edt_email_sign_up, "taken@site.example");
        register.findViewById(R.id.btn_sign_up).performClick();
        // The refusal arrives as a toast once the request completes, so the test waits for any
        // toast before reading its text.
        AppTestSupport.waitFor("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("The email has already been taken", ShadowToast.getTextOfLatestToast());

        type(register, R.id.edt_email_sign_up, "ann@site.example");
        register.findViewById(R.id.btn_sign_up).performClick();
        // Success finishes the screen and opens ProfileActivity, so the test waits on isFinishing.
        AppTestSupport.waitFor("the profile", () -> register.isFinishing());
        assertEquals(ProfileActivity.class.getName(),
                shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        UserProfile user = SessionManager.getInstance(RuntimeEnvironment.getApplication()).getUser();
        assertEquals("Ann Lee", user.getFullName());
        assertEquals("euro", user.getCurrency());
        // The token saved by SessionManager must be a live session on the backend.
        assertTrue(servers.get().backend.isSession(SessionManager.getKeyToken()));
    }

    @Test
    public void anUnreachableServerIsToldAndBackWorksAgain() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.edt_first_name_sign_up, "Ann");
        type(register, R.id.edt_last_name_sign_up, "Lee");
        type(register, R.id.edt_email_sign_up, "ann@site.example");
        type(register, R.id.edt_password_sign_up, "secret");
        // The servers are closed before submitting, so the request cannot connect.
        servers.get().close();
        register.findViewById(R.id.btn_sign_up).performClick();
        AppTestSupport.waitFor("the failure", () -> ShadowToast.getLatestToast() != null);
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        // After the failure the loader must be hidden again and back must still finish the screen,
        // so a failed request leaves nothing blocking.
        assertEquals(View.GONE, register.findViewById(R.id.loader_three).getVisibility());
        register.onBackPressed();
        assertTrue(register.isFinishing());
    }

    /**
     * The id must name an EditText, since the found view is cast without a check.
     */
    static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
