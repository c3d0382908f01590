package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The stand-in servers of the app's backend and server-list API, on 127.0.0.1 ports 80 (HTTP) and
 * 443 (HTTPS), where the JVM that runs the app resolves the app's fixed host names
 * (stubs/servers/hosts). Settings and data: stubs/servers/stand-in.properties; certificate: made
 * by src/build/stand-in-tls.sh. Both are named by the system properties stand-in.settings and
 * stand-in.keystore, which the build sets.
 */
public final class StandInServers implements AutoCloseable {
    public final Backend backend;
    public final ServerListApi serverList;
    private final HttpServer http;
    private final HttpsServer https;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private StandInServers(Properties settings, SSLContext tls) throws IOException {
        backend = new Backend(settings);
        serverList = new ServerListApi(settings, backend);
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
        https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        for (HttpServer server : new HttpServer[] {http, https}) {
            server.createContext("/", this::answer);
            server.setExecutor(executor);
            server.start();
        }
    }

    /** Starts both servers with the settings and certificate the system properties name. */
    public static StandInServers start() throws Exception {
        Properties settings = new Properties();
        try (Reader in = Files.newBufferedReader(Paths.get(System.getProperty("stand-in.settings")),
                StandardCharsets.UTF_8)) {
            settings.load(in);
        }
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stand-in.keystore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        return new StandInServers(settings, tls);
    }

    private void answer(HttpExchange httpExchange) throws IOException {
        try {
            Exchange request = new Exchange(httpExchange);
            if (!"POST".equals(httpExchange.getRequestMethod())) {
                request.send(405, "{\"message\":\"POST only\"}");
            } else if (request.path.equals("/api/v2/servers-free")) {
                serverList.handle(request);
            } else {
                backend.handle(request);
            }
        } finally {
            httpExchange.close();
        }
    }

    @Override
    public void close() {
        http.stop(0);
        https.stop(0);
        executor.shutdownNow();
    }
}
