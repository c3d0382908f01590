/*
 * Packages a FirebaseInstallations instance and a boolean flag as a Runnable, so that one of two
 * static FirebaseInstallations methods can run later on an executor with both values. Kind 0 picks
 * OooO0OO, and any other value picks OooO0Oo.
 */
package app.util;

import com.google.firebase.installations.FirebaseInstallations;

public final class FirebaseInstallationsTask implements Runnable {
    public final int kind;
    /**
     * Captured at construction and passed unchanged to whichever method runs.
     */
    public final boolean force;
    public final FirebaseInstallations installations;

    public FirebaseInstallationsTask(FirebaseInstallations firebaseInstallations, boolean z, int i) {
        this.kind = i;
        this.installations = firebaseInstallations;
        this.force = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                FirebaseInstallations.OooO0OO(this.installations, this.force);
                return;
            default:
                FirebaseInstallations.OooO0Oo(this.installations, this.force);
                return;
        }
    }
}
