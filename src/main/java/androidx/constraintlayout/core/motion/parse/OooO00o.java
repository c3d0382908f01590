/*
 * Adapter that answers both KeyParser lookups from KeyIds: an int key returns its type through
 * getType, and a string returns its id through getId.
 */
package androidx.constraintlayout.core.motion.parse;

import util.KeyIds;

public final class OooO00o implements KeyParser.Ids, KeyParser.DataType {
    @Override
    public final int get(int i) {
        return KeyIds.getType(i);
    }

    @Override
    public final int get(String str) {
        return KeyIds.getId(str);
    }
}
