/*
 * Connects the contact rows of the about screen to their copy actions. Each instance holds the
 * activity, the TextView passed to the copy handler and a code that chooses company, email,
 * website or phone.
 */
package app.util;

import android.view.View;
import android.widget.TextView;

import pw.motori.moto.server.AboutActivity;

public final class ViewClickListener implements View.OnClickListener {
    public final int action;
    public final AboutActivity owner;
    public final TextView textView;

    public ViewClickListener(AboutActivity owner, TextView view, int i) {
        this.action = i;
        this.owner = owner;
        this.textView = view;
    }

    @Override
    public final void onClick(View view) {
        // Any value other than 0, 1 or 2 copies the phone entry.
        switch (this.action) {
            case 0:
                AboutActivity.copyCompany(this.owner, this.textView, view);
                return;
            case 1:
                AboutActivity.copyEmail(this.owner, this.textView, view);
                return;
            case 2:
                AboutActivity.copyWebsite(this.owner, this.textView, view);
                return;
            default:
                AboutActivity.copyPhone(this.owner, this.textView, view);
                return;
        }
    }
}
