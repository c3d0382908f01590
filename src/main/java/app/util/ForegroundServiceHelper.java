/*
 * Starts the intent's service as a foreground service; the framework call needs API 26 or later.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

/**
 * Tiny wrapper for {@link Context#startForegroundService(Intent)}/Android O+.
 */
public final class ForegroundServiceHelper {

    public static void startForegroundSafely(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
