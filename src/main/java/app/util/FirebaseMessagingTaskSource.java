/*
 * Runs one of three static FirebaseMessaging methods with a stored instance and a
 * TaskCompletionSource, so the work can go to an executor. The source is passed along so that the
 * called method can complete its Task. Kind 0, kind 1 and any other value each pick a different
 * method.
 */
package app.util;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingTaskSource implements Runnable {
    public final int kind;
    public final FirebaseMessaging messaging;
    /**
     * The same source goes to whichever branch runs. A TaskCompletionSource's Task can be
     * completed by setResult or setException only once.
     */
    public final TaskCompletionSource source;

    public FirebaseMessagingTaskSource(FirebaseMessaging firebaseMessaging, TaskCompletionSource taskCompletionSource, int i) {
        this.kind = i;
        this.messaging = firebaseMessaging;
        this.source = taskCompletionSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                FirebaseMessaging.OooO0o0(this.messaging, this.source);
                return;
            case 1:
                FirebaseMessaging.OooOO0(this.messaging, this.source);
                return;
            default:
                FirebaseMessaging.OooO(this.messaging, this.source);
                return;
        }
    }
}
