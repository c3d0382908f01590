/*
 * Bound to a ServerListAdapter and an operation number at construction, then used as an Rx action;
 * each value it receives is handed, with the adapter, to the static method that the number picks.
 */
package app.util;

import pw.motori.moto.server.ServerListAdapter;

import rx.functions.Action1;

/**
 * Rx {@link Action1} which forwards a {@link Long} argument into one of the
 * static methods of {@link ServerListAdapter}, selected by {@code operation}.
 */
public final class LongValueAction implements Action1 {

    public final int operation;

    public final ServerListAdapter target;

    public LongValueAction(ServerListAdapter target, int operation) {
        this.operation = operation;
        this.target = target;
    }

    @Override
    public final void call(Object object) {
        // Operations 0 to 3 map to startMotoDelayed0 to startMotoDelayed3; 4 and every other
        // value, negatives included, use startMotoDelayed4. A value that is not a Long throws
        // ClassCastException.
        switch (this.operation) {
            case 0:
                ServerListAdapter.startMotoDelayed0(this.target, (Long) object);
                break;
            case 1:
                ServerListAdapter.startMotoDelayed1(this.target, (Long) object);
                break;
            case 2:
                ServerListAdapter.startMotoDelayed2(this.target, (Long) object);
                break;
            case 3:
                ServerListAdapter.startMotoDelayed3(this.target, (Long) object);
                break;
            default:
                ServerListAdapter.startMotoDelayed4(this.target, (Long) object);
                break;
        }
    }
}
