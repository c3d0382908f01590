/*
 * Tests the server list dialog on the main screen for a guest and for a premium user. The dialog
 * opens only while a network is active. A guest sees two free servers and a buy button, and a
 * premium user sees four servers without the button. Picking a row stores that server's guid under
 * SELECTED_SERVER in MMKV, updates the host labels and closes the dialog. For a guest the pick
 * also shows the loaded interstitial, which clears InterstitialApplication.mInterstitialAd. The
 * connection service starts once when VPN consent is already given, and not at all in the premium
 * test, which gives no consent.
 */
package pw.motori.moto.server;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.mmkv.MMKV;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;
import pw.motori.moto.AppTestSupport;
import pw.motori.moto.InterstitialApplication;
import pw.motori.moto.R;
import pw.motori.moto.StandInRule;
import pw.motori.moto.service.V2RayProxyOnlyService;
import pw.motori.moto.util.MmkvManager;

/** J4: the server list dialog, and picking a server from it. */
@RunWith(RobolectricTestRunner.class)
public class ServerListDialogTest {
    @Rule
    public final StandInRule servers = new StandInRule();

    @Test
    public void aGuestPicksAServerWhichIsStoredStartedAndShownWithAnAd() throws Exception {
        VpnMainActivity main = AppTestSupport.mainScreenWithServers().get();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // The original network info is saved before it is removed, so it can be restored after the
        // list button is shown to toast instead of opening a dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.findViewById(R.id.v_ray_list).performClick();
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        main.findViewById(R.id.v_ray_list).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Free servers", text(dialog.findViewById(R.id.txt_label_free_premium_server)));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_buy_subscription_server_list).getVisibility());
        // Waits for the interstitial to load so that the pick below has an ad to show.
        AppTestSupport.waitFor("the ad", () -> InterstitialApplication.mInterstitialAd != null);

        RecyclerView rows = dialog.findViewById(R.id.recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        ShadowVpnService.setPrepareResult(null); // VPN consent given before
        // The info container is the part of a row that selects the server.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.info_container).performClick();

        // Dialog row 1 must match guid 1 of the stored server list, so the rows follow the list's
        // order.
        String picked = MmkvManager.INSTANCE.decodeServerList().get(1);
        assertEquals(picked, MMKV.mmkvWithID("MAIN", MMKV.MULTI_PROCESS_MODE).decodeString("SELECTED_SERVER"));
        // Showing the ad clears the static field, so null here means it was shown.
        assertNull("the ad was shown", InterstitialApplication.mInterstitialAd);
        assertFalse(dialog.isShowing());
        assertEquals("Netherlands", text(main.findViewById(R.id.text_host)));
        assertEquals("Amsterdam - V2Ray", text(main.findViewById(R.id.text_sub_host)));
        AppTestSupport.waitFor("the connection service",
                () -> AppTestSupport.nextStartedService(V2RayProxyOnlyService.class) != null);
        // The start was consumed by the wait above; after the sleep and idle give any delayed
        // start time to run, null proves the service started only once.
        Thread.sleep(600);
        shadowOf(getMainLooper()).idle();
        assertNull("started once", AppTestSupport.nextStartedService(V2RayProxyOnlyService.class));
    }

    @Test
    public void premiumUsersSeeThePremiumLabelAndNoAdWhenPicking() throws Exception {
        String token = servers.get().backend.addUser("Ann Lee", "ann@site.example", "secret", "usd");
        servers.get().backend.markPaid(servers.get().backend.addFactor(token, 1));
        AppTestSupport.signIn("ann@site.example", token, "premium");
        VpnMainActivity main = AppTestSupport.mainScreenWithServers().get();
        // The ad is loaded first so that finding it still set after the pick shows premium picks
        // skip it.
        AppTestSupport.waitFor("the ad", () -> InterstitialApplication.mInterstitialAd != null);

        main.findViewById(R.id.ic_server_list_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Premium servers", text(dialog.findViewById(R.id.txt_label_free_premium_server)));
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_buy_subscription_server_list).getVisibility());
        RecyclerView rows = dialog.findViewById(R.id.recycler_view);
        assertEquals(4, rows.getAdapter().getItemCount());
        // Position 3 has no view holder until it is scrolled into view and laid out, so the test
        // waits for it before clicking.
        rows.scrollToPosition(3);
        AppTestSupport.waitFor("the last row", () -> rows.findViewHolderForAdapterPosition(3) != null);
        rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.info_container).performClick();

        assertNotNull("no ad for premium users", InterstitialApplication.mInterstitialAd);
        Thread.sleep(600);
        shadowOf(getMainLooper()).idle();
        // Unlike the guest test this one never sets the VPN prepare result, and after the same
        // wait no service may have started.
        assertNull("nothing starts before VPN consent", AppTestSupport.nextStartedService(V2RayProxyOnlyService.class));
        assertEquals("Japan", text(main.findViewById(R.id.text_host)));
        // The selection is still stored and shown even though nothing connects.
        assertTrue(MmkvManager.INSTANCE.decodeServerList().get(3)
                .equals(MMKV.mmkvWithID("MAIN", MMKV.MULTI_PROCESS_MODE).decodeString("SELECTED_SERVER")));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
