package app.util;

import android.view.View;

import pw.motori.moto.server.ForgotPasswordActivity;

/**
 * Click listener that forwards to one of the {@link ForgotPasswordActivity}
 * click handlers, selected by {@code kind}.
 */
public final class ClickListenerAdapter implements View.OnClickListener {

    public final ForgotPasswordActivity target;
    /**
     * 0 calls goToLogin. Every other value, not only 1, calls submitReset with the clicked view.
     */
    public final int kind;

    public ClickListenerAdapter(ForgotPasswordActivity target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ForgotPasswordActivity.goToLogin(this.target, view);
                return;
            default:
                ForgotPasswordActivity.submitReset(this.target, view);
        }
    }
}
