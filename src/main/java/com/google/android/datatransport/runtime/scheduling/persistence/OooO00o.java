/*
 * Stateless SQLiteEventStore.Function that picks one of ten fixed operations by integer and
 * applies it to the object given to apply. Depending on the selector, that object must be a
 * SQLiteDatabase (0 and 2), a Throwable (4 and 6) or a Cursor (all other values).
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class OooO00o implements SQLiteEventStore.Function {
    public final int OooO00o;

    public OooO00o(int i) {
        this.OooO00o = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.OooO00o) {
            case 0:
                return SQLiteEventStore.OooO0oo((SQLiteDatabase) obj);
            case 1:
                return SQLiteEventStore.OooO0oO((Cursor) obj);
            case 2:
                return SQLiteEventStore.OooOoO0((SQLiteDatabase) obj);
            case 3:
                return SQLiteEventStore.OooOoO((Cursor) obj);
            case 4:
                return SQLiteEventStore.OooO00o((Throwable) obj);
            case 5:
                return SQLiteEventStore.OooOOO((Cursor) obj);
            case 6:
                return SQLiteEventStore.OooO0O0((Throwable) obj);
            case 7:
                // Advances the cursor and returns the result boxed as a Boolean: true while a row
                // remains, and false once the cursor has passed its last row.
                return ((Cursor) obj).moveToNext();
            case 8:
                return SQLiteEventStore.OooO((Cursor) obj);
            default:
                // Selectors 9 and above, and any negative value, land here.
                return SQLiteEventStore.OooOOo((Cursor) obj);
        }
    }
}
