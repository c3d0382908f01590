/*
 * Runs the app end to end under Robolectric, standing in for Android at each step the app hands to
 * the system. It builds the splash activity and starts the list service the splash queued. It
 * waits for the service to write list_cache, then runs the main looper until the splash starts the
 * next screen, and builds that screen from the same intent. It prints the visible texts of the
 * splash, the main screen and the server list dialog, and saves the main screen as a PNG. Each
 * step needs the previous one: the main screen expects the cached list to be there.
 */
package pw.motori.moto;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import pw.motori.moto.e.ServerListService;
import pw.motori.moto.server.VpnMainActivity;
import pw.motori.moto.splash.SplashActivity;
import standin.StandInServers;

/**
 * The start command (README), not part of the test run: starts the stand-in servers, launches the
 * app from its launcher as Android would, runs the service the splash starts, follows the screen
 * it opens, prints each screen's visible texts and writes target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Try-with-resources closes the servers even when a step below throws.
        try (StandInServers servers = StandInServers.start()) {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            print("splash", splash.getWindow().getDecorView());

            // Robolectric records a startService call but never runs the service, so the intent
            // the splash queued is taken and the service is created and started by hand.
            Intent fetch = AppTestSupport.nextStartedService(ServerListService.class);
            Robolectric.buildService(ServerListService.class, fetch).create().startCommand(0, 1);
            // The main screen reads the cached list, so nothing goes on until the service has
            // stored it under list_cache.
            AppTestSupport.waitFor("the server list", () -> AppTestSupport.serverCache().contains("list_cache"));

            // Runs every main-looper task due within five seconds of virtual time, which includes
            // the step where the splash starts its next activity; with less time
            // getNextStartedActivity would return null.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
            Intent next = shadowOf(splash).getNextStartedActivity();
            // Built from the splash's own intent, so the main screen sees the same extras it would
            // on a device.
            VpnMainActivity main = Robolectric.buildActivity(VpnMainActivity.class, next).setup().get();
            shadowOf(getMainLooper()).idle();
            View screen = main.getWindow().getDecorView();
            print("main screen", screen);
            screenshot(screen, "target/main-screen.png");
            System.out.println("main screen -> target/main-screen.png");

            // The click opens a dialog, and getLatestDialog returns the most recently created one;
            // the idle lets it finish laying out before its texts are read.
            main.findViewById(R.id.v_ray_list).performClick();
            Dialog list = ShadowDialog.getLatestDialog();
            shadowOf(getMainLooper()).idle();
            print("server list", list.getWindow().getDecorView());
        }
    }

    /**
     * Drains the main looper first, so that posted UI updates and layout are done before the tree
     * is walked.
     */
    private static void print(String name, View root) {
        shadowOf(getMainLooper()).idle();
        System.out.println("== " + name);
        printTexts(root);
    }

    /** Texts of the TextViews (buttons included) that are shown and have a size, as drawn. */
    private static void printTexts(View view) {
        // Walks the tree depth first in child order. Hidden TextViews and TextViews that have not
        // been laid out (zero width or height) are left out.
        if (view instanceof TextView && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0) {
            TextView text = (TextView) view;
            // Passes the text through the view's transformation method, if it has one, so that
            // all-caps labels and masked fields print as they are drawn.
            CharSequence shown = text.getTransformationMethod() == null
                    ? text.getText() : text.getTransformationMethod().getTransformation(text.getText(), text);
            if (shown.length() > 0) {
                System.out.println("   " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Draws the view (real pixels in the NATIVE graphics mode) into a PNG. */
    private static void screenshot(View view, String path) throws IOException {
        // The bitmap takes the view's laid-out size; a view with zero width or height would make
        // createBitmap throw, so this has to run after setup and an idle.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
