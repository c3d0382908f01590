/*
 * Function that captures a string, a LogEventDropped.Reason and a long, then hands them, with the
 * SQLiteDatabase given to apply, to SQLiteEventStore.OooOO0.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public final class OooOO0O implements SQLiteEventStore.Function {
    public final String OooO00o;
    public final LogEventDropped.Reason OooO0O0;
    public final long OooO0OO;

    /**
     * The constructor takes long, reason, string, while the call forwards string, reason, long, so
     * swapping constructor arguments is not caught by order alone.
     */
    public OooOO0O(long j, LogEventDropped.Reason reason, String str) {
        this.OooO00o = str;
        this.OooO0O0 = reason;
        this.OooO0OO = j;
    }

    @Override
    public final Object apply(Object obj) {
        return SQLiteEventStore.OooOO0(this.OooO00o, this.OooO0O0, this.OooO0OO, (SQLiteDatabase) obj);
    }
}
