/*
 * Routes clicks to one of two ChangePasswordActivity handlers, chosen by the id fixed at
 * construction, passing the stored activity and the clicked view.
 */
package app.util;

import android.view.View;

import pw.motori.moto.server.ChangePasswordActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int id;
    public final ChangePasswordActivity obj;

    public ActionClickListener(ChangePasswordActivity activity, int i) {
        this.id = i;
        this.obj = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        // Only 0 goes back home; any other id, for example 1, changes the password.
        if (i == 0) {
            ChangePasswordActivity.onBackToHomeClick(this.obj, view);
        } else {
            ChangePasswordActivity.onChangePasswordClick(this.obj, view);
        }
    }
}
