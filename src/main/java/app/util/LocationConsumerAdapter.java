/*
 * Bridges a java.util.function.Consumer to an androidx.core.util.Consumer, so that platform
 * location callbacks can feed AndroidX code.
 */
package app.util;

import android.location.Location;

import java.util.function.Consumer;

public final class LocationConsumerAdapter implements Consumer {
    public final androidx.core.util.Consumer consumer;

    public LocationConsumerAdapter(androidx.core.util.Consumer consumer) {
        this.consumer = consumer;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // Each argument must be a Location, and anything else throws ClassCastException.
        this.consumer.accept((Location) obj);
    }
}
