/*
 * Wraps one of six static UI actions as a single Runnable class. The kind picks the action, and
 * the one captured target is cast to the class that owns it. Kinds 0 to 4 each map to a fixed
 * action.
 */
package pw.motori.moto.server;

public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ResetPasswordCallback.showSentMessage((ResetPasswordCallback) target);
                return;
            case 1:
                EmailTakenCallback.showEmailTakenMessage((EmailTakenCallback) target);
                return;
            case 2:
                LoginResponseCallback.onLoginFailureUi((LoginResponseCallback) target);
                return;
            case 3:
                PaymentActivity.loadFactors((PaymentActivity) target);
                return;
            case 4:
                ChangePasswordActivity.showLoading((ChangePasswordActivity) target);
                return;
            // Any kind outside 0 to 4 lands here. In every case the target must be the class that
            // case casts to, or run throws ClassCastException.
            default:
                VpnMainActivity.resetBackPressFlag((VpnMainActivity) target);
        }
    }
}
