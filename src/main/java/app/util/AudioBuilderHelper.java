/*
 * Static one-call wrappers that forward to framework builder setters: a VPN builder is marked
 * unmetered, and audio track and audio attribute builders receive caller-chosen settings.
 */
package app.util;

import android.media.AudioAttributes;
import android.media.AudioTrack;
import android.net.VpnService;

/**
 * Wrappers around audio and VPN builder calls.
 */
public final class AudioBuilderHelper {

    /**
     * The literal false is passed, so the VPN is reported as not metered whatever the caller
     * wants.
     */
    public static void disableMetered(VpnService.Builder builder) {
        builder.setMetered(false);
    }

    public static AudioTrack.Builder applyOffloadedPlayback(AudioTrack.Builder builder, boolean offloadedPlayback) {
        return builder.setOffloadedPlayback(offloadedPlayback);
    }

    public static void applyCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }
}
