/*
 * Returns the lowest volume index the music stream accepts, as reported by the given audio
 * manager.
 */
package app.util;

import android.media.AudioManager;

public final class AudioVolumeHelper {

    public static int getMusicMinVolume(AudioManager audioManager) {
        return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }
}
