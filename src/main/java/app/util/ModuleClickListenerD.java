package app.util;

import android.view.View;

import pw.motori.moto.server.LoginActivity;

/**
 * LoginActivity buttons: 0 back, 1 register, 2 forgotten password.
 */
public final class ModuleClickListenerD implements View.OnClickListener {
    public final int action;
    public final LoginActivity module;

    public ModuleClickListenerD(LoginActivity module, int i) {
        this.action = i;
        this.module = module;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LoginActivity.onOpenVpnMain(this.module, view);
                return;
            case 1:
                LoginActivity.onOpenRegister(this.module, view);
                return;
            case 2:
                LoginActivity.onOpenForgotPassword(this.module, view);
                return;
            // Any other code signs in, so unexpected values trigger a sign-in attempt.
            default:
                LoginActivity.onSignIn(this.module, view);
                return;
        }
    }
}
