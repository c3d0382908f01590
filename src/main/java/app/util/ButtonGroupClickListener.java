/*
 * Lets one listener class serve four plan choices on PremiumActivity. Each instance holds the
 * activity, a button, three layouts and an id, and on click hands all of them plus the clicked
 * view to the PremiumActivity selection method picked by that id. The button and layouts are
 * captured at construction, so every listener built with the same views acts on that one set.
 */
package app.util;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import pw.motori.moto.server.PremiumActivity;

public final class ButtonGroupClickListener implements View.OnClickListener {
    public final Button button;
    public final RelativeLayout firstLayout;
    public final RelativeLayout secondLayout;
    public final RelativeLayout thirdLayout;
    public final int id;
    public final PremiumActivity activity;

    public ButtonGroupClickListener(PremiumActivity premiumActivity, Button button, RelativeLayout firstLayout, RelativeLayout secondLayout, RelativeLayout thirdLayout, int id) {
        this.id = id;
        this.activity = premiumActivity;
        this.button = button;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0, 1 and 2 pick six months, one year and two years; 3 and any other value, including
        // negatives, fall to three years.
        switch (this.id) {
            case 0:
                PremiumActivity.onSelectSixMonth(this.activity, this.button, this.firstLayout, this.secondLayout, this.thirdLayout, view);
                return;
            case 1:
                PremiumActivity.onSelectOneYear(this.activity, this.button, this.firstLayout, this.secondLayout, this.thirdLayout, view);
                return;
            case 2:
                PremiumActivity.onSelectTwoYear(this.activity, this.button, this.firstLayout, this.secondLayout, this.thirdLayout, view);
                return;
            default:
                PremiumActivity.onSelectThreeYear(this.activity, this.button, this.firstLayout, this.secondLayout, this.thirdLayout, view);
                return;
        }
    }
}
