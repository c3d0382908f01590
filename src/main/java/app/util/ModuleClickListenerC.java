package app.util;

import android.view.View;

import pw.motori.moto.server.PremiumActivity;

/**
 * PremiumActivity actions 0–8 are listed explicitly. The guest-plan codes do not follow plan
 * length: 6 is six-month, 8 three-year, default two-year.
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
                PremiumActivity.onMainClick(this.module, view);
                return;
            case 1:
                PremiumActivity.onLoginClick(this.module, view);
                return;
            case 2:
                PremiumActivity.onRegisterClick(this.module, view);
                return;
            case 3:
                PremiumActivity.onRegisterFromPlanClick(this.module, view);
                return;
            case 4:
                PremiumActivity.onAddPlanClick(this.module, view);
                return;
            case 5:
                PremiumActivity.onInvoiceClick(this.module, view);
                return;
            case 6:
                PremiumActivity.onSixMonthGuestClick(this.module, view);
                return;
            case 7:
                PremiumActivity.onGuestPromptClick(this.module, view);
                return;
            case 8:
                PremiumActivity.onGuestPromptThreeYearClick(this.module, view);
                return;
            // Code 9 and every other unlisted value go to the two-year guest prompt, so an
            // out-of-range code still starts a plan flow.
            default:
                PremiumActivity.onGuestPromptTwoYearClick(this.module, view);
                return;
        }
    }
}
