package libv2ray;

/** One running instance of the V2Ray core stand-in (see Libv2ray). */
public final class V2RayPoint {
    private final CoreCallback callback;
    private volatile boolean running;

    V2RayPoint(CoreCallback callback) {
        this.callback = callback;
    }

    public boolean isRunning() {
        return running;
    }

    /** Starts with a JSON config; a config without an outbound server is refused. */
    public void startLoop(String config) throws Exception {
        Libv2ray.outboundAddress(config);
        running = true;
        callback.startup();
    }

    public void stopLoop() {
        if (running) {
            running = false;
            callback.shutdown();
        }
    }
}
