/*
 * Runnable that delivers a status object, together with an Executor, to a static method of one of
 * two transport classes. Selector 0 casts the target to GpsStatusTransport and the payload to
 * GnssStatusCompat. Any other value casts them to PreRGnssStatusTransport and the platform
 * GnssStatus.
 */
package androidx.core.location;

import android.location.GnssStatus;

import java.util.concurrent.Executor;

public final class OooOO0O implements Runnable {
    public final int OooO00o;
    public final Object OooO0OO;
    public final Executor OooO0O0;
    public final Object OooO0Oo;

    public OooOO0O(Object obj, Executor executor, Object obj2, int i) {
        this.OooO00o = i;
        this.OooO0OO = obj;
        this.OooO0O0 = executor;
        this.OooO0Oo = obj2;
    }

    @Override
    public final void run() {
        // A mismatch between the selector and the stored types surfaces only here, as a
        // ClassCastException when run.
        switch (this.OooO00o) {
            case 0:
                LocationManagerCompat.GpsStatusTransport.OooO0O0((LocationManagerCompat.GpsStatusTransport) this.OooO0OO, this.OooO0O0, (GnssStatusCompat) this.OooO0Oo);
                return;
            default:
                LocationManagerCompat.PreRGnssStatusTransport.OooO0O0((LocationManagerCompat.PreRGnssStatusTransport) this.OooO0OO, this.OooO0O0, (GnssStatus) this.OooO0Oo);
                return;
        }
    }
}
