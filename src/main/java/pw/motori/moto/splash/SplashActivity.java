/*
 * Shows a splash screen, starts the server-list service, and then opens the main VPN screen. When
 * a network is connected, it also preloads an interstitial ad and asks the service again with a
 * user_case extra. The first launch in a process waits five seconds on a Handler before moving on.
 * Any later launch in the same process goes to the main screen at once and finishes the splash.
 */
package pw.motori.moto.splash;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import pw.motori.moto.InterstitialApplication;
import pw.motori.moto.R;
import pw.motori.moto.e.ServerListService;
import pw.motori.moto.server.VpnMainActivity;

public class SplashActivity extends AppCompatActivity {
    public String Protocol = "";
    /**
     * Being static, this flag survives the activity being destroyed and created again, and is
     * reset only when the process starts over.
     */
    private static boolean splashLoaded = false;
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        // This first start has no extras. The second start, below, runs only when a network is
        // available.
        startService(new Intent(this, ServerListService.class));

        if (isNetworkAvailable()) {
            InterstitialApplication.loadInterstitialAd();
            try {
                Intent getServers = new Intent(this, ServerListService.class);
                getServers.putExtra("user_case", 1);
                startService(getServers);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        // The splash delay is shown only once per process; later launches go straight to the main screen.
        if (!splashLoaded) {
            setContentView(R.layout.activity_splash);
            int secondsDelayed = 5;
            // The no-argument Handler posts to this thread's looper. The delay is 5 * 1000L = 5000
            // ms, and leaving the splash before then cancels it.
            handler.postDelayed(() -> {
                openMainScreen();
                finish();
            }, secondsDelayed * 1000L);
            // Set right after posting, so any later onCreate in this process takes the else
            // branch, even if the delayed jump has not fired yet.
            splashLoaded = true;

        } else {
            Intent goToMainActivity = new Intent(SplashActivity.this, VpnMainActivity.class);
            // REORDER_TO_FRONT brings an existing VpnMainActivity in the task to the front rather
            // than stacking a new copy.
            goToMainActivity.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(goToMainActivity);
            finish();
        }

        // Hides the navigation bar and lets the window extend past the screen decorations.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    private void openMainScreen() {
        startActivity(new Intent(this, VpnMainActivity.class));
        finish();
    }

    private boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so the null check
        // comes before isConnected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every callback and message still queued on this handler, including
        // the delayed jump to the main screen.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public static String DOMAIN_TK = ".tk/";
    public static String DOMAIN_ML = ".ml/";
    public static String DOMAIN_GA = ".ga/";
    public static String DOMAIN_CF = ".cf/";
    public static String DOMAIN_GQ = ".gq/";
    public static String URL_SCHEME = "http://";
    public static String SERVERS_PATH = "api/v2/servers-free";
    public static String SERVER_PREFIX = "mot20";
    public static String SERVER_KEY = "moto2020";
    public static String VPN_PROFILE = "vpnmotori";

    public static int RETRY_COUNT = 3;
}
