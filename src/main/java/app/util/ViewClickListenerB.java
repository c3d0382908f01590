/*
 * Routes navigation and social-link buttons on the about screen to five AboutActivity handlers.
 * The stored code chooses the handler, which gets the activity and the clicked view.
 */
package app.util;

import android.view.View;

import pw.motori.moto.server.AboutActivity;

public final class ViewClickListenerB implements View.OnClickListener {
    public final int action;
    public final AboutActivity owner;

    public ViewClickListenerB(AboutActivity owner, int i) {
        this.action = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Code 4 and every unmatched value open Instagram, so a new button needs its own case
        // before the default.
        switch (this.action) {
            case 0:
                AboutActivity.goBack(this.owner, view);
                return;
            case 1:
                AboutActivity.openWebsite(this.owner, view);
                return;
            case 2:
                AboutActivity.openTelegram(this.owner, view);
                return;
            case 3:
                AboutActivity.sendEmail(this.owner, view);
                return;
            default:
                AboutActivity.openInstagram(this.owner, view);
                return;
        }
    }
}
