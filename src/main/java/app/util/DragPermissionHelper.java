/*
 * Forwards two platform permission queries: drag-and-drop URI access for an activity, and whether
 * cleartext traffic is allowed for a host.
 */
package app.util;

import android.app.Activity;
import android.security.NetworkSecurityPolicy;
import android.view.DragEvent;

public final class DragPermissionHelper {
    public static void requestDragPermissions(Activity activity, DragEvent dragEvent) {
        activity.requestDragAndDropPermissions(dragEvent);
    }

    /**
     * Returns the network security configuration's decision for that host name.
     */
    public static boolean isCleartextPermitted(NetworkSecurityPolicy networkSecurityPolicy, String hostname) {
        return networkSecurityPolicy.isCleartextTrafficPermitted(hostname);
    }
}
