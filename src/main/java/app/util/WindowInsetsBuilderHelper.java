/*
 * Forwards insets and visibility settings to a WindowInsets.Builder, each keyed by a type mask
 * that may combine several inset types.
 */
package app.util;

import android.graphics.Insets;
import android.view.WindowInsets;

/**
 * Tiny compat shims for {@link WindowInsets.Builder}.
 */
public final class WindowInsetsBuilderHelper {

    public static void setVisibleInsets(WindowInsets.Builder builder, int typeMask, boolean visible) {
        // Sets visibility state only; the inset values come from the two setters below.
        builder.setVisible(typeMask, visible);
    }

    public static void setIgnoringVisibilityInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsetsIgnoringVisibility(typeMask, insets);
    }

    public static void setInsetsForType(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }
}
