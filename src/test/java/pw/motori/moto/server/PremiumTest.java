/*
 * Exercises the plans screen for a guest and for a signed-in user. A guest sees no invoice section
 * and is pointed to sign in or register. A signed-in user must pick a plan before the add button
 * reacts at all; adding then creates a factor on the backend, updates the on-screen count, and
 * lets the invoice list open PaymentActivity. The toast count is used to prove that a tap on the
 * disabled button did nothing.
 */
package pw.motori.moto.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import pw.motori.moto.AppTestSupport;
import pw.motori.moto.R;
import pw.motori.moto.StandInRule;

/** J15: the plans screen. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    @Rule
    public final StandInRule servers = new StandInRule();

    @Test
    public void guestsArePromptedToSignIn() {
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        assertEquals(View.GONE, premium.findViewById(R.id.lin_factors_premium).getVisibility());
        premium.findViewById(R.id.one_year_btn).performClick();
        assertEquals("Please Login or Register", ShadowToast.getTextOfLatestToast());
        premium.findViewById(R.id.btn_register).performClick();
        assertEquals(RegisterActivity.class.getName(), next(premium));
    }

    @Test
    public void aSignedInUserPicksAPlanAddsItAndThenOpensTheInvoices() throws Exception {
        String token = servers.get().backend.addUser("Ann Lee", "ann@site.example", "secret", "usd");
        AppTestSupport.signIn("ann@site.example", token, "free");
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        premium.findViewById(R.id.btn_invoice_list_premium).performClick();
        // With no factor yet the invoice list button only toasts instead of opening
        // PaymentActivity.
        assertEquals("You have no order yet", ShadowToast.getTextOfLatestToast());

        View oneYear = premium.findViewById(R.id.one_year_btn);
        View add = premium.findViewById(R.id.btn_payment_factor);
        TextView count = premium.findViewById(R.id.txt_factor_count_premium);
        String before = count.getText().toString();
        // The toast count is taken before the tap so an unchanged count shows the add button
        // ignored it.
        int toasts = ShadowToast.shownToastCount();
        tap(add);
        assertEquals("no plan picked yet", toasts, ShadowToast.shownToastCount());
        assertEquals(before, count.getText().toString());

        // Picking the one-year plan makes the add button clickable and swaps both backgrounds to
        // their enabled drawables.
        oneYear.performClick();
        assertTrue(add.isClickable());
        assertEquals(R.drawable.bg_btn_payment_factor_enable, shadowOf(add.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_frame_premium_item_second_enable, shadowOf(oneYear.getBackground()).getCreatedFromResId());

        // The same touch that was ignored before now adds the plan, raising the count from its
        // earlier text to 1.
        tap(add);
        assertEquals("Your plan was added, Please check your Invoice List", ShadowToast.getTextOfLatestToast());
        assertEquals("1", count.getText().toString());
        // The factor is created asynchronously, so the backend is polled until this user has
        // exactly one factor, with plan id 2.
        AppTestSupport.waitFor("the factor", () -> servers.get().backend.factorPlans("ann@site.example").equals(List.of(2)));

        premium.findViewById(R.id.btn_invoice_list_premium).performClick();
        assertEquals(PaymentActivity.class.getName(), next(premium));
    }

    /** A touch down and up, as a finger gives it: unlike performClick it honours setClickable. */
    private static void tap(View view) {
        // Both events use the same down time and the point (1, 1) inside the view; idling the main
        // looper then runs the click that the view posts on ACTION_UP.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Consumes the next started activity and returns its class name; it throws if nothing was
     * started.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
