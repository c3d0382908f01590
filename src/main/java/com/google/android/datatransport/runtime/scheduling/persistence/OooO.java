/*
 * SQLiteEventStore.Function that binds a store and two extra values, then routes the argument of
 * apply into one of four static SQLiteEventStore methods. The selector fixes the expected types of
 * the bound values. It also fixes whether apply receives a Cursor (selectors 0 and 2) or a
 * SQLiteDatabase (1 and the default).
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;

import java.util.List;
import java.util.Map;

public final class OooO implements SQLiteEventStore.Function {
    public final int OooO00o;
    public final SQLiteEventStore OooO0O0;
    public final Object OooO0OO;
    public final Object OooO0Oo;

    public OooO(SQLiteEventStore sQLiteEventStore, Object obj, Object obj2, int i) {
        this.OooO00o = i;
        this.OooO0O0 = sQLiteEventStore;
        this.OooO0OO = obj;
        this.OooO0Oo = obj2;
    }

    @Override // com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore.Function
    public final Object apply(Object obj) {
        // For example, selector 1 expects an EventInternal and a TransportContext bound at
        // construction and a SQLiteDatabase at apply. Any value other than 0, 1 or 2 takes the
        // default branch, which expects two Strings and a database.
        switch (this.OooO00o) {
            case 0:
                return SQLiteEventStore.OooOo0O(this.OooO0O0, (Map) this.OooO0OO, (ClientMetrics.Builder) this.OooO0Oo, (Cursor) obj);
            case 1:
                return SQLiteEventStore.OooOo00(this.OooO0O0, (EventInternal) this.OooO0OO, (TransportContext) this.OooO0Oo, (SQLiteDatabase) obj);
            case 2:
                return SQLiteEventStore.OooOOOo(this.OooO0O0, (List) this.OooO0OO, (TransportContext) this.OooO0Oo, (Cursor) obj);
            default:
                return SQLiteEventStore.OooOOoo(this.OooO0O0, (String) this.OooO0OO, (String) this.OooO0Oo, (SQLiteDatabase) obj);
        }
    }
}
