/*
 * SchemaManager.Migration that applies one of five SchemaManager steps to the database it is
 * given, chosen by the selector passed at construction. Selectors 0 to 3 map, in that order, to
 * OooO0Oo, OooO00o, OooO0O0 and OooO0OO, and any other value maps to OooO0o0.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.sqlite.SQLiteDatabase;

public final class OooOOOO implements SchemaManager.Migration {
    public final int OooO00o;

    public OooOOOO(int i) {
        this.OooO00o = i;
    }

    @Override
    public final void upgrade(SQLiteDatabase sQLiteDatabase) {
        // Each instance performs one fixed step per upgrade call, and all selectors outside 0 to 3
        // reach the same default step.
        switch (this.OooO00o) {
            case 0:
                SchemaManager.OooO0Oo(sQLiteDatabase);
                return;
            case 1:
                SchemaManager.OooO00o(sQLiteDatabase);
                return;
            case 2:
                SchemaManager.OooO0O0(sQLiteDatabase);
                return;
            case 3:
                SchemaManager.OooO0OO(sQLiteDatabase);
                return;
            default:
                SchemaManager.OooO0o0(sQLiteDatabase);
                return;
        }
    }
}
