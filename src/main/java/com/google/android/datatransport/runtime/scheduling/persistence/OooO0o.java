/*
 * Function that pairs a stored long with the argument of apply. Selector 0 passes the long with a
 * SQLiteDatabase to OooOOO0, and any other value passes it with a Cursor to OooO0OO.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class OooO0o implements SQLiteEventStore.Function {
    public final int OooO00o;
    public final long OooO0O0;

    /**
     * The long comes first and the selector second in the constructor.
     */
    public OooO0o(long j, int i) {
        this.OooO00o = i;
        this.OooO0O0 = j;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.OooO00o) {
            case 0:
                return SQLiteEventStore.OooOOO0(this.OooO0O0, (SQLiteDatabase) obj);
            default:
                return SQLiteEventStore.OooO0OO(this.OooO0O0, (Cursor) obj);
        }
    }
}
