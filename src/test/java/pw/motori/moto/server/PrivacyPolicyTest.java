/*
 * Opens the privacy policy screen, checks that its WebView loaded the policy URL, and checks that
 * the toolbar's up arrow finishes the activity.
 */
package pw.motori.moto.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ImageButton;
import androidx.appcompat.widget.Toolbar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import pw.motori.moto.R;

/** J18: the privacy policy page. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {
    @Test
    public void thePolicyPageLoadsAndTheUpArrowGoesBack() {
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        WebView page = policy.findViewById(R.id.privacy_policy);
        assertEquals("https://www.service.example/privacy", shadowOf(page).getLastLoadedUrl());
        Toolbar toolbar = policy.findViewById(R.id.toolbarpolicy);
        // The navigation button is found by type: every ImageButton child of the toolbar is
        // clicked, and one of them must finish the screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(policy.isFinishing());
    }
}
