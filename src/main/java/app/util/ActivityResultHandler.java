/*
 * One object serves as three callback kinds: an activity-result callback, a rating-dialog form
 * listener and a factor-item click listener. The action code picks the branch inside the first
 * two, while the factor callback ignores it. Each branch casts the stored activity, so the code
 * must match the activity type passed in or the cast throws ClassCastException.
 */
package app.util;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.codemybrainsout.ratingdialog.RatingDialog;

import pw.motori.moto.FactorClickListener;
import pw.motori.moto.server.PaymentActivity;
import pw.motori.moto.server.VpnMainActivity;

public final class ActivityResultHandler implements ActivityResultCallback, RatingDialog.Builder.RatingDialogFormListener, FactorClickListener {
    public final int action;
    public final AppCompatActivity activity;

    public ActivityResultHandler(AppCompatActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void factorItemOnClick(int i, boolean z) {
        PaymentActivity.showPayButton((PaymentActivity) this.activity, i, z);
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Code 0 casts the result to ActivityResult, and any other code casts it to Boolean, so
        // the registered contract must deliver that type.
        switch (this.action) {
            case 0:
                VpnMainActivity.onVpnPermissionResult((VpnMainActivity) this.activity, (ActivityResult) obj);
                return;
            default:
                VpnMainActivity.onNotificationPermissionResult((VpnMainActivity) this.activity, (Boolean) obj);
                return;
        }
    }

    @Override
    public final void onFormSubmitted(String str) {
        // Only code 2 goes to the menu variant, so an instance built with 0 or 1 sends feedback
        // through the default path.
        switch (this.action) {
            case 2:
                VpnMainActivity.sendFeedbackFromMenu((VpnMainActivity) this.activity, str);
                return;
            default:
                VpnMainActivity.sendFeedback((VpnMainActivity) this.activity, str);
                return;
        }
    }
}
