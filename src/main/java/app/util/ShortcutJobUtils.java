/*
 * Forwards single calls to ShortcutManager and JobInfo.Builder: creating result intents,
 * requesting pins and checking pin support for shortcuts, plus battery-not-low and storage-not-low
 * constraints for jobs.
 */
package app.util;

import android.app.job.JobInfo;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

/**
 * Static wrappers around shortcut and job-scheduling framework calls.
 */
public final class ShortcutJobUtils {

    public static Intent createResultIntent(ShortcutManager manager, ShortcutInfo info) {
        return manager.createShortcutResultIntent(info);
    }

    public static void setBatteryNotLowRequired(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }

    /**
     * Pair with isPinShortcutSupported; true means only that the request reached the launcher, and
     * the optional sender fires after the shortcut is actually pinned.
     */
    public static boolean requestPin(ShortcutManager manager, ShortcutInfo info, IntentSender sender) {
        return manager.requestPinShortcut(info, sender);
    }

    public static boolean isPinShortcutSupported(ShortcutManager manager) {
        return manager.isRequestPinShortcutSupported();
    }

    public static void setStorageNotLowRequired(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }
}
