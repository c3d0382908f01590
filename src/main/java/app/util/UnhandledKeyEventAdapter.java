/*
 * Wraps a compat unhandled-key listener so it can be registered with a framework view; each event
 * is forwarded unchanged and the listener's boolean is returned, true meaning the key was
 * consumed.
 */
package app.util;

import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Adapter that bridges the compat unhandled-key-event listener to the
 * framework {@link View.OnUnhandledKeyEventListener}.
 */
public final class UnhandledKeyEventAdapter implements View.OnUnhandledKeyEventListener {

    public final ViewCompat.OnUnhandledKeyEventListenerCompat listener;

    public UnhandledKeyEventAdapter(ViewCompat.OnUnhandledKeyEventListenerCompat listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onUnhandledKeyEvent(View view, KeyEvent event) {
        return listener.onUnhandledKeyEvent(view, event);
    }
}
