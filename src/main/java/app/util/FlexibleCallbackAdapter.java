/*
 * Adapts one captured object to five callback interfaces, and each callback forwards to a single
 * static helper with the target cast to the type that helper takes. Only execute reads kind,
 * picking among four critical-section actions; the other callbacks ignore it. Every method casts
 * target without a check, so the constructor argument must match the callback the instance is
 * later registered as, or a ClassCastException is thrown when that callback fires.
 */
package app.util;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

/**
 * Multi-purpose callback; {@code target} is cast to the type the invoked
 * callback expects, and {@code kind} selects the behaviour where a callback
 * has several variants.
 */
public final class FlexibleCallbackAdapter implements Interpolator, InputConnectionCompat.OnCommitContentListener, SynchronizationGuard.CriticalSection, AccessibilityViewCommand, EventListener.Factory {

    public final int kind;
    /**
     * Holds an event listener, a metrics or event store, an Uploader, a WorkInitializer, a String
     * or a View, depending on which callback will fire.
     */
    public final Object target;

    public FlexibleCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final EventListener create(Call call) {
        return Util.OooO0O0((EventListener) this.target, call);
    }

    @Override
    public final Object execute() {
        // Kinds 2 to 4 are explicit; any other value, including 0, 1 or a negative, falls to the
        // WorkInitializer branch, so a target of the wrong type fails only when execute runs.
        switch (kind) {
            case 2:
                return ((ClientHealthMetricsStore) this.target).loadClientMetrics();
            case 3:
                return ((EventStore) this.target).cleanUp();
            case 4:
                return Uploader.OooO((Uploader) this.target);
            default:
                return WorkInitializer.OooO00o((WorkInitializer) this.target);
        }
    }

    @Override
    public final float getInterpolation(float input) {
        return Transition.OooO0o((String) this.target, input);
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        return InputConnectionCompat.OooO00o((View) this.target, inputContentInfo, flags, opts);
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        return BottomSheetDragHandleView.OooO00o((BottomSheetDragHandleView) this.target, view, arguments);
    }
}
