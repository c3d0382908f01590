/*
 * Clears MainActivity.interstitialAd on every full-screen ad event, so a shown ad is never reused.
 * Showing or dismissing the ad also calls loadAd to request a new one.
 */
package pw.motori.moto.ui

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialContentCallback(private val callback: MainActivity) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        callback.interstitialAd = null
        callback.loadAd()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // A failed show clears the ad but requests no replacement here.
        callback.interstitialAd = null
    }

    override fun onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        callback.interstitialAd = null
        callback.loadAd()
    }
}
