package libv2ray;

import java.net.InetSocketAddress;
import java.net.Socket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the V2Ray core (native code that can't run here). It carries no traffic: a point
 * starts and stops when asked and reports through its callback, and a delay measurement times a
 * TCP connect to the first outbound's address and port in the JSON config it is given.
 */
public final class Libv2ray {
    private static final int CONNECT_TIMEOUT_MS = 5000;

    private static String assetPath;

    private Libv2ray() {
    }

    /** Where the core's data files (geoip, geosite) would be read from. */
    public static void initV2Env(String path) {
        // Only kept here; the real core reads its geoip and geosite files from this path.
        assetPath = path;
    }

    public static V2RayPoint newV2RayPoint(CoreCallback callback) {
        return new V2RayPoint(callback);
    }

    /** Milliseconds a TCP connect to the config's outbound takes; throws when it can't connect. */
    public static long measureOutboundDelay(String config) throws Exception {
        InetSocketAddress target = outboundAddress(config);
        long start = System.nanoTime();
        try (Socket socket = new Socket()) {
            socket.connect(target, CONNECT_TIMEOUT_MS);
        }
        return Math.max(1, (System.nanoTime() - start) / 1_000_000);
    }

    /** The address and port of the first outbound's first server (settings.vnext[0]). */
    static InetSocketAddress outboundAddress(String config) throws JSONException {
        JSONObject server = new JSONObject(config).getJSONArray("outbounds").getJSONObject(0)
                .getJSONObject("settings").getJSONArray("vnext").getJSONObject(0);
        return new InetSocketAddress(server.getString("address"), server.getInt("port"));
    }
}
