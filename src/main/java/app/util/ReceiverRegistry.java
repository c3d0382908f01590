/*
 * Wraps Context.registerReceiver so that all three registration paths pass the same not-exported
 * flag.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Registered with Context.RECEIVER_NOT_EXPORTED, so only system and same-app broadcasts reach
 * these receivers.
 */
public final class ReceiverRegistry {

    /**
     * Passing a null receiver registers nothing and just returns the current sticky broadcast that
     * matches the filter, or null if there is none.
     */
    public static Intent registerStickyFilter(Context context, IntentFilter intentFilter) {
        return context.registerReceiver(null, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerReceiverNoResult(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Makes the same call as registerReceiverNoResult but returns the sticky Intent it gets back.
     */
    public static Intent registerReceiverWithFlags(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        return context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }
}
