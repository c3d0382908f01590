/*
 * Covers the profile screen for a paying user and a non-paying user. The screen loads the user's
 * info and credit from the backend asynchronously, so each test polls until the fields fill before
 * it asserts anything. The user type shown comes from the backend and overwrites the type passed
 * to signIn, which each test sets to the opposite value. The first test also changes the region
 * through a dialog, reopens the screen to see the choice kept, and logs out, which ends the
 * session both locally and on the backend. The second test checks the navigation buttons and shows
 * that the invoice link depends on SessionManager's factor count.
 */
package pw.motori.moto.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;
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
import pw.motori.moto.e.ServerListService;

/** J13: the profile screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public final StandInRule servers = new StandInRule();

    @Test
    public void aPremiumUserSeesTheirPlanChangesRegionAndLogsOut() throws Exception {
        String token = servers.get().backend.addUser("Ann Lee", "ann@site.example", "secret", "usd");
        // A paid factor makes this user premium on the backend even though signIn stores free.
        servers.get().backend.markPaid(servers.get().backend.addFactor(token, 2));
        AppTestSupport.signIn("ann@site.example", token, "free");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        AppTestSupport.waitFor("the info and the credit", () -> text(profile, R.id.txt_have_premium_time).length() > 0
                && text(profile, R.id.txt_full_name).length() > 0);

        assertEquals("Ann Lee", text(profile, R.id.txt_full_name));
        assertEquals("ann@site.example", text(profile, R.id.txt_email_profile));
        assertEquals("All countries (USD)", text(profile, R.id.txt_currency_profile));
        assertEquals("Premium", text(profile, R.id.txt_user_type_profile));
        // Only the format of the premium date is checked, as four digits, two digits and two
        // digits separated by dashes.
        assertTrue(text(profile, R.id.txt_have_premium_time).matches("\\d{4}-\\d{2}-\\d{2}"));
        assertEquals(R.drawable.one_year,
                shadowOf(((ImageView) profile.findViewById(R.id.ic_profile_image)).getDrawable()).getCreatedFromResId());
        assertEquals("premium", SessionManager.getKeyUserType());
        // Loading the profile also starts ServerListService.
        assertNotNull(AppTestSupport.nextStartedService(ServerListService.class));

        profile.findViewById(R.id.ic_change_currency_profile).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_ch_region_europe_euro).performClick();
        // Right after the pick the label carries a Region: prefix, while a freshly opened screen
        // shows the stored region without it, so the second screen's text proves the choice was
        // kept.
        assertEquals("Region: Europe (Euro)", text(profile, R.id.txt_currency_profile));
        ProfileActivity again = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        AppTestSupport.waitFor("the stored region", () -> text(again, R.id.txt_currency_profile).equals("Europe (Euro)"));

        profile.findViewById(R.id.btn_logout_profile).performClick();
        // Logout completes asynchronously, so the test waits for the activity to finish before it
        // checks the local and backend sessions.
        AppTestSupport.waitFor("the logout", () -> profile.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SessionManager.getInstance(RuntimeEnvironment.getApplication()).isLoggedIn());
        assertFalse(servers.get().backend.isSession(token));
    }

    @Test
    public void aFreeUserSeesFreeAndTheInvoicesOpenOnlyWithAFactor() throws Exception {
        String token = servers.get().backend.addUser("Bob Ray", "bob@site.example", "secret", "lira");
        // Signed in as premium, but this user has no paid factor, so the screen must correct the
        // type to free.
        AppTestSupport.signIn("bob@site.example", token, "premium");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        AppTestSupport.waitFor("the credit", () -> text(profile, R.id.txt_have_premium_time).length() > 0
                && text(profile, R.id.txt_currency_profile).length() > 0);
        assertEquals("Free", text(profile, R.id.txt_user_type_profile));
        assertEquals("Turkey (Lira)", text(profile, R.id.txt_currency_profile));
        assertEquals(R.drawable.ic_user,
                shadowOf(((ImageView) profile.findViewById(R.id.ic_profile_image)).getDrawable()).getCreatedFromResId());
        assertEquals("free", SessionManager.getKeyUserType());

        // With a factor count of zero the invoice link only toasts.
        profile.findViewById(R.id.txt_check_invoice_list_profile).performClick();
        assertEquals("You have no order yet", ShadowToast.getTextOfLatestToast());
        profile.findViewById(R.id.btn_change_password_profile).performClick();
        assertEquals(ChangePasswordActivity.class.getName(), next(profile));
        profile.findViewById(R.id.btn_buy_subscription_profile).performClick();
        assertEquals(PremiumActivity.class.getName(), next(profile));
        // Setting the factor count to 1 directly is enough for the same link to open
        // PaymentActivity.
        SessionManager.getInstance(profile).factorSize(1);
        profile.findViewById(R.id.txt_check_invoice_list_profile).performClick();
        assertEquals(PaymentActivity.class.getName(), next(profile));
    }

    /**
     * Consumes the next started activity and returns its class name.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The id must name a TextView, since the found view is cast without a check.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
