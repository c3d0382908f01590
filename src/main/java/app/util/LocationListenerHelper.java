/*
 * Provides static handlers for a LocationListenerCompat. Only the batch method does any work; the
 * status-code, provider-enabled, provider-disabled and status-changed handlers have empty bodies.
 */
package app.util;

import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.location.LocationListenerCompat;

import java.util.List;

public final class LocationListenerHelper {
    public static void onStatusCodeChanged(LocationListenerCompat locationListenerCompat, int statusCode) {
    }

    public static void dispatchLocations(LocationListenerCompat locationListenerCompat, @NonNull List list) {
        int size = list.size();
        // Delivers each Location in list order as a separate onLocationChanged call. An empty list
        // makes no call, and an element of another type throws ClassCastException.
        for (int i = 0; i < size; i++) {
            locationListenerCompat.onLocationChanged((Location) list.get(i));
        }
    }

    public static void onProviderEnabled(LocationListenerCompat locationListenerCompat, @NonNull String provider) {
    }

    public static void onProviderDisabled(LocationListenerCompat locationListenerCompat, @NonNull String provider) {
    }

    public static void onStatusChanged(LocationListenerCompat locationListenerCompat, @NonNull String provider, int status, @Nullable Bundle extras) {
    }
}
