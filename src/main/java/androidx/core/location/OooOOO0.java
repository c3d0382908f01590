/*
 * Runnable that passes a LocationListenerTransport and a String to one of two static methods on
 * that transport class. Selector 0 calls OooO00o, and any other value calls OooO0o0. The string
 * and the transport are captured at construction and reused on every run.
 */
package androidx.core.location;

public final class OooOOO0 implements Runnable {
    public final int OooO00o;
    public final LocationManagerCompat.LocationListenerTransport OooO0O0;
    public final String OooO0OO;

    public OooOOO0(LocationManagerCompat.LocationListenerTransport locationListenerTransport, String str, int i) {
        this.OooO00o = i;
        this.OooO0O0 = locationListenerTransport;
        this.OooO0OO = str;
    }

    @Override
    public final void run() {
        switch (this.OooO00o) {
            case 0:
                LocationManagerCompat.LocationListenerTransport.OooO00o(this.OooO0O0, this.OooO0OO);
                return;
            default:
                LocationManagerCompat.LocationListenerTransport.OooO0o0(this.OooO0O0, this.OooO0OO);
                return;
        }
    }
}
