/*
 * Runnable that hands a stored Consumer and Location to one of two static helpers when run.
 * Selector 0 goes to CancellableLocationListener.OooO00o, and any other value goes to
 * LocationManagerCompat.OooO00o. Both fields are fixed at construction, so each run delivers the
 * same pair.
 */
package androidx.core.location;

import android.location.Location;

import androidx.core.util.Consumer;

public final class OooO0o implements Runnable {
    public final int OooO00o;
    public final Consumer OooO0O0;
    public final Location OooO0OO;

    public OooO0o(Consumer consumer, Location location, int i) {
        this.OooO00o = i;
        this.OooO0O0 = consumer;
        this.OooO0OO = location;
    }

    @Override
    public final void run() {
        switch (this.OooO00o) {
            case 0:
                LocationManagerCompat.CancellableLocationListener.OooO00o(this.OooO0O0, this.OooO0OO);
                return;
            default:
                LocationManagerCompat.OooO00o(this.OooO0O0, this.OooO0OO);
                return;
        }
    }
}
