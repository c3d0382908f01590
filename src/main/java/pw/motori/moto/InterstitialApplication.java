/*
 * Application subclass that enables multidex, stores the application context in a static field and
 * keeps requesting interstitial ads so that one is ready to show. onCreate stores the context and
 * starts the first load; the load callbacks write the static mInterstitialAd, which other code can
 * read and show. Dismissing a shown ad, or a failure to show it, starts the next load.
 */
package pw.motori.moto;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialApplication extends MultiDexApplication {
    /**
     * Null until onCreate runs; loadInterstitialAd reads it, so a load started before then throws
     * NullPointerException.
     */
    private static Context mContext;
    public static int launchCount = 1;
    public static InterstitialAd mInterstitialAd = null;

    public static Context getContext() {
        return mContext;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes in secondary dex files can load for any
        // later code.
        MultiDex.install(this);

    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before loadInterstitialAd, which obtains its context through getContext.
        mContext = getApplicationContext();
        loadInterstitialAd();

    }

    /**
     * mInterstitialAd holds at most one ready ad. It is null while loading, after a failed load,
     * and once an ad has been shown or has failed to show.
     */
    public static void loadInterstitialAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getContext(), getContext().getString(R.string.toast_iaid_servers),adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // The field was already cleared when the ad showed, so this only
                                // requests the next ad.
                                loadInterstitialAd();
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                Log.d("TAG", "The ad failed to show.");
                                // The spent ad is dropped and a fresh one requested.
                                mInterstitialAd = null;
                                loadInterstitialAd();
                            }
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared once the ad is on screen, so a null check elsewhere will
                                // not offer the same ad again.
                                mInterstitialAd = null;
                            }
                        });
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // No new request is made after a failed load, so the field stays null
                        // until loadInterstitialAd is called again.
                        mInterstitialAd = null;
                    }
                });
    }
}
