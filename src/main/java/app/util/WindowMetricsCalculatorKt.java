/*
 * Exposes WindowMetricsCalculator companion operations as static methods: getting the calculator
 * and, for tests, overriding or resetting the decorator applied to it.
 */
package app.util;

import androidx.annotation.RestrictTo;
import androidx.window.core.ExperimentalWindowApi;
import androidx.window.layout.WindowMetricsCalculator;
import androidx.window.layout.WindowMetricsCalculatorDecorator;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

/**
 * Static bridge to the {@code WindowMetricsCalculator} companion.
 */
public final class WindowMetricsCalculatorKt {

    static {
        // Reading the companion while the class loads makes WindowMetricsCalculator initialise
        // before any static method here is called.
        WindowMetricsCalculator.Companion companion = WindowMetricsCalculator.Companion;
    }

    @NotNull
    @JvmStatic
    public static WindowMetricsCalculator getOrCreateCalculator() {
        return WindowMetricsCalculator.Companion.getOrCreate();
    }

    @ExperimentalWindowApi
    @RestrictTo({RestrictTo.Scope.TESTS})
    @JvmStatic
    public static void overrideDecorator(@NotNull WindowMetricsCalculatorDecorator decorator) {
        // After a test installs a decorator here, call reset so that later getOrCreateCalculator
        // calls return the undecorated default.
        WindowMetricsCalculator.Companion.overrideDecorator(decorator);
    }

    @ExperimentalWindowApi
    @RestrictTo({RestrictTo.Scope.TESTS})
    @JvmStatic
    public static void reset() {
        WindowMetricsCalculator.Companion.reset();
    }
}
