/*
 * Drives the main VPN screen through one Robolectric run: it checks the notification permission
 * request raised during setup, then which screen each header button opens, then the timing of
 * leaving with two backs. AppTestSupport.newProcess runs before the test so that state left by
 * earlier tests does not carry over. Signing in between the two profile clicks is what changes the
 * profile button's target, so the order of those steps matters.
 */
package pw.motori.moto.server;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import pw.motori.moto.AppTestSupport;
import pw.motori.moto.R;

/** J8: VIP, the profile button, the notification permission and leaving with two backs. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    @Before
    public void newProcess() throws Exception {
        AppTestSupport.newProcess();
    }

    @Test
    public void theButtonsOpenTheirScreensAndTwoBacksWithinTwoSecondsLeave() {
        ActivityController<VpnMainActivity> screen = Robolectric.buildActivity(VpnMainActivity.class).setup();
        VpnMainActivity main = screen.get();
        // The permission request is the activity started for result during setup, so it is read
        // before any click queues further intents.
        Intent permission = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", permission.getAction());
        assertTrue(Arrays.asList(permission.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"))
                .contains(Manifest.permission.POST_NOTIFICATIONS));

        main.findViewById(R.id.vip_btn).performClick();
        assertEquals(PremiumActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.ic_profile_btn).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Before signIn stores a session the profile button opens LoginActivity; after it, the
        // same click opens ProfileActivity.
        AppTestSupport.signIn("ann@site.example", "token", "free");
        main.findViewById(R.id.ic_profile_btn).performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.onBackPressed();
        assertEquals("Please back again to exit", ShadowToast.getTextOfLatestToast());
        // 2100 ms is just past the two-second window, so the first back is forgotten and the next
        // back only arms the exit again.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse("a second back after two seconds arms again", main.isFinishing());
        // This back comes within two seconds of the previous one, so it finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        screen.pause().stop().destroy();
        // After destroy, two more seconds of looper time must leave nothing scheduled; a zero next
        // task time means repeating timers were removed with the screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("the timer loops end with the screen", Duration.ZERO,
                shadowOf(getMainLooper()).getNextScheduledTaskTime());
    }
}
