package go;

import android.content.Context;

/**
 * Stand-in for the Go bindings' entry point of the V2Ray core (native code that can't run here):
 * it only keeps the context that the core is given.
 */
public final class Seq {
    private static Context context;

    private Seq() {
    }

    public static void setContext(Context ctx) {
        context = ctx;
    }
}
