/*
 * Adapts an ActivityResultCallback to a Kotlin Function1. Each result goes, with the stored
 * function, to one of two static ActivityResultCallerKt methods, picked by the kind fixed at
 * construction.
 */
package app.util;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCallerKt;

import kotlin.jvm.functions.Function1;

public final class ActivityResultWrapper implements ActivityResultCallback {
    public final int kind;
    public final Function1 callback;

    public ActivityResultWrapper(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Kind 0 selects OooO00o. Every other value, negatives included, falls through to OooO0O0.
        switch (this.kind) {
            case 0:
                ActivityResultCallerKt.OooO00o(obj, this.callback);
                return;
            default:
                ActivityResultCallerKt.OooO0O0(obj, this.callback);
                return;
        }
    }
}
