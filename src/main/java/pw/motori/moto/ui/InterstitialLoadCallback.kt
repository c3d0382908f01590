package pw.motori.moto.ui

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * InterstitialLoadCallback - Handles callback for loading interstitial ads.
 *
 * @param callback The MainActivity instance to update ad states.
 */
class InterstitialLoadCallback(private val callback: MainActivity) : InterstitialAdLoadCallback() {

    /**
     * Called when an interstitial ad fails to load.
     *
     * @param adError The error object representing the failure to load.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Reset the interstitial ad and update ad loading state
        callback.interstitialAd = null
        // The loading flag is cleared on both outcomes, so it only marks a load that is still
        // pending.
        callback.adIsLoading = false
    }

    /**
     * Called when an interstitial ad is successfully loaded.
     *
     * @param interstitialAd The loaded interstitial ad.
     */
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // Set the interstitial ad reference and update ad loading state
        callback.interstitialAd = interstitialAd
        // A successful load stores the ad for later display.
        callback.adIsLoading = false
    }
}
