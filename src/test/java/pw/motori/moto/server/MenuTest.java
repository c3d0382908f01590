/*
 * Opens the two menu dialogs of VpnMainActivity and clicks their items. Each intent started is
 * read back with getNextStartedActivity, which consumes the intents one at a time in the order the
 * clicks made them. The rating dialog is walked with a breadth-first find to reach its field, its
 * rating bar and its button. The feedback must reach the backend, and the dialog must close.
 */
package pw.motori.moto.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import pw.motori.moto.AppTestSupport;
import pw.motori.moto.R;
import pw.motori.moto.StandInRule;

/** J7: the menu dialogs (menu icon and settings button). */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @Rule
    public final StandInRule servers = new StandInRule();

    @Test
    public void theMenuSharesTheAppAndOpensTheOtherScreensAndLinks() {
        VpnMainActivity main = Robolectric.buildActivity(VpnMainActivity.class).setup().get();
        // The menu icon shows a dialog, and getLatestDialog returns the most recently created one.
        main.findViewById(R.id.menu_icon).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());

        // Sharing starts an ACTION_SEND intent whose EXTRA_TEXT is the fixed share message.
        menu.findViewById(R.id.ic_share).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Download Moto VPN : https://play.google.com/store/apps/details?id=pw.motori.moto",
                share.getStringExtra(Intent.EXTRA_TEXT));
        menu.findViewById(R.id.aboutUs).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.privacyPolicy).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.txt_telegram_menu).performClick();
        assertEquals("tg://resolve?domain=examplechannel", shadowOf(main).getNextStartedActivity().getDataString());
        // The last link is pinned to one package through setPackage, so the test checks that
        // package as well as the link.
        menu.findViewById(R.id.txt_instagram_menu).performClick();
        Intent instagram = shadowOf(main).getNextStartedActivity();
        assertEquals("https://instagram.com/exampleaccount", instagram.getDataString());
        assertEquals("com.instagram.android", instagram.getPackage());
    }

    @Test
    public void aLowRatingFromTheSettingsMenuPostsItsFeedback() throws Exception {
        VpnMainActivity main = Robolectric.buildActivity(VpnMainActivity.class).setup().get();
        // The settings button opens one dialog, and its rate item opens a second; getLatestDialog
        // then returns the rating dialog.
        main.findViewById(R.id.ic_settings_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnRateMotori).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        View content = rating.getWindow().getDecorView();
        EditText feedback = find(content, EditText.class);
        // The feedback field stays hidden until a rating is given.
        assertEquals(View.GONE, feedback.getVisibility());

        // A rating of 2 makes the feedback field visible.
        find(content, RatingBar.class).setRating(2f);
        assertEquals(View.VISIBLE, feedback.getVisibility());
        feedback.setText("More servers in Asia, please");
        // find returns the first Button in breadth-first order, so this relies on the submit
        // button being the first one the walk reaches.
        find(content, Button.class).performClick();

        // The post is sent in the background, so the test waits until the backend has stored
        // something.
        AppTestSupport.waitFor("the feedback", () -> !servers.get().backend.feedback().isEmpty());
        assertEquals(List.of("More servers in Asia, please"), servers.get().backend.feedback());
        assertTrue(!rating.isShowing());
    }

    /**
     * Breadth-first from the given view: it returns the first view of the given type by level,
     * then child order, and throws AssertionError when the tree holds none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        List<View> pending = new ArrayList<>(List.of(view));
        while (!pending.isEmpty()) {
            View next = pending.remove(0);
            if (type.isInstance(next)) {
                return type.cast(next);
            }
            if (next instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) next).getChildCount(); i++) {
                    pending.add(((ViewGroup) next).getChildAt(i));
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
