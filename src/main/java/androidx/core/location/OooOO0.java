/*
 * Runnable that forwards a transport object, an Executor and an int to a static method of the
 * transport's class. The selector picks the class: 0 expects a GpsStatusTransport, and any other
 * value expects a PreRGnssStatusTransport.
 */
package androidx.core.location;

import java.util.concurrent.Executor;

public final class OooOO0 implements Runnable {
    public final int OooO00o;
    public final Object OooO0Oo;
    public final Executor OooO0O0;
    public final int OooO0OO;

    /**
     * The int passed third is the value that gets forwarded, and the fourth is the selector; for
     * example, (t, e, 5, 0) calls the GpsStatusTransport method with 5.
     */
    public OooOO0(Object obj, Executor executor, int i, int i2) {
        this.OooO00o = i2;
        this.OooO0Oo = obj;
        this.OooO0O0 = executor;
        this.OooO0OO = i;
    }

    @Override
    public final void run() {
        switch (this.OooO00o) {
            case 0:
                LocationManagerCompat.GpsStatusTransport.OooO00o((LocationManagerCompat.GpsStatusTransport) this.OooO0Oo, this.OooO0O0, this.OooO0OO);
                return;
            default:
                LocationManagerCompat.PreRGnssStatusTransport.OooO0OO((LocationManagerCompat.PreRGnssStatusTransport) this.OooO0Oo, this.OooO0O0, this.OooO0OO);
                return;
        }
    }
}
