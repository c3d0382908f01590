/*
 * Function that binds a SQLiteEventStore and a TransportContext. On apply it passes both, with the
 * given SQLiteDatabase, to one of two static store methods: selector 0 goes to OooOO0o, and any
 * other value goes to OooO0Oo. Both branches expect a database, never a Cursor.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;

public final class OooOO0 implements SQLiteEventStore.Function {
    public final int OooO00o;
    public final SQLiteEventStore OooO0O0;
    public final TransportContext OooO0OO;

    public OooOO0(SQLiteEventStore sQLiteEventStore, TransportContext transportContext, int i) {
        this.OooO00o = i;
        this.OooO0O0 = sQLiteEventStore;
        this.OooO0OO = transportContext;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.OooO00o) {
            case 0:
                return SQLiteEventStore.OooOO0o(this.OooO0O0, this.OooO0OO, (SQLiteDatabase) obj);
            default:
                return SQLiteEventStore.OooO0Oo(this.OooO0O0, this.OooO0OO, (SQLiteDatabase) obj);
        }
    }
}
