/*
 * Drives the main screen's connect button, its proxy-mode button and its connection-test label,
 * and plays Android for each step the app hands to the system. VpnService consent is answered
 * through ShadowVpnService. Service starts are taken from the recorded intents and run with
 * Robolectric. The selection is written straight into the MAIN MMKV store, the same key the app
 * reads. Each test waits for the view model's isRunning value before checking the state views, the
 * timer and the test label.
 */
package pw.motori.moto.server;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.tencent.mmkv.MMKV;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVpnService;
import pw.motori.moto.AppTestSupport;
import pw.motori.moto.R;
import pw.motori.moto.StandInRule;
import pw.motori.moto.service.V2RayProxyOnlyService;
import pw.motori.moto.service.V2RayTestService;
import pw.motori.moto.util.MmkvManager;

/** J5, J6 and J19: connect and disconnect through the proxy service, and test the connection. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {
    @Rule
    public final StandInRule servers = new StandInRule();

    @Test
    public void connectAfterVpnConsentThenDisconnect() throws Exception {
        // The screen comes with the server list loaded, which select needs: rows 0 and 1 are read
        // from it below.
        VpnMainActivity main = AppTestSupport.mainScreenWithServers().get();
        select(0);
        // A non-null prepare result makes VpnService.prepare report that consent is still needed,
        // so the app has to launch that intent for a result before it starts anything.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        main.findViewById(R.id.fab).performClick();
        Intent consent = consentRequest(main);
        assertEquals("android.net.vpn.PREPARE", consent.getAction());
        assertNull("nothing starts before consent", AppTestSupport.nextStartedService(V2RayProxyOnlyService.class));

        // Answers the consent request with RESULT_OK, as the system would when the user accepts;
        // only after that does the app queue the proxy service.
        shadowOf(main).receiveResult(consent, Activity.RESULT_OK, null);
        // The controller is kept so that the stop can be checked on the same service instance and
        // then destroyed.
        ServiceController<V2RayProxyOnlyService> service = runConnectionService();
        AppTestSupport.waitFor("running", () -> Boolean.TRUE.equals(main.getMainViewModel().isRunning().getValue()));
        assertEquals(R.drawable.ic_light_on, drawable(main, R.id.light_top_state));
        assertEquals(R.drawable.ic_light_off, drawable(main, R.id.light_down_state));
        assertEquals("Connected, tap to check the connection", text(main, R.id.tv_test_state));
        assertEquals(View.GONE, main.findViewById(R.id.ic_emoji_state).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_timer_state).getVisibility());
        // Advances only the main looper's virtual clock, so the timer's posted ticks run without
        // the test waiting in real time.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:00:02", text(main, R.id.tv_timer_state));

        // A click while running sends the stop, and the service stops itself. Robolectric then
        // needs destroy to be called by hand before the running state turns false.
        main.findViewById(R.id.fab).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue("the stop message stops the service", shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        AppTestSupport.waitFor("stopped", () -> Boolean.FALSE.equals(main.getMainViewModel().isRunning().getValue()));
        assertEquals(R.drawable.ic_light_off, drawable(main, R.id.light_top_state));
        assertEquals(R.drawable.ic_light_disconnect, drawable(main, R.id.light_down_state));
        assertEquals("Not connected", text(main, R.id.tv_test_state));
        assertEquals(View.GONE, main.findViewById(R.id.tv_timer_state).getVisibility());
    }

    @Test
    public void proxyModeStartsWithoutConsentButNotWithoutASelection() throws Exception {
        VpnMainActivity main = AppTestSupport.mainScreenWithServers().get();
        // Proxy mode is read from the SETTING store, and it is set after the screen is built,
        // right before the click that uses it.
        MMKV.mmkvWithID("SETTING", MMKV.MULTI_PROCESS_MODE).encode("pref_mode", "Proxy");
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));

        // With no server selected, this click starts nothing.
        main.findViewById(R.id.fabB).performClick();
        assertNull(AppTestSupport.nextStartedService(V2RayProxyOnlyService.class));

        select(1);
        main.findViewById(R.id.fabB).performClick();
        // A prepare result is set, yet no consent is asked for in proxy mode, and the service is
        // queued straight away.
        assertNull(consentRequest(main));
        runConnectionService();
        AppTestSupport.waitFor("running", () -> Boolean.TRUE.equals(main.getMainViewModel().isRunning().getValue()));
    }

    @Test
    public void theConnectionTestMeasuresTheSelectedServersDelayOnlyWhileRunning() throws Exception {
        VpnMainActivity main = AppTestSupport.mainScreenWithServers().get();
        // While not connected, the test label fails at once and no test service is queued.
        main.findViewById(R.id.tv_test_state).performClick();
        assertEquals("Connection Fail: not connected", text(main, R.id.tv_test_state));
        assertNull(AppTestSupport.nextStartedService(V2RayTestService.class));

        select(0); // 127.0.0.1:80, where the stand-in HTTP server listens
        main.findViewById(R.id.fab).performClick();
        runConnectionService();
        AppTestSupport.waitFor("running", () -> Boolean.TRUE.equals(main.getMainViewModel().isRunning().getValue()));
        main.findViewById(R.id.tv_test_state).performClick();
        // The label reads Testing… from the click until V2RayTestService has run and reported
        // back.
        assertEquals("Testing…", text(main, R.id.tv_test_state));
        runTestService();
        AppTestSupport.waitFor("the delay", () -> text(main, R.id.tv_test_state).startsWith("Connection Successfully: "));

        // Binding port 0 gets a free port from the OS, and closing the socket leaves that port
        // with nothing listening, so the connection test gets no answer.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        main.importServerConfig("vless://id@127.0.0.1:" + closedPort + "#closed", "");
        List<String> guids = MmkvManager.INSTANCE.decodeServerList();
        // The imported server is taken to be the last entry of the list, and it becomes the
        // selection directly, with no reconnect.
        MMKV.mmkvWithID("MAIN", MMKV.MULTI_PROCESS_MODE).encode("SELECTED_SERVER", guids.get(guids.size() - 1));
        main.findViewById(R.id.tv_test_state).performClick();
        runTestService();
        AppTestSupport.waitFor("the failure", () -> text(main, R.id.tv_test_state).equals(
                "Connection Fail: the server does not answer"));
    }

    /**
     * select writes the row's guid under SELECTED_SERVER in the MAIN store; a row past the end of
     * the list throws IndexOutOfBoundsException.
     */
    private static void select(int row) {
        String guid = MmkvManager.INSTANCE.decodeServerList().get(row);
        MMKV.mmkvWithID("MAIN", MMKV.MULTI_PROCESS_MODE).encode("SELECTED_SERVER", guid);
    }

    /** The VPN consent the activity asked for, passing over its notification permission request. */
    private static Intent consentRequest(Activity activity) {
        // Each getNextStartedActivityForResult call consumes one recorded request. Permission
        // requests are skipped until the first other request, and null comes back when none is
        // left.
        for (ShadowActivity.IntentForResult request; (request = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(request.intent.getAction())) {
                return request.intent;
            }
        }
        return null;
    }

    /** Plays Android: runs the connection service the app started. */
    private static ServiceController<V2RayProxyOnlyService> runConnectionService() {
        // Takes the intent the app queued, so the service runs with the extras the app gave it.
        Intent intent = AppTestSupport.nextStartedService(V2RayProxyOnlyService.class);
        return Robolectric.buildService(V2RayProxyOnlyService.class, intent).create().startCommand(0, 1);
    }

    private static void runTestService() {
        Intent intent = AppTestSupport.nextStartedService(V2RayTestService.class);
        Robolectric.buildService(V2RayTestService.class, intent).create().startCommand(0, 1);
    }

    private static int drawable(Activity activity, int id) {
        // getCreatedFromResId gives the resource id the ImageView's drawable was loaded from, so
        // the state can be compared with R.drawable ids.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
