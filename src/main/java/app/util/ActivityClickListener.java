/*
 * Routes a view click to one of two activity callbacks chosen by an integer code fixed at
 * construction. The stored activity is cast to the type that code expects, so a mismatched pair
 * fails with ClassCastException on click.
 */
package app.util;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import pw.motori.moto.server.PrivacyPolicyActivity;
import pw.motori.moto.server.PaymentActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity activity;

    public ActivityClickListener(AppCompatActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is matched; every other value, including negatives, goes to the payment branch.
        switch (this.action) {
            case 0:
                PrivacyPolicyActivity.goBack((PrivacyPolicyActivity) this.activity, view);
                return;
            default:
                PaymentActivity.goHome((PaymentActivity) this.activity, view);
                return;
        }
    }
}
