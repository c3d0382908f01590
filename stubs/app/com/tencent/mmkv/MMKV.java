package com.tencent.mmkv;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for MMKV, whose library is native code built for Android only: a small key-value
 * store per id, kept in memory for the life of the process. Only the members the app calls.
 */
public class MMKV {
    public static final int MULTI_PROCESS_MODE = 2;

    private static final Map<String, MMKV> STORES = new ConcurrentHashMap<>();

    private final Map<String, String> values = new ConcurrentHashMap<>();

    private MMKV() {
    }

    /** The store named mmapID; every call with the same id gets the same store. */
    public static MMKV mmkvWithID(String mmapID, int mode) {
        // Ignores the mode and needs no MMKV.initialize call, unlike the library, which throws
        // until it is initialized.
        return STORES.computeIfAbsent(mmapID, id -> new MMKV());
    }

    /** The value stored under key, or null. */
    public String decodeString(String key) {
        return values.get(key);
    }

    /** Stores value under key; a null value removes the key. */
    public boolean encode(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return true;
    }

    public void removeValueForKey(String key) {
        values.remove(key);
    }

    public void clearAll() {
        values.clear();
    }
}
