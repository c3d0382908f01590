/*
 * Dispatches clicks on the registration screen to one of four RegisterActivity handlers, picked by
 * the code stored at construction. Each handler receives the held activity and the clicked view.
 */
package app.util;

import android.view.View;

import pw.motori.moto.server.RegisterActivity;

public final class ModuleClickListenerB implements View.OnClickListener {
    public final int action;
    public final RegisterActivity module;

    public ModuleClickListenerB(RegisterActivity module, int i) {
        this.action = i;
        this.module = module;
    }

    @Override
    public final void onClick(View view) {
        // Any value outside 0 to 2 falls through to onRegisterClick.
        switch (this.action) {
            case 0:
                RegisterActivity.openWelcomeScreen(this.module, view);
                return;
            case 1:
                RegisterActivity.openLoginScreen(this.module, view);
                return;
            case 2:
                RegisterActivity.showRegionDialog(this.module, view);
                return;
            default:
                RegisterActivity.onRegisterClick(this.module, view);
                return;
        }
    }
}
