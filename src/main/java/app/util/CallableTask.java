/*
 * Wraps one of three static calls as a Callable so that the call can run on an executor. The
 * target given at construction is cast to the type the chosen branch expects. The call's result or
 * checked exception passes straight back to whoever calls call.
 */
package app.util;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class CallableTask implements Callable {
    public final int kind;
    public final Object target;

    public CallableTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws FirebaseInstallationsException, IOException, JSONException {
        // Kinds 0 and 1 cast the target to DefaultHeartBeatController, and any other kind casts it
        // to FirebaseInstallations. A target of the wrong type fails with ClassCastException only
        // when call runs, not at construction.
        switch (this.kind) {
            case 0:
                return DefaultHeartBeatController.OooO0OO((DefaultHeartBeatController) this.target);
            case 1:
                return DefaultHeartBeatController.OooO0o0((DefaultHeartBeatController) this.target);
            default:
                return FirebaseInstallations.OooO0o0((FirebaseInstallations) this.target);
        }
    }
}
