/*
 * Static helpers forward tooltip text and content description to a SupportMenuItem and return the
 * MenuItem it returns, so callers can chain further setters.
 */
package app.util;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.internal.view.SupportMenuItem;

public final class MenuItemCompat {

    @NonNull
    public static MenuItem setTooltipTextCompat(SupportMenuItem supportMenuItem, @Nullable CharSequence charSequence) {
        // A null text is passed through unchanged, and its handling rests with the item.
        return supportMenuItem.setTooltipText_2(charSequence);
    }

    @NonNull
    public static MenuItem setContentDescriptionCompat(SupportMenuItem supportMenuItem, @Nullable CharSequence charSequence) {
        return supportMenuItem.setContentDescription_2(charSequence);
    }
}
