/*
 * Deferred two-argument call: the constructor captures a target, a parameter and a kind, and run
 * later passes target and parameter to one of nine static library helpers. Both objects are stored
 * as Object and cast only inside run, so a mismatch between kind and argument types surfaces when
 * the runnable executes, not when it is built. The runnable keeps strong references to both
 * objects for as long as it is held.
 */
package app.util;

import android.app.job.JobParameters;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.DispatchQueue;
import androidx.window.embedding.ExtensionEmbeddingBackend;
import androidx.window.layout.SidecarWindowBackend;
import androidx.window.layout.WindowLayoutInfo;

import com.blacksquircle.ui.editorkit.utils.StylingTask;
import com.blacksquircle.ui.editorkit.widget.TextProcessor;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.util.List;

public final class MultiTaskRunnable implements Runnable {

    public final int kind;
    public final Object target;
    /**
     * Second argument for the chosen helper: a Uri, a View array, a Typeface, a Runnable, a List,
     * a WindowLayoutInfo or JobParameters, matched to kind.
     */
    public final Object taskParam;

    public MultiTaskRunnable(Object target, Object taskParam, int kind) {
        this.kind = kind;
        this.target = target;
        this.taskParam = taskParam;
    }

    @Override
    public final void run() {
        // Kinds 0 to 7 are listed; 8 or any unlisted value runs the JobInfoSchedulerService
        // branch. For example, kinds 2 and 7 both expect a Typeface but need different target
        // types.
        switch (this.kind) {
            case 0:
                TrustedWebActivityServiceConnectionPool.OooO00o((TrustedWebActivityServiceConnectionPool) this.target, (Uri) this.taskParam);
                return;
            case 1:
                ViewTransition.OooO00o((ViewTransition) this.target, (View[]) this.taskParam);
                return;
            case 2:
                ResourcesCompat.FontCallback.OooO0O0((ResourcesCompat.FontCallback) this.target, (Typeface) this.taskParam);
                return;
            case 3:
                DispatchQueue.OooO00o((DispatchQueue) this.target, (Runnable) this.taskParam);
                return;
            case 4:
                ExtensionEmbeddingBackend.SplitListenerWrapper.OooO00o((ExtensionEmbeddingBackend.SplitListenerWrapper) this.target, (List) this.taskParam);
                return;
            case 5:
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.OooO00o((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) this.target, (WindowLayoutInfo) this.taskParam);
                return;
            case 6:
                StylingTask.OooO0O0((StylingTask) this.target, (List) this.taskParam);
                return;
            case 7:
                TextProcessor.OooO0OO((TextProcessor) this.target, (Typeface) this.taskParam);
                return;
            default:
                JobInfoSchedulerService.OooO00o((JobInfoSchedulerService) this.target, (JobParameters) this.taskParam);
        }
    }
}
