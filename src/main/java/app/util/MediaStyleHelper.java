/*
 * Forwards setters for big-picture notification icons, the second layer of a LayerDrawable, and
 * the media URI of a MediaDescription, with no logic of its own.
 */
package app.util;

import android.app.Notification;
import android.graphics.drawable.Icon;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaDescription;
import android.net.Uri;
import android.view.Gravity;

public final class MediaStyleHelper {
    public static void setBigLargeIcon(Notification.BigPictureStyle bigPictureStyle, Icon icon) {
        bigPictureStyle.bigLargeIcon(icon);
    }

    /**
     * Index 1 is the second layer, so the drawable needs at least two layers.
     */
    public static void centerLayer(LayerDrawable layerDrawable) {
        layerDrawable.setLayerGravity(1, Gravity.CENTER);
    }

    public static void setSecondLayerSize(LayerDrawable layerDrawable, int width, int height) {
        // Uses the same layer index 1 as centerLayer. Width and height are in pixels, and -1 for
        // either keeps that intrinsic dimension.
        layerDrawable.setLayerSize(1, width, height);
    }

    public static void setMediaUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }
}
