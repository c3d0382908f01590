/*
 * One listener class drives many clickable controls on the main VPN screen and its dialogs. Each
 * instance stores the VpnMainActivity and a code, and onClick maps that code to a static handler
 * on the activity, passing the activity and the tapped view. A new control therefore needs a new
 * code and a matching case. Two controls built with the same code run the same handler.
 */
package app.util;

import android.view.View;

import pw.motori.moto.server.VpnMainActivity;

public final class WidgetClickListener implements View.OnClickListener {
    public final int action;
    public final VpnMainActivity widget;

    public WidgetClickListener(VpnMainActivity widget, int i) {
        this.action = i;
        this.widget = widget;
    }

    @Override
    public final void onClick(View view) {
        // For example, an instance built with 17 calls onConnectButtonClick, while 26, any larger
        // value or any negative value falls to openPremiumFromDialog.
        switch (this.action) {
            case 0:
                VpnMainActivity.dismissServerListDialog(this.widget, view);
                return;
            case 1:
                VpnMainActivity.openPremiumFromList(this.widget, view);
                return;
            case 2:
                VpnMainActivity.closeMenuDialogFromMenu(this.widget, view);
                return;
            case 3:
                // Codes 3 and 4 reach the FromMenu variants, which are separate methods from
                // openTelegram and openInstagram at codes 15 and 16, so choose the code by handler
                // name.
                VpnMainActivity.openTelegramFromMenu(this.widget, view);
                return;
            case 4:
                VpnMainActivity.openInstagramFromMenu(this.widget, view);
                return;
            case 5:
                VpnMainActivity.shareAppFromMenu(this.widget, view);
                return;
            case 6:
                VpnMainActivity.openAboutActivity(this.widget, view);
                return;
            case 7:
                VpnMainActivity.openSubscriptionActivity(this.widget, view);
                return;
            case 8:
                VpnMainActivity.showRatingDialogFromMenu(this.widget, view);
                return;
            case 9:
                // Codes 9, 10 and 25 each call a different closing or dismissing method, so they
                // are not interchangeable.
                VpnMainActivity.closeMenuDialog(this.widget, view);
                return;
            case 10:
                VpnMainActivity.dismissMenuDialog(this.widget, view);
                return;
            case 11:
                VpnMainActivity.shareAppClick(this.widget, view);
                return;
            case 12:
                VpnMainActivity.openAccountActivity(this.widget, view);
                return;
            case 13:
                VpnMainActivity.openProfileActivity(this.widget, view);
                return;
            case 14:
                VpnMainActivity.onRateClick(this.widget, view);
                return;
            case 15:
                VpnMainActivity.openTelegram(this.widget, view);
                return;
            case 16:
                VpnMainActivity.openInstagram(this.widget, view);
                return;
            case 17:
                VpnMainActivity.onConnectButtonClick(this.widget, view);
                return;
            case 18:
                VpnMainActivity.onSecondaryConnectClick(this.widget, view);
                return;
            case 19:
                VpnMainActivity.showServerListDialog(this.widget, view);
                return;
            case 20:
                VpnMainActivity.showMenuDialog(this.widget, view);
                return;
            case 21:
                VpnMainActivity.openPremium(this.widget, view);
                return;
            case 22:
                VpnMainActivity.onServerListClick(this.widget, view);
                return;
            case 23:
                VpnMainActivity.showMenuDialogAlt(this.widget, view);
                return;
            case 24:
                VpnMainActivity.openProfileOrLogin(this.widget, view);
                return;
            case 25:
                VpnMainActivity.dismissServerDialog(this.widget, view);
                return;
            // Code 26 and every value not listed above reach this branch.
            default:
                VpnMainActivity.openPremiumFromDialog(this.widget, view);
                return;
        }
    }
}
