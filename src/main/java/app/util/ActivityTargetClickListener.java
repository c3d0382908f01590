/*
 * Binds a click to a screen action that needs both the owning activity and one extra object: a
 * text view, a dialog or an animation. The code chosen at construction decides which activity type
 * and which target type are cast, so all three constructor arguments must agree.
 */
package app.util;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import pw.motori.moto.server.ProfileActivity;
import pw.motori.moto.server.AboutActivity;
import pw.motori.moto.server.VpnMainActivity;

public final class ActivityTargetClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity activity;
    public final Object target;

    public ActivityTargetClickListener(AppCompatActivity activity, Object target, int i) {
        this.action = i;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ProfileActivity.showCurrencyDialog((ProfileActivity) this.activity, (TextView) this.target, view);
                return;
            case 1:
                AboutActivity.countTapsForDialog((AboutActivity) this.activity, (Dialog) this.target, view);
                return;
            // Any code other than 0 or 1 lands here and needs a VpnMainActivity with an Animation
            // target.
            default:
                VpnMainActivity.onTestConnectionClick((VpnMainActivity) this.activity, (Animation) this.target, view);
                return;
        }
    }
}
