/*
 * Runnable that binds a GpsStatusTransport and an Executor to one of two static GpsStatusTransport
 * calls. The call is picked by the selector passed last to the constructor: 0 runs OooO0OO, and
 * any other value runs OooO0Oo.
 */
package androidx.core.location;

import java.util.concurrent.Executor;

public final class OooO implements Runnable {
    public final int OooO00o;
    public final LocationManagerCompat.GpsStatusTransport OooO0O0;
    public final Executor OooO0OO;

    public OooO(LocationManagerCompat.GpsStatusTransport gpsStatusTransport, Executor executor, int i) {
        this.OooO00o = i;
        this.OooO0O0 = gpsStatusTransport;
        this.OooO0OO = executor;
    }

    @Override
    public final void run() {
        // Only 0 is tested, so every nonzero selector, such as 1 or -3, takes the default branch.
        switch (this.OooO00o) {
            case 0:
                LocationManagerCompat.GpsStatusTransport.OooO0OO(this.OooO0O0, this.OooO0OO);
                return;
            default:
                LocationManagerCompat.GpsStatusTransport.OooO0Oo(this.OooO0O0, this.OooO0OO);
                return;
        }
    }
}
