/*
 * Links a group of EditText fields so that the soft keyboard stays up while focus moves among them
 * and hides once none of them has focus. It then focuses the first field and shows the keyboard.
 */
package app.util;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.google.android.material.internal.ViewUtils;

public final class FocusKeyboardHelper<S> {
    public static void setupFocusKeyboardHandling(@NonNull EditText... editTextArr) {
        // With no fields there is nothing to link, and the editTextArr[0] access below would
        // throw.
        if (editTextArr.length == 0) {
            return;
        }
        // Runs on every focus gain or loss of any field, and hides the keyboard only when none of
        // the fields reports focus.
        View.OnFocusChangeListener onFocusChangeListener = (view, z) -> {
            for (EditText editText : editTextArr) {
                if (editText.hasFocus()) {
                    return;
                }
            }
            ViewUtils.hideKeyboard(view);
        };
        for (EditText editText : editTextArr) {
            editText.setOnFocusChangeListener(onFocusChangeListener);
        }
        ViewUtils.requestFocusAndShowKeyboard(editTextArr[0]);
    }
}
