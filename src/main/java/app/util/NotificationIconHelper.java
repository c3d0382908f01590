/*
 * Reads where an Icon comes from, and reads or writes a NotificationChannelGroup's description and
 * blocked state, each with one platform call.
 */
package app.util;

import android.app.NotificationChannelGroup;
import android.graphics.drawable.Icon;
import android.net.Uri;

public final class NotificationIconHelper {
    public static int getResourceId(Icon icon) {
        // Valid only for resource icons, so check getType first; for other icon types the platform
        // call throws.
        return icon.getResId();
    }

    public static Uri getUri(Icon icon) {
        // Valid only for URI-based icon types and, like getResourceId, should be gated by getType.
        return icon.getUri();
    }

    public static String getResPackage(Icon icon) {
        return icon.getResPackage();
    }

    public static String getDescription(NotificationChannelGroup notificationChannelGroup) {
        return notificationChannelGroup.getDescription();
    }

    public static void setDescription(NotificationChannelGroup notificationChannelGroup, String description) {
        notificationChannelGroup.setDescription(description);
    }

    public static boolean isBlocked(NotificationChannelGroup notificationChannelGroup) {
        // Reflects whether the user has blocked every channel in the group.
        return notificationChannelGroup.isBlocked();
    }

    public static int getType(Icon icon) {
        return icon.getType();
    }
}
