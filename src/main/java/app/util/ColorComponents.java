/*
 * Reads single float components of an android.graphics.Color by their position in its color model.
 * Positions 0, 1 and 2 are taken as red, green and blue, and 3 as alpha, so the names hold for RGB
 * color spaces.
 */
package app.util;

public final class ColorComponents {
    public static float getAlpha(android.graphics.Color color) {
        return color.getComponent(3);
    }

    public static float getRed(android.graphics.Color color) {
        return color.getComponent(0);
    }

    public static float getBlue(android.graphics.Color color) {
        return color.getComponent(2);
    }

    public static float getGreen(android.graphics.Color color) {
        return color.getComponent(1);
    }
}
