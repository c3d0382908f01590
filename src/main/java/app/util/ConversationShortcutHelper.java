/*
 * Groups one-line static forwarders to platform calls for conversation notification channels,
 * bubble metadata, shortcuts, display cutouts, adaptive icons and GNSS readings. Each method
 * passes its arguments unchanged to the receiver and returns the platform result, keeping no state
 * of its own. Each wrapped call exists only from some Android API level onward, so callers must
 * guard by SDK version.
 */
package app.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Insets;
import android.graphics.drawable.Icon;
import android.location.GnssStatus;
import android.net.Uri;
import android.view.DisplayCutout;

import java.util.List;

public final class ConversationShortcutHelper {
    /**
     * satelliteIndex runs from 0 to getSatelliteCount() minus one; check hasBasebandCn0 first.
     */
    public static float getBasebandCn0(GnssStatus gnssStatus, int satelliteIndex) {
        // Returns the baseband carrier-to-noise density, in dB-Hz, for that satellite.
        return gnssStatus.getBasebandCn0DbHz(satelliteIndex);
    }

    public static Insets getWaterfallInsets(DisplayCutout displayCutout) {
        return displayCutout.getWaterfallInsets();
    }

    public static Icon createAdaptiveIcon(Uri uri) {
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }

    public static String getShortcutId(Notification.BubbleMetadata bubbleMetadata) {
        // Returns null when the bubble metadata was built from a PendingIntent rather than from a
        // shortcut ID.
        return bubbleMetadata.getShortcutId();
    }

    public static String getParentChannelId(NotificationChannel notificationChannel) {
        // Returns null for a channel that is not a conversation channel.
        return notificationChannel.getParentChannelId();
    }

    /**
     * matchFlags is a ShortcutManager match-flag mask; the List comes back without a type
     * parameter.
     */
    public static List getShortcuts(ShortcutManager shortcutManager, int matchFlags) {
        return shortcutManager.getShortcuts(matchFlags);
    }

    public static void setConversationId(NotificationChannel notificationChannel, String parentChannelId, String conversationId) {
        // Marks this channel as the conversation child of the given parent channel. Like other
        // channel setters, this takes effect when the channel is created, not on a channel that is
        // already registered.
        notificationChannel.setConversationId(parentChannelId, conversationId);
    }

    public static void removeLongLivedShortcuts(ShortcutManager shortcutManager, List list) {
        // The list holds shortcut ID strings. The removed shortcuts stop counting as long-lived.
        shortcutManager.removeLongLivedShortcuts(list);
    }

    public static void pushDynamicShortcut(ShortcutManager shortcutManager, ShortcutInfo shortcutInfo) {
        // Publishes or updates a single dynamic shortcut. When the dynamic-shortcut limit is
        // reached, the platform drops the lowest-ranked shortcut to make room.
        shortcutManager.pushDynamicShortcut(shortcutInfo);
    }

    public static boolean isImportantConversation(NotificationChannel notificationChannel) {
        return notificationChannel.isImportantConversation();
    }

    public static boolean isCached(ShortcutInfo shortcutInfo) {
        return shortcutInfo.isCached();
    }

    public static boolean hasBasebandCn0(GnssStatus gnssStatus, int satelliteIndex) {
        // Pairs with getBasebandCn0: read the value only for an index where this returns true.
        return gnssStatus.hasBasebandCn0DbHz(satelliteIndex);
    }

    public static String getConversationId(NotificationChannel notificationChannel) {
        return notificationChannel.getConversationId();
    }
}
