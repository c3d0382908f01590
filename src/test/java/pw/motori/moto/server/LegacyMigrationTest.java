/*
 * Seeds pref_legacy_servers in the default shared preferences before the main screen starts, then
 * checks the one-time migration. Valid links are imported and reload the list, the key is deleted
 * and a toast is shown. Data with no importable link gives a failure toast. A second launch, with
 * the key gone, shows no toast at all.
 */
package pw.motori.moto.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import pw.motori.moto.AppTestSupport;
import pw.motori.moto.StandInRule;

/** J9: share links an earlier version left behind are imported once, with a toast. */
@RunWith(RobolectricTestRunner.class)
public class LegacyMigrationTest {
    @Rule
    public final StandInRule servers = new StandInRule();

    @Test
    public void oldLinksImportAndReloadTheListThenTheNextLaunchShowsNothing() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // One line is a vless link and the other is not; commit writes the value before the screen
        // reads it.
        prefs.edit().putString("pref_legacy_servers", "vless://old@127.0.0.1:8443#Old\nnot a link").commit();

        VpnMainActivity main = AppTestSupport.mainScreenWithServers().get();
        AppTestSupport.waitFor("the migration", () -> ShadowToast.getLatestToast() != null);
        assertEquals("Old servers imported", ShadowToast.getTextOfLatestToast());
        // Three rows are the list that mainScreenWithServers loaded plus the one vless line, so
        // the non-link line added nothing.
        assertEquals(3, main.getMainViewModel().getServerList().size());
        // The key is removed after import, which is what keeps a second launch from importing
        // again.
        assertFalse(prefs.contains("pref_legacy_servers"));

        // The latest toast is cleared, so any toast seen below would have to come from the second
        // launch.
        ShadowToast.reset();
        Robolectric.buildActivity(VpnMainActivity.class).setup();
        // The sleep and the drained looper give any background migration time to post a toast
        // before the null check.
        Thread.sleep(300);
        AppTestSupport.waitFor("the looper", () -> true);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void oldDataWithoutLinksReportsTheFailure() throws Exception {
        // A value with no link in it at all leads to the failure toast in place of the success
        // one.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_legacy_servers", "nothing to import").commit();
        AppTestSupport.mainScreenWithServers();
        AppTestSupport.waitFor("the migration", () -> ShadowToast.getLatestToast() != null);
        assertEquals("Importing the old servers failed", ShadowToast.getTextOfLatestToast());
    }
}
