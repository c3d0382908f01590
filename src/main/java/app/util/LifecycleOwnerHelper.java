/*
 * Returns a LifecycleRegistryOwner's Lifecycle through its getLifecycle_2 accessor and adds
 * nothing else.
 */
package app.util;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistryOwner;

public final class LifecycleOwnerHelper {
    @NonNull
    public static Lifecycle getLifecycle(LifecycleRegistryOwner lifecycleRegistryOwner) {
        return lifecycleRegistryOwner.getLifecycle_2();
    }
}
