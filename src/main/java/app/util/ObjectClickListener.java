/*
 * Carries a target object and an integer position into a click. Code 0 treats the target as a
 * FactorAdapter and hands the index to its item dispatcher. Any other code treats the target as a
 * PaymentActivity and pays the factor at that index.
 */
package app.util;

import android.view.View;

import pw.motori.moto.server.FactorAdapter;
import pw.motori.moto.server.PaymentActivity;

public final class ObjectClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final int index;

    public ObjectClickListener(Object target, int index, int i) {
        this.action = i;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FactorAdapter.dispatchItemClick((FactorAdapter) this.target, this.index, view);
                return;
            default:
                PaymentActivity.payFactor((PaymentActivity) this.target, this.index, view);
                return;
        }
    }
}
