/*
 * Lets seven different deferred actions share one Runnable class. The constructor stores a target
 * and a kind, and run casts the target and calls the static method that the kind selects. The
 * targets are a carousel, a styling task, a text scroller, a work initializer, a splash activity,
 * an installations instance or a background task.
 */
package app.util;

import androidx.constraintlayout.helper.widget.Carousel;

import com.blacksquircle.ui.editorkit.utils.StylingTask;
import com.blacksquircle.ui.editorkit.widget.TextScroller;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.firebase.installations.FirebaseInstallations;

import pw.motori.moto.splash.SplashActivity;
import pw.motori.moto.task.BackgroundTask;

public final class ScheduledActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ScheduledActionRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 to 3, 5 and 6 have their own cases. The default label, although written between
        // cases 3 and 5, catches 4 and every unlisted value such as 7 or -1, and calls
        // SplashActivity.launchMain. That means any of those values needs a SplashActivity target.
        switch (this.kind) {
            case 0:
                Carousel.OooO00o((Carousel) this.target);
                return;
            case 1:
                StylingTask.OooO00o((StylingTask) this.target);
                return;
            case 2:
                TextScroller.OooO00o((TextScroller) this.target);
                return;
            case 3:
                WorkInitializer.OooO0O0((WorkInitializer) this.target);
                return;
            default:
                SplashActivity.launchMain((SplashActivity) this.target);
                return;
            case 5:
                FirebaseInstallations.OooO0O0((FirebaseInstallations) this.target);
                return;
            case 6:
                BackgroundTask.execute((BackgroundTask) this.target);
                return;
        }
    }
}
