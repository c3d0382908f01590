package pw.motori.moto.ui

import android.os.CountDownTimer

/**
 * GameTimer - A CountDownTimer for managing game time.
 *
 * @param millis Total time duration for the countdown.
 * @param callback The MainActivity instance to update game state.
 */
class GameTimer(
    millis: Long,
    private val callback: MainActivity
) : CountDownTimer(millis, 50) {

    /**
     * Called every tick of the countdown.
     *
     * @param millisUntilFinished The time remaining in milliseconds.
     */
    override fun onTick(millisUntilFinished: Long) {
        // Update the remaining game time in the MainActivity
        callback.timerMilliseconds = millisUntilFinished
    }

    /**
     * Called when the countdown is finished.
     * Marks the game as no longer in progress.
     */
    override fun onFinish() {
        // Stop the game
        callback.gameIsInProgress = false
    }
}
