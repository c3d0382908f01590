/*
 * Checks the invoice list screen against the backend for a signed-in user with one unpaid and one
 * paid factor. The test waits until both rows are bound, then selects each row and presses the pay
 * button. The unpaid row leads to the pay page for that factor's id, and the paid row only leads
 * to a toast. The screen also records the number of factors in SessionManager.
 */
package pw.motori.moto.server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import pw.motori.moto.AppTestSupport;
import pw.motori.moto.R;
import pw.motori.moto.StandInRule;

/** J16: the invoice list, opened from the profile as the app does. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    @Rule
    public final StandInRule servers = new StandInRule();

    @Test
    public void anUnpaidFactorOpensThePayPageAndAPaidOneSaysSo() throws Exception {
        String token = servers.get().backend.addUser("Ann Lee", "ann@site.example", "secret", "usd");
        // The unpaid factor's id is kept because the pay page URL below must end with it.
        int unpaid = servers.get().backend.addFactor(token, 1);
        servers.get().backend.markPaid(servers.get().backend.addFactor(token, 3));
        AppTestSupport.signIn("ann@site.example", token, "premium");
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        // Waits until both items exist and position 1 has a bound view holder, because row()
        // dereferences the holder and would fail on null.
        AppTestSupport.waitFor("the factors", () -> {
            RecyclerView list = payment.findViewById(R.id.recycler_view_factors);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                    && list.findViewHolderForAdapterPosition(1) != null;
        });
        RecyclerView list = payment.findViewById(R.id.recycler_view_factors);
        assertEquals("Pending", text(row(list, 0), R.id.txt_status_plans_r_factors));
        assertEquals("$19.20", text(row(list, 1), R.id.txt_price_plans_r_factors));
        assertEquals(2, SessionManager.getFactorSize());

        // Selecting a row sets which factor the pay button acts on, and it must make that button
        // visible.
        row(list, 0).findViewById(R.id.item_bg_factors).performClick();
        View pay = payment.findViewById(R.id.btn_invoice_payment);
        assertEquals(View.VISIBLE, pay.getVisibility());
        pay.performClick();
        Intent page = shadowOf(payment).getNextStartedActivity();
        assertEquals("http://pay.example/pay/" + unpaid, page.getDataString());

        // row() needs a bound holder at position 1 again before the paid row can be selected.
        AppTestSupport.waitFor("the rows again", () -> list.findViewHolderForAdapterPosition(1) != null);
        row(list, 1).findViewById(R.id.item_bg_factors).performClick();
        pay.performClick();
        assertEquals("This factor is paid !", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the bound row view; a position with no view holder throws here, which is why each
     * use is preceded by a wait.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The id must name a TextView inside the row layout, since the found view is cast without a
     * check.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
