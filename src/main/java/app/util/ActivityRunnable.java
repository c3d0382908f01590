package app.util;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.activity.OnBackPressedDispatcher;

/**
 * Runnable that performs an activity, dialog or back-dispatcher action on
 * the captured target, selected by {@code kind}.
 */
public final class ActivityRunnable implements Runnable {

    /**
     * 0 needs a ComponentActivity and 1 a ComponentDialog. Any other value needs an
     * OnBackPressedDispatcher, otherwise run() throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ActivityRunnable(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final void run() {
        // The default branch covers every value except 0 and 1.
        switch (this.kind) {
            case 0:
                ((ComponentActivity) this.target).invalidateMenu();
                return;
            case 1:
                ComponentDialog.OooO00o((ComponentDialog) this.target);
                return;
            default:
                ((OnBackPressedDispatcher) this.target).onBackPressed();
        }
    }
}
