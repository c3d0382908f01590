/*
 * Shows the splash layout, loads preference handles and, when a network is connected, starts
 * ServerListService with the extra user_case set to 1. It then hands off to VpnMainActivity.
 * init_data must run before do_next, because it assigns splash_sharedPreferences, which do_next
 * checks before doing anything. The static splashLoaded flag picks the hand-off path. On the first
 * pass in the process, a 2.5 s delayed task opens VpnMainActivity. On later passes,
 * VpnMainActivity is brought forward at once and this screen finishes.
 */
package pw.motori.moto.Splash_Module;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import pw.motori.moto.R;
import pw.motori.moto.e.ServerListService;
import pw.motori.moto.server.VpnMainActivity;
import pw.motori.moto.util.NetworkUtils;

/**
 * Launch screen. The first launch in a process waits 2.5 s before opening VpnMainActivity; later
 * launches in the same process forward to it at once.
 */
public class Splash extends AppCompatActivity {
    /**
     * Static, so it outlives this activity instance and stays true for the rest of the process
     * once the first delayed hand-off has been scheduled.
     */
    private static boolean splashLoaded = false;
    SharedPreferences splash_sharedPreferences;
    /**
     * Read from the DATA preferences only while a VPN connection is active; otherwise it keeps its
     * previous value, which starts at 0.
     */
    public static int FirstScreenCounter_Value = 0;
    public String Protocol = "";
    /**
     * Static handle to the default preferences, assigned in init_data and assigned again in
     * do_next.
     */
    public static SharedPreferences global_sharedPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        init_data();
        do_next();
        // Separate from do_next: when a network is connected, ServerListService is started here
        // with user_case 1. An IllegalStateException from startService is printed and the splash
        // flow continues.
        if(isNetworkAvailable()) {
            try{
                Intent intent = new Intent(this, ServerListService.class);
                intent.putExtra("user_case", 1);
                startService(intent);
            }catch (IllegalStateException e){
                e.printStackTrace();
            }
        }
        if (!splashLoaded) {
            setContentView(R.layout.activity_splash);
            int secondsDelayed = 1;
            // secondsDelayed * 2500 gives 1 * 2500 = 2500 ms before openMainScreen runs.
            new Handler().postDelayed(() -> {
                openMainScreen();
                finish();
            }, secondsDelayed * 2500);
            // Set after posting, so a Splash created again in this process skips the delay and
            // takes the else branch.
            splashLoaded = true;
        }
       else {
            Intent goToMainActivity = new Intent(Splash.this, VpnMainActivity.class);
            // An existing VpnMainActivity is brought to the front instead of a new one being stacked.
            goToMainActivity.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(goToMainActivity);
            finish();
        }
        // Hides the navigation bar and lets the window extend past the screen decor limits; this
        // runs on both branches, after the hand-off has already been started.
        int UI_OPTIONS = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        getWindow().getDecorView().setSystemUiVisibility(UI_OPTIONS);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
    @Override
    public void onDestroy() {
        super.onDestroy(); }
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network this returns null, and the check then yields false instead of a
        // NullPointerException.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    /**
     * Starts VpnMainActivity without FLAG_ACTIVITY_REORDER_TO_FRONT, unlike the else branch in
     * onCreate.
     */
    private void openMainScreen() {
        Intent goToMainActivity = new Intent(Splash.this, VpnMainActivity.class);
        startActivity(goToMainActivity);
        finish();
    }
    /**
     * Relies on init_data having set splash_sharedPreferences. With a VPN active, it only
     * reassigns the default preferences, posted through runOnUiThread. Without one, it reassigns
     * them directly and, if a network is connected, starts ServerListService with user_case 1.
     */
    private void do_next(){
        if(splash_sharedPreferences != null) {
            if (NetworkUtils.isVpnConnectionActive()) {
                runOnUiThread(() -> Splash.global_sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()));
            } else {
                Splash.global_sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                if(isNetworkAvailable()) {
                    try {
                        Intent intent = new Intent(Splash.this, ServerListService.class);
                        intent.putExtra("user_case", 1);
                        startService(intent);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    /**
     * Must run first in onCreate, because it sets both preference handles used later.
     * firstscreen_counter_value is read only while NetworkUtils reports an active VPN connection,
     * and it defaults to 0 when the key is absent.
     */
    private void init_data(){
        global_sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        splash_sharedPreferences = this.getSharedPreferences("DATA",MODE_PRIVATE);
        if(NetworkUtils.isVpnConnectionActive()) {
            if(splash_sharedPreferences !=null) {
                FirstScreenCounter_Value = splash_sharedPreferences.getInt("firstscreen_counter_value", 0);
            }
        }
    }
}
