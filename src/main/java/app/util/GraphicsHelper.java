/*
 * Forwards single framework calls: an adaptive icon from a bitmap, an outside-rectangle clip on a
 * canvas, and per-satellite carrier frequency reads from a GNSS status.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Icon;
import android.location.GnssStatus;

/**
 * Static wrappers around graphics and GNSS framework calls.
 */
public final class GraphicsHelper {

    public static Icon createAdaptiveIcon(Bitmap bitmap) {
        return Icon.createWithAdaptiveBitmap(bitmap);
    }

    public static void clipOutRectangle(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }

    /**
     * The value from getCarrierFrequency is only meaningful when this returns true for the same
     * index, which must be below the status's satellite count.
     */
    public static boolean hasCarrierFrequency(GnssStatus status, int satelliteIndex) {
        return status.hasCarrierFrequencyHz(satelliteIndex);
    }

    public static float getCarrierFrequency(GnssStatus status, int satelliteIndex) {
        return status.getCarrierFrequencyHz(satelliteIndex);
    }
}
