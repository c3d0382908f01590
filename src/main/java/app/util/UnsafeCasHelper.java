package app.util;

import rx.internal.util.atomic.LinkedQueueNode;

import sun.misc.Unsafe;

public final class UnsafeCasHelper {
    public static boolean compareAndSwapObjectUntilChanged(Unsafe unsafe, Object obj, long j, LinkedQueueNode expected, Object obj2) {
        // Retries while the field still holds expected; returns false once it holds some other
        // value.
        do {
            if (unsafe.compareAndSwapObject(obj, j, expected, obj2)) {
                return true;
            }
        } while (unsafe.getObject(obj, j) == expected);
        return false;
    }
}
