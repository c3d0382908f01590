/*
 * Retries a compare-and-swap on an object field until it succeeds or the field no longer holds the
 * expected value.
 */
package app.util;

import rx.internal.util.atomic.LinkedQueueNode;

import sun.misc.Unsafe;

public final class UnsafeCasHelper {
    public static boolean compareAndSwapObjectUntilChanged(Unsafe unsafe, Object target, long offset, LinkedQueueNode expected, Object update) {
        do {
            if (unsafe.compareAndSwapObject(target, offset, expected, update)) {
                return true;
            }
        } while (unsafe.getObject(target, offset) == expected);
        return false;
    }
}
