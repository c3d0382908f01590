/*
 * Sends a click on one of two password icons to PasswordToggleWatcher. Kind 0 calls onMaskClick
 * and any other kind calls onUnmaskClick. Each call gets the watcher, both captured icons and the
 * clicked view.
 */
package pw.motori.moto.server;

import android.view.View;
import android.widget.ImageView;

public final class ImageClickListener implements View.OnClickListener {
    public final int kind;
    public final PasswordToggleWatcher owner;
    public final ImageView firstImage;
    public final ImageView secondImage;

    public ImageClickListener(PasswordToggleWatcher owner, ImageView firstImage, ImageView secondImage, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                PasswordToggleWatcher.onMaskClick(owner, firstImage, secondImage, view);
                return;
            default:
                PasswordToggleWatcher.onUnmaskClick(owner, firstImage, secondImage, view);
        }
    }
}
