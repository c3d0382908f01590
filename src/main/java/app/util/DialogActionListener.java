/*
 * Dispatches clicks from a currency choice to one of five ProfileActivity methods, passing the
 * stored activity, text view and dialog along with the clicked view; the id given at construction
 * decides which.
 */
package app.util;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import pw.motori.moto.server.ProfileActivity;

public final class DialogActionListener implements View.OnClickListener {
    public final TextView textView;
    public final Dialog dialog;
    /**
     * Final, so each instance always calls the same method.
     */
    public final int id;
    public final ProfileActivity obj;

    public DialogActionListener(ProfileActivity activity, TextView textView, Dialog dialog, int i) {
        this.id = i;
        this.obj = activity;
        this.textView = textView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // 0 is USD, 1 euro, 2 lira, 3 ruble; 4 or any other id, including negatives, calls
        // applyIranCurrency.
        switch (this.id) {
            case 0:
                ProfileActivity.applyUsdCurrency(this.obj, this.textView, this.dialog, view);
                return;
            case 1:
                ProfileActivity.applyEuroCurrency(this.obj, this.textView, this.dialog, view);
                return;
            case 2:
                ProfileActivity.applyLiraCurrency(this.obj, this.textView, this.dialog, view);
                return;
            case 3:
                ProfileActivity.applyRubleCurrency(this.obj, this.textView, this.dialog, view);
                return;
            default:
                ProfileActivity.applyIranCurrency(this.obj, this.textView, this.dialog, view);
                return;
        }
    }
}
