package app.util;

import androidx.annotation.NonNull;

import com.google.android.material.slider.RangeSlider;

/**
 * Forwards slider touch callbacks to a listener with the slider cast to
 * {@link RangeSlider}.
 */
public final class RangeSliderTouchAdapter {

    /**
     * slider must be a RangeSlider. Any other object throws ClassCastException before the listener
     * sees it.
     */
    public static void notifyStartTrackingTouch(RangeSlider.OnSliderTouchListener listener, @NonNull Object slider) {
        listener.onStartTrackingTouch((RangeSlider) slider);
    }

    /**
     * Same cast rule as the start callback.
     */
    public static void notifyStopTrackingTouch(RangeSlider.OnSliderTouchListener listener, @NonNull Object slider) {
        listener.onStopTrackingTouch((RangeSlider) slider);
    }
}
