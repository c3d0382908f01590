package pw.motori.moto.ui

import android.os.Handler

class MillisTicker(
    private val callback: MainActivity,
    private val handler: Handler) : Runnable {

    override fun run() {
        // Once millis reach 99, wrap the counter back to 0.
        if (callback.ms >= 99) {
            callback.ms = 0
        }
        // If running is true, increment the milliseconds variable.
        if (callback.running) {
            callback.ms++
        }
        // ms counts handler passes, so its rate depends on how often the looper runs them.
        handler.postDelayed(this, 1)
    }
}
