/*
 * Handles every signal it is registered for by doing nothing with it.
 */
package app.util;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public final class SignalHandlerStub implements SignalHandler {
    @Override // sun.misc.SignalHandler
    public final void handle(Signal signal) {
    }
}
