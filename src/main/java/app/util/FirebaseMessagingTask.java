/*
 * Defers one of two static FirebaseMessaging calls on a stored instance as a Runnable. Kind 0 runs
 * OooO0oo and every other kind runs OooO0OO; nothing besides the instance is captured.
 */
package app.util;

import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingTask implements Runnable {
    public final int kind;
    public final FirebaseMessaging messaging;

    public FirebaseMessagingTask(FirebaseMessaging firebaseMessaging, int i) {
        this.kind = i;
        this.messaging = firebaseMessaging;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                FirebaseMessaging.OooO0oo(this.messaging);
                return;
            default:
                FirebaseMessaging.OooO0OO(this.messaging);
                return;
        }
    }
}
