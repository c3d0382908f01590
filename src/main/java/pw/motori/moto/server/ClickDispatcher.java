/*
 * Routes a click to one of three static handlers chosen by an integer kind, passing the three
 * captured objects cast to the types that handler expects. Kind 0 masks a password and kind 1
 * unmasks it.
 */
package pw.motori.moto.server;

import android.view.View;
import android.widget.ImageView;

import pw.motori.moto.model.ServerInfo;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ClickDispatcher(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                PasswordToggleListener.maskPassword((PasswordToggleListener) first, (ImageView) second, (ImageView) third, view);
                return;
            case 1:
                PasswordToggleListener.unmaskPassword((PasswordToggleListener) first, (ImageView) second, (ImageView) third, view);
                return;
            // Any kind other than 0 or 1 ends up here, so first must be a ServerListAdapter,
            // second a String and third a ServerInfo, or the casts throw ClassCastException.
            default:
                ServerListAdapter.onServerSelected((ServerListAdapter) first, (String) second, (ServerInfo) third, view);
        }
    }
}
