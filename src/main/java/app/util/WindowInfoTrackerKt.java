/*
 * Exposes WindowInfoTracker companion operations as plain static methods: getting a tracker for a
 * context, and replacing or resetting the decorator applied to trackers it creates.
 */
package app.util;

import android.content.Context;

import androidx.annotation.RestrictTo;
import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.WindowInfoTrackerDecorator;

import kotlin.jvm.JvmName;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

/**
 * Static bridge to the {@code WindowInfoTracker} companion.
 */
public final class WindowInfoTrackerKt {

    static {
        // Reading the companion while the class loads makes WindowInfoTracker initialise before
        // any static method here is called.
        WindowInfoTracker.Companion companion = WindowInfoTracker.Companion;
    }

    @NotNull
    @JvmName(name = "getOrCreate")
    @JvmStatic
    public static WindowInfoTracker getOrCreateTracker(@NotNull Context context) {
        return WindowInfoTracker.Companion.getOrCreate(context);
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    @JvmStatic
    public static void overrideDecorator(@NotNull WindowInfoTrackerDecorator decorator) {
        WindowInfoTracker.Companion.overrideDecorator(decorator);
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    @JvmStatic
    public static void reset() {
        // Restores the default decorator after overrideDecorator, so later getOrCreate calls stop
        // applying the override.
        WindowInfoTracker.Companion.reset();
    }
}
