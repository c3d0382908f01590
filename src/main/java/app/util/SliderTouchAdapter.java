package app.util;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

/**
 * Forwards slider touch callbacks to a listener with the slider cast to
 * {@link Slider}.
 */
public final class SliderTouchAdapter {

    /**
     * Any object that is not a Slider, including a RangeSlider, throws ClassCastException here.
     */
    public static void notifyStartTrackingTouch(Slider.OnSliderTouchListener listener, @NonNull Object slider) {
        listener.onStartTrackingTouch((Slider) slider);
    }

    public static void notifyStopTrackingTouch(Slider.OnSliderTouchListener listener, @NonNull Object slider) {
        listener.onStopTrackingTouch((Slider) slider);
    }
}
