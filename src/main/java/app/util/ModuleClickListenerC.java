package app.util;

import android.view.View;

import pw.motori.moto.server.PremiumActivity;

/**
 * PremiumActivity actions 0–8 are listed explicitly. The guest-plan codes follow the tiles: 6 is
 * six-month, 7 one-year, 8 two-year, default three-year.
 */
public final class ModuleClickListenerC implements View.OnClickListener {
    public final int action;
    public final PremiumActivity module;

    public ModuleClickListenerC(PremiumActivity module, int i) {
        this.action = i;
        this.module = module;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PremiumActivity.onOpenVpnMain(this.module, view);
                return;
            case 1:
                PremiumActivity.onOpenLogin(this.module, view);
                return;
            case 2:
                PremiumActivity.onOpenRegister(this.module, view);
                return;
            case 3:
                PremiumActivity.onOpenRegisterFromPlan(this.module, view);
                return;
            case 4:
                PremiumActivity.onAddPlan(this.module, view);
                return;
            case 5:
                PremiumActivity.onOpenPayment(this.module, view);
                return;
            case 6:
                PremiumActivity.onShowSixMonthGuestPrompt(this.module, view);
                return;
            case 7:
                PremiumActivity.onShowOneYearGuestPrompt(this.module, view);
                return;
            case 8:
                PremiumActivity.onShowTwoYearGuestPrompt(this.module, view);
                return;
            // Code 9 and every other unlisted value go to the three-year guest prompt, so an
            // out-of-range code still starts a plan flow.
            default:
                PremiumActivity.onShowThreeYearGuestPrompt(this.module, view);
                return;
        }
    }
}
