/*
 * Takes a successful Volley response for the server-list service and passes it, cast to String, to
 * one of three handlers chosen by the code. The request must therefore deliver a String body, or
 * the cast throws ClassCastException.
 */
package app.util;

import com.android.volley.Response;

import pw.motori.moto.e.ServerListService;

public final class VolleyResponseListener implements Response.Listener {
    public final int action;
    public final ServerListService owner;

    public VolleyResponseListener(ServerListService serverListService, int i) {
        this.action = i;
        this.owner = serverListService;
    }

    @Override
    public final void onResponse(Object obj) {
        switch (this.action) {
            case 0:
                ServerListService.onServerListSavedC(this.owner, (String) obj);
                return;
            case 1:
                ServerListService.onServerListSavedB(this.owner, (String) obj);
                return;
            default:
                ServerListService.onServerListSavedA(this.owner, (String) obj);
                return;
        }
    }
}
