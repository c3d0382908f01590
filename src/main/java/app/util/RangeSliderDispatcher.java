/*
 * Forwards a value change to a RangeSlider listener after casting the untyped source; a source
 * that is not a RangeSlider throws ClassCastException.
 */
package app.util;

import androidx.annotation.NonNull;

import com.google.android.material.slider.RangeSlider;

public final class RangeSliderDispatcher {
    public static void dispatchValueChange(RangeSlider.OnChangeListener listener, @NonNull Object obj, float f, boolean z) {
        listener.onValueChange((RangeSlider) obj, f, z);
    }
}
