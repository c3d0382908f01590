/*
 * Forwards single calls to Notification builders and a NotificationChannel for contextual actions,
 * bubbles and locus IDs. It also offers one Context service bind that takes an Executor.
 */
package app.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.content.LocusId;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

public final class NotificationBuilderHelper {
    public static void setActionContextual(Notification.Action.Builder builder, boolean contextual) {
        builder.setContextual(contextual);
    }

    public static void setBubbleMetadata(Notification.Builder builder, Notification.BubbleMetadata bubbleMetadata) {
        builder.setBubbleMetadata(bubbleMetadata);
    }

    public static void setLocusId(Notification.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static void setAllowSystemContextualActions(Notification.Builder builder, boolean allowed) {
        // When false, the system does not add its own generated contextual actions, such as smart
        // replies, to this notification.
        builder.setAllowSystemGeneratedContextualActions(allowed);
    }

    public static boolean canChannelBubble(NotificationChannel notificationChannel) {
        return notificationChannel.canBubble();
    }

    public static boolean bindServiceWithExecutor(Context context, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        // The platform overload takes its arguments in a different order from this method: intent,
        // flags, executor, then connection. ServiceConnection callbacks run on the given executor.
        // The result is true when the system is bringing up the service.
        return context.bindService(intent, flags, executor, serviceConnection);
    }
}
