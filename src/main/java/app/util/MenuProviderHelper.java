/*
 * Offers static create and prepare hooks for a MenuProvider. Both bodies are empty, so neither the
 * provider nor the menu is touched.
 */
package app.util;

import android.view.Menu;

import androidx.annotation.NonNull;

public final class MenuProviderHelper {
    public static void dispatchCreateMenu(androidx.core.view.MenuProvider menuProvider, @NonNull Menu menu) {
    }

    public static void dispatchPrepareMenu(androidx.core.view.MenuProvider menuProvider, @NonNull Menu menu) {
    }
}
