/*
 * Routes a click on a LoginActivity button to one of the activity's static handlers, chosen by the
 * integer code fixed when the listener is built. Each instance serves one button. The stored
 * activity and the clicked view go straight to the handler, and each branch returns after exactly
 * one call.
 */
package app.util;

import android.view.View;

import pw.motori.moto.server.LoginActivity;

/**
 * LoginActivity buttons: 0 back, 1 register, 2 forgotten password.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final int action;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LoginActivity.onOpenVpnMain(this.activity, view);
                return;
            case 1:
                LoginActivity.onOpenRegister(this.activity, view);
                return;
            case 2:
                LoginActivity.onOpenForgotPassword(this.activity, view);
                return;
            // Any other code signs in, so unexpected values trigger a sign-in attempt.
            default:
                LoginActivity.onSignIn(this.activity, view);
                return;
        }
    }
}
