/*
 * Function that, given a SQLiteDatabase, calls SQLiteEventStore.OooOOOO with a fixed query over
 * log_event_dropped that reads log_source, reason and events_dropped_count. It passes along the
 * bound store, map and ClientMetrics.Builder.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;

import java.util.HashMap;
import java.util.Map;

public final class OooO0OO implements SQLiteEventStore.Function {
    public final SQLiteEventStore OooO00o;
    public final Map OooO0O0;
    public final ClientMetrics.Builder OooO0OO;

    /**
     * The constructor takes a HashMap but keeps it in a Map field, and each apply passes that same
     * field on.
     */
    public OooO0OO(SQLiteEventStore sQLiteEventStore, HashMap hashMap, ClientMetrics.Builder builder) {
        this.OooO00o = sQLiteEventStore;
        this.OooO0O0 = hashMap;
        this.OooO0OO = builder;
    }

    @Override
    public final Object apply(Object obj) {
        return SQLiteEventStore.OooOOOO(this.OooO00o, "SELECT log_source, reason, events_dropped_count FROM log_event_dropped", this.OooO0O0, this.OooO0OO, (SQLiteDatabase) obj);
    }
}
