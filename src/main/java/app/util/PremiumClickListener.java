/*
 * Forwards a click on a PremiumActivity control to one of that activity's static handlers, chosen
 * by an integer code fixed when the listener is built, so one class serves every button on the
 * screen. The activity and clicked view are passed through unchanged. Nothing else is read or
 * stored, and each branch returns right after its single handler call.
 */
package app.util;

import android.view.View;

import pw.motori.moto.server.PremiumActivity;

/**
 * PremiumActivity actions 0–8 are listed explicitly. The guest-plan codes follow the tiles: 6 is
 * six-month, 7 one-year, 8 two-year, default three-year.
 */
public final class PremiumClickListener implements View.OnClickListener {
    public final int action;
    public final PremiumActivity activity;

    /**
     * Both fields are final, so a listener keeps its code for life; a button that needs a
     * different action needs a new instance.
     */
    public PremiumClickListener(PremiumActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PremiumActivity.onOpenVpnMain(this.activity, view);
                return;
            case 1:
                PremiumActivity.onOpenLogin(this.activity, view);
                return;
            case 2:
                PremiumActivity.onOpenRegister(this.activity, view);
                return;
            case 3:
                PremiumActivity.onOpenRegisterFromPlan(this.activity, view);
                return;
            case 4:
                PremiumActivity.onAddPlan(this.activity, view);
                return;
            case 5:
                PremiumActivity.onOpenPayment(this.activity, view);
                return;
            case 6:
                PremiumActivity.onShowSixMonthGuestPrompt(this.activity, view);
                return;
            case 7:
                PremiumActivity.onShowOneYearGuestPrompt(this.activity, view);
                return;
            case 8:
                PremiumActivity.onShowTwoYearGuestPrompt(this.activity, view);
                return;
            // Code 9 and every other unlisted value go to the three-year guest prompt, so an
            // out-of-range code still starts a plan flow.
            default:
                PremiumActivity.onShowThreeYearGuestPrompt(this.activity, view);
                return;
        }
    }
}
