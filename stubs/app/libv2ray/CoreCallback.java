package libv2ray;

/** What the V2Ray core stand-in reports to the app that runs it. */
public interface CoreCallback {
    /** The core has started with its config. */
    void startup();

    /** The core has stopped. */
    void shutdown();
}
