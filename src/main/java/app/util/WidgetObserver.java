/*
 * Observes changing values for the main VPN screen and routes each change to one handler by code.
 * Code 0 expects an Integer, code 1 a String, and any other code a Boolean, so the observed
 * value's type must match the code or the cast fails.
 */
package app.util;

import androidx.lifecycle.Observer;

import pw.motori.moto.server.VpnMainActivity;

public final class WidgetObserver implements Observer {
    public final int action;
    public final VpnMainActivity widget;

    public WidgetObserver(VpnMainActivity widget, int i) {
        this.action = i;
        this.widget = widget;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.action) {
            case 0:
                VpnMainActivity.onServerItemChanged(this.widget, (Integer) obj);
                return;
            case 1:
                VpnMainActivity.onTestStateChanged(this.widget, (String) obj);
                return;
            default:
                VpnMainActivity.onRunningStateChanged(this.widget, (Boolean) obj);
                return;
        }
    }
}
