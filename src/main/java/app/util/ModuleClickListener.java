/*
 * Lets one listener class serve six buttons on the profile screen. The code given at construction
 * selects which ProfileActivity static handler receives the click, and that handler gets the held
 * activity and the clicked view.
 */
package app.util;

import android.view.View;

import pw.motori.moto.server.ProfileActivity;

public final class ModuleClickListener implements View.OnClickListener {
    public final int action;
    public final ProfileActivity module;

    public ModuleClickListener(ProfileActivity module, int i) {
        this.action = i;
        this.module = module;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 through 4 are matched exactly. Code 5 and any other value, negatives included,
        // open invoices.
        switch (this.action) {
            case 0:
                ProfileActivity.logout2(this.module, view);
                return;
            case 1:
                ProfileActivity.openSupport(this.module, view);
                return;
            case 2:
                ProfileActivity.openHome(this.module, view);
                return;
            case 3:
                ProfileActivity.openSettings(this.module, view);
                return;
            case 4:
                ProfileActivity.openMain(this.module, view);
                return;
            default:
                ProfileActivity.openInvoices(this.module, view);
                return;
        }
    }
}
