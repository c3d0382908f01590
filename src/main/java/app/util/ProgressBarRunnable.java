/*
 * Deferred call on a ContentLoadingProgressBar: the bar and a kind are fixed at construction, and
 * run passes the bar to one of four static helpers.
 */
package app.util;

import androidx.core.widget.ContentLoadingProgressBar;

/**
 * Runs one of the {@link ContentLoadingProgressBar} static callbacks on the
 * captured bar, selected by {@code kind}.
 */
public final class ProgressBarRunnable implements Runnable {

    public final int kind;
    public final ContentLoadingProgressBar progressBar;

    public ProgressBarRunnable(ContentLoadingProgressBar progressBar, int kind) {
        this.kind = kind;
        this.progressBar = progressBar;
    }

    @Override
    public final void run() {
        // Kinds 0, 1 and 2 are explicit; 3 and any other value call OooO0OO.
        switch (this.kind) {
            case 0:
                ContentLoadingProgressBar.OooO0Oo(this.progressBar);
                return;
            case 1:
                ContentLoadingProgressBar.OooO0O0(this.progressBar);
                return;
            case 2:
                ContentLoadingProgressBar.OooO00o(this.progressBar);
                return;
            default:
                ContentLoadingProgressBar.OooO0OO(this.progressBar);
        }
    }
}
