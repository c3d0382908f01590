package np.dcc.protect;

/**
 * Plain stand-in for an outside native loader that registers a class's native method bodies; no
 * native code exists here, so it registers nothing.
 */
public final class EntryPoint {
    private EntryPoint() {
    }

    public static void stub(int classIndex) {
    }
}
