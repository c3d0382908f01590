/*
 * Shows the password eye icons only while the password field of LoginActivity holds two or more
 * characters. It hands taps on the icons to ImageClickListener, which receives this watcher, both
 * icons and an index. maskPassword and unmaskPassword switch the field between dotted and plain
 * text and swap the icons, so that after either one runs exactly one of the two icons is visible.
 * Only onTextChanged does work; the other two TextWatcher callbacks are empty.
 */
package pw.motori.moto.server;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;

class PasswordToggleWatcher implements TextWatcher{

    public final LoginActivity loginActivity;
    public final ImageView showPassword;
    public final ImageView hidePassword;

    public PasswordToggleWatcher(LoginActivity loginActivity, ImageView showPassword, ImageView hidePassword) {
        this.loginActivity = loginActivity;
        this.showPassword = showPassword;
        this.hidePassword = hidePassword;
    }

    /**
     * Static entry points that take the two icons as arguments; the View argument is passed
     * through but neither handler reads it.
     */
    public static void onMaskClick(PasswordToggleWatcher watcher, ImageView showPassword, ImageView hidePassword, View view) {
        watcher.maskPassword(showPassword, hidePassword, view);
    }

    public static void onUnmaskClick(PasswordToggleWatcher watcher, ImageView showPassword, ImageView hidePassword, View view) {
        watcher.unmaskPassword(showPassword, hidePassword, view);
    }

    private void maskPassword(ImageView showPassword, ImageView hidePassword, View view) {

        // A PasswordTransformationMethod shows each character as a dot; setting null in
        // unmaskPassword shows the text as typed.
        loginActivity.edtPassword.setTransformationMethod(new PasswordTransformationMethod());

        showPassword.setVisibility(View.GONE);
        hidePassword.setVisibility(View.VISIBLE);
    }

    private void unmaskPassword(ImageView showPassword, ImageView hidePassword, View view) {

        loginActivity.edtPassword.setTransformationMethod(null);

        showPassword.setVisibility(View.VISIBLE);
        hidePassword.setVisibility(View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // ignore
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // ignore
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text length decides, wherever the edit was made: one character keeps the icons
        // hidden, two or more show them, pasted or typed.
        if (s.length() > 1) {

            // After a tap has swapped the icons, the hide icon stays the one shown.
            if (hidePassword.getVisibility() != View.VISIBLE) {
                showPassword.setVisibility(View.VISIBLE);
            }

            // New listeners are attached on every qualifying text change, each replacing the
            // previous one on the same icon; index 0 goes to the show icon and 1 to the hide icon.
            showPassword.setOnClickListener(new ImageClickListener(PasswordToggleWatcher.this, showPassword, hidePassword, 0));

            hidePassword.setOnClickListener(new ImageClickListener(PasswordToggleWatcher.this, showPassword, hidePassword, 1));



        } else {

            // Shrinking to one or no characters hides both icons but leaves the transformation as
            // it was, so text that was unmasked stays unmasked when typing resumes.
            showPassword.setVisibility(View.GONE);
            hidePassword.setVisibility(View.GONE);
        }
    }
}
