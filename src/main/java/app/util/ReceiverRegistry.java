package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Flag 4 is Context.RECEIVER_NOT_EXPORTED, so only system and same-app broadcasts reach these
 * receivers.
 */
public final class ReceiverRegistry {

    /**
     * A null receiver only returns the current sticky broadcast matching the filter, or null if
     * there is none.
     */
    public static Intent registerStickyFilter(Context context, IntentFilter intentFilter) {
        return context.registerReceiver(null, intentFilter, 4);
    }

    public static void registerReceiverNoResult(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        context.registerReceiver(broadcastReceiver, intentFilter, 4);
    }

    public static Intent registerReceiverWithFlags(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        return context.registerReceiver(broadcastReceiver, intentFilter, 4);
    }
}
