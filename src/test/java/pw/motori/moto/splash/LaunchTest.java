/*
 * Checks the splash screen's first launch and a second launch in the same process. The first
 * launch starts ServerListService and an interstitial load. It opens the main screen only after
 * five seconds of main-looper time and then finishes itself. The second launch skips the wait and
 * brings the main screen to the front. newProcess runs first so the first launch really is the
 * process's first.
 */
package pw.motori.moto.splash;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import pw.motori.moto.AppTestSupport;
import pw.motori.moto.InterstitialApplication;
import pw.motori.moto.e.ServerListService;
import pw.motori.moto.server.VpnMainActivity;

/** J1: the launcher starts the server list fetch and an ad load, then opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Before
    public void newProcess() throws Exception {
        AppTestSupport.newProcess();
    }

    @Test
    public void splashStartsTheFetchAndOpensTheMainScreenAfterFiveSeconds() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();

        // Each getNextStartedService call consumes one queued start, so this call and the next
        // read two different intents.
        Intent fetch = shadowOf(app).getNextStartedService();
        assertEquals(ServerListService.class.getName(), fetch.getComponent().getClassName());
        // The second queued start must carry user_case 1; a missing extra would read as the
        // default 0 and fail.
        assertEquals(1, shadowOf(app).getNextStartedService().getIntExtra("user_case", 0));
        // Idling the looper lets the ad load complete.
        shadowOf(getMainLooper()).idle();
        assertNotNull("the interstitial loaded", InterstitialApplication.mInterstitialAd);

        // Nothing opens before the five seconds run out.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent main = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(VpnMainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // a second launch in the same process goes straight on
        ActivityController<SplashActivity> again = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent direct = shadowOf(again.get()).getNextStartedActivity();
        assertEquals(VpnMainActivity.class.getName(), direct.getComponent().getClassName());
        // The flags must equal FLAG_ACTIVITY_REORDER_TO_FRONT exactly, so an existing main screen
        // is brought forward instead of a new one being stacked.
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, direct.getFlags());
    }
}
