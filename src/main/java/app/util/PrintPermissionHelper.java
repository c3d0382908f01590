/*
 * Two forwarding shims: a self-permission check for one fixed permission, and a duplex-mode setter
 * on a print attributes builder.
 */
package app.util;

import android.content.Context;
import android.print.PrintAttributes;

/**
 * Tiny print/permission shims.
 */
public final class PrintPermissionHelper {

    /**
     * The result is PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED, not a boolean.
     */
    public static int checkUpdateDeviceStatsPermission(Context context) {
        return context.checkSelfPermission("android.permission.UPDATE_DEVICE_STATS");
    }

    public static void applyDuplexMode(PrintAttributes.Builder builder, int duplexMode) {
        builder.setDuplexMode(duplexMode);
    }
}
