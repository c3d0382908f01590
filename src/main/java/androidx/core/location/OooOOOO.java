/*
 * Runnable that forwards a LocationListenerTransport and a payload to one of two static methods on
 * the transport class. With selector 0 the payload must be a List. With any other selector it must
 * be a single Location, and the cast in run fails otherwise.
 */
package androidx.core.location;

import android.location.Location;

import java.util.List;

public final class OooOOOO implements Runnable {
    public final int OooO00o;
    public final LocationManagerCompat.LocationListenerTransport OooO0O0;
    public final Object OooO0OO;

    public OooOOOO(LocationManagerCompat.LocationListenerTransport locationListenerTransport, Object obj, int i) {
        this.OooO00o = i;
        this.OooO0O0 = locationListenerTransport;
        this.OooO0OO = obj;
    }

    @Override
    public final void run() {
        switch (this.OooO00o) {
            case 0:
                LocationManagerCompat.LocationListenerTransport.OooO0OO(this.OooO0O0, (List) this.OooO0OO);
                return;
            default:
                LocationManagerCompat.LocationListenerTransport.OooO0o(this.OooO0O0, (Location) this.OooO0OO);
                return;
        }
    }
}
