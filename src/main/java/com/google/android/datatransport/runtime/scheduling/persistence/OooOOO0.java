/*
 * Function bound to a SQLiteEventStore whose selector decides both the static method called and
 * the argument type that apply expects. Selector 1 takes a SQLiteDatabase, and every other value
 * takes a Cursor.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class OooOOO0 implements SQLiteEventStore.Function {
    public final int OooO00o;
    public final SQLiteEventStore OooO0O0;

    public OooOOO0(SQLiteEventStore sQLiteEventStore, int i) {
        this.OooO00o = i;
        this.OooO0O0 = sQLiteEventStore;
    }

    @Override
    public final Object apply(Object obj) {
        // Selector 0 goes to OooOo0o, while any value other than 0 and 1, such as 2 or -1, goes to
        // OooOO0O.
        switch (this.OooO00o) {
            case 0:
                return SQLiteEventStore.OooOo0o(this.OooO0O0, (Cursor) obj);
            case 1:
                return SQLiteEventStore.OooOOo0(this.OooO0O0, (SQLiteDatabase) obj);
            default:
                return SQLiteEventStore.OooOO0O(this.OooO0O0, (Cursor) obj);
        }
    }
}
