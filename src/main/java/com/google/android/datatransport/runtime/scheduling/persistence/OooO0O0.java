/*
 * Object usable as both a Function and a Producer for SQLiteEventStore, working over a single
 * stored value.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

public final class OooO0O0 implements SQLiteEventStore.Function, SQLiteEventStore.Producer {
    public final int OooO00o;
    public final Object OooO0O0;

    public OooO0O0(Object obj, int i) {
        this.OooO00o = i;
        this.OooO0O0 = obj;
    }

    @Override
    public final Object apply(Object obj) {
        // apply ignores the selector and always treats the stored value as a Map, pairing it with
        // the given Cursor.
        return SQLiteEventStore.OooOo0((Map) this.OooO0O0, (Cursor) obj);
    }

    @Override
    public final Object produce() {
        // With selector 1, produce gets the writable database from a stored SchemaManager. Any
        // other selector treats the stored value as a SQLiteDatabase.
        switch (this.OooO00o) {
            case 1:
                return ((SchemaManager) this.OooO0O0).getWritableDatabase();
            default:
                return SQLiteEventStore.OooO0o0((SQLiteDatabase) this.OooO0O0);
        }
    }
}
