package pw.motori.moto.server;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows the reveal icon once the password field holds more than its first character, and wires
 * click handlers onto the show and hide icons.
 */
class PasswordToggleWatcher implements TextWatcher{

    public final LoginActivity loginActivity;
    public final ImageView showPassword;
    public final ImageView hidePassword;

    public PasswordToggleWatcher(LoginActivity loginActivity, ImageView showPassword, ImageView hidePassword) {
        this.loginActivity = loginActivity;
        this.showPassword = showPassword;
        this.hidePassword = hidePassword;
    }

    public static void onMaskClick(PasswordToggleWatcher watcher, ImageView showPassword, ImageView hidePassword, View view) {
        watcher.maskPassword(showPassword, hidePassword, view);
    }

    public static void onUnmaskClick(PasswordToggleWatcher watcher, ImageView showPassword, ImageView hidePassword, View view) {
        watcher.unmaskPassword(showPassword, hidePassword, view);
    }

    private void maskPassword(ImageView showPassword, ImageView hidePassword, View view) {

        loginActivity.edtPassword.setTransformationMethod(new PasswordTransformationMethod());

        showPassword.setVisibility(View.GONE);
        hidePassword.setVisibility(View.VISIBLE);
    }

    private void unmaskPassword(ImageView showPassword, ImageView hidePassword, View view) {

        // A null transformation method shows the password as typed.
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
        // start is the position of the edit, not the text length. Typing "ab", 'a' arrives with
        // start 0 and keeps the icons hidden, then 'b' arrives with start 1 and shows them.
        // Deleting the first character hides them even if text remains.
        if (start > 0) {

            showPassword.setVisibility(View.VISIBLE);

            // The listeners are replaced on every change that passes the check above.
            showPassword.setOnClickListener(new ImageClickListener(PasswordToggleWatcher.this, showPassword, hidePassword, 0));

            hidePassword.setOnClickListener(new ImageClickListener(PasswordToggleWatcher.this, showPassword, hidePassword, 1));



        } else {

            showPassword.setVisibility(View.GONE);
            hidePassword.setVisibility(View.GONE);
        }
    }
}
