/*
 * Function over a long and one bound object, whose selector is fixed by which constructor is used
 * rather than passed in.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;

public final class OooOOO implements SQLiteEventStore.Function {
    public final int OooO00o;
    public final long OooO0O0;
    public final Object OooO0OO;

    /**
     * Sets selector 0, so apply treats the object as a TransportContext and calls OooO0o with the
     * long first.
     */
    public OooOOO(TransportContext transportContext, long j) {
        this.OooO00o = 0;
        this.OooO0O0 = j;
        this.OooO0OO = transportContext;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.OooO00o) {
            case 0:
                return SQLiteEventStore.OooO0o(this.OooO0O0, (TransportContext) this.OooO0OO, (SQLiteDatabase) obj);
            default:
                return SQLiteEventStore.OooOo((SQLiteEventStore) this.OooO0OO, this.OooO0O0, (SQLiteDatabase) obj);
        }
    }

    /**
     * Sets selector 1, so apply treats the object as a SQLiteEventStore and calls OooOo with the
     * store first, then the long.
     */
    public OooOOO(SQLiteEventStore sQLiteEventStore, long j) {
        this.OooO00o = 1;
        this.OooO0OO = sQLiteEventStore;
        this.OooO0O0 = j;
    }
}
