/*
 * Re-posts itself every second on the handler and splits MainActivity.seconds into hours, minutes
 * and secs. It shows the result in tvTimerState while running is true.
 */
package pw.motori.moto.ui

import android.os.Handler
import java.util.Locale

class SecondsTicker(
    private val callback: MainActivity,
    private val handler: Handler) : Runnable {

    override fun run() {


        // For 3725 seconds: 1 hour, 125 / 60 = 2 minutes and 5 secs, shown as 01:02:05.
        callback.hours = callback.seconds / 3600
        callback.minutes = (callback.seconds % 3600) / 60
        callback.secs = callback.seconds % 60

        // Format the seconds into 00:00:00 format.
        val time = String.format(
            Locale.getDefault(),
            "%02d:%02d:%02d", callback.hours,
            callback.minutes, callback.secs)


        // If running is true, increment the seconds variable.
        if (callback.running) {
            // The label gets the time formatted before this increment, so it lags seconds by one.
            callback.seconds++
            callback.binding.tvTimerState.text = time.toString()
        }

        handler.postDelayed(this, 1000)
    }
}
