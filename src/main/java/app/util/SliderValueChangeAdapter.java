/*
 * Relays a value change to a Slider.OnChangeListener, casting the untyped slider to Slider so that
 * a non-Slider argument throws ClassCastException; fromUser passes through unchanged.
 */
package app.util;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

public final class SliderValueChangeAdapter {

    public static void notifyValueChange(Slider.OnChangeListener listener,
                                         @NonNull Object slider,
                                         float value,
                                         boolean fromUser) {
        listener.onValueChange((Slider) slider, value, fromUser);
    }
}
