/*
 * Handles taps on the region choices of a dialog opened from the registration screen. Each
 * instance carries the activity, the dialog and a code for one region. The click forwards all
 * three and the view, so the handler has the exact dialog instance it was built with.
 */
package app.util;

import android.app.Dialog;
import android.view.View;

import pw.motori.moto.server.RegisterActivity;

public final class ModuleDialogClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;
    public final RegisterActivity module;

    public ModuleDialogClickListener(RegisterActivity module, Dialog dialog, int i) {
        this.action = i;
        this.module = module;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 3 pick USD, euro, Turkey and Russia in that order, and every other value
        // selects the Iran region.
        switch (this.action) {
            case 0:
                RegisterActivity.selectUsdRegion(this.module, this.dialog, view);
                return;
            case 1:
                RegisterActivity.selectEuroRegion(this.module, this.dialog, view);
                return;
            case 2:
                RegisterActivity.selectTurkeyRegion(this.module, this.dialog, view);
                return;
            case 3:
                RegisterActivity.selectRussianRegion(this.module, this.dialog, view);
                return;
            default:
                RegisterActivity.selectIranRegion(this.module, this.dialog, view);
                return;
        }
    }
}
