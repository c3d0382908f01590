/*
 * Drives AboutActivity by clicking its views and reads each result from Robolectric's records. The
 * records are the clipboard and the latest toast, the intents the activity started, and the latest
 * dialog. The version row shows its dialog only on the fifth tap, so the test counts taps to that
 * point.
 */
package pw.motori.moto.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import pw.motori.moto.AppTestSupport;
import pw.motori.moto.R;

/** J17: the about screen. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    @Before
    public void newProcess() throws Exception {
        // Resets app state before each test; no servers are started here, since the about screen
        // makes no request.
        AppTestSupport.newProcess();
    }

    @Test
    public void aRowIsCopiedTheLinksOpenAndFiveVersionTapsShowTheCredit() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Clicking the email row puts the address on the system clipboard and shows a confirming
        // toast; both are read back here.
        about.findViewById(R.id.btn_email_about).performClick();
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("info@acme-connect.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Email Copied!", ShadowToast.getTextOfLatestToast());

        // Each link row starts a view intent, and getNextStartedActivity consumes it, so each
        // assert checks the intent of the click just before it.
        about.findViewById(R.id.ic_website_about).performClick();
        assertEquals("https://site.example", shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.ic_telegram_about).performClick();
        assertEquals("tg://resolve?domain=ExampleChannel", shadowOf(about).getNextStartedActivity().getDataString());

        View version = about.findViewById(R.id.btn_version_about);
        // Four taps must not show anything; getLatestDialog is null because no dialog has been
        // created in this test yet.
        for (int tap = 1; tap <= 4; tap++) {
            version.performClick();
        }
        assertNull(ShadowDialog.getLatestDialog());
        // The fifth tap is the one that shows the credit dialog.
        version.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
