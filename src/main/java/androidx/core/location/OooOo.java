/*
 * Runnable that calls one of two static PreRGnssStatusTransport methods with the stored transport
 * and Executor. Selector 0 runs OooO0Oo, and any other value runs OooO00o.
 */
package androidx.core.location;

import java.util.concurrent.Executor;

public final class OooOo implements Runnable {
    public final int OooO00o;
    public final LocationManagerCompat.PreRGnssStatusTransport OooO0O0;
    public final Executor OooO0OO;

    public OooOo(LocationManagerCompat.PreRGnssStatusTransport preRGnssStatusTransport, Executor executor, int i) {
        this.OooO00o = i;
        this.OooO0O0 = preRGnssStatusTransport;
        this.OooO0OO = executor;
    }

    @Override
    public final void run() {
        // Only 0 is matched explicitly, so selectors such as 1, 7 or -1 all reach the default
        // branch.
        switch (this.OooO00o) {
            case 0:
                LocationManagerCompat.PreRGnssStatusTransport.OooO0Oo(this.OooO0O0, this.OooO0OO);
                return;
            default:
                LocationManagerCompat.PreRGnssStatusTransport.OooO00o(this.OooO0O0, this.OooO0OO);
                return;
        }
    }
}
