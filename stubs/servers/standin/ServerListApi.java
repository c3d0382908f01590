package standin;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Properties;
import java.util.TreeMap;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the server-list API that the app's mirror hosts serve (POST /api/v2/servers-free).
 * Each entry's config is its share link, encrypted per request with AES/CBC/PKCS5 under a random
 * IV and sent as hex of "base64(cipher):base64(iv)". A premium user's Bearer token gets every
 * server, any other request the free ones.
 */
public final class ServerListApi {
    private final Properties settings;
    private final Backend backend;
    private final SecureRandom random = new SecureRandom();

    ServerListApi(Properties settings, Backend backend) {
        this.settings = settings;
        this.backend = backend;
    }

    void handle(Exchange request) throws IOException {
        boolean premium = backend.isPremium(request.bearerToken);
        TreeMap<Integer, String> servers = new TreeMap<>();
        for (String name : settings.stringPropertyNames()) {
            if (name.startsWith("server.")) {
                servers.put(Integer.parseInt(name.substring("server.".length())), settings.getProperty(name));
            }
        }
        JsonArray list = new JsonArray();
        for (Integer id : servers.keySet()) {
            String[] field = servers.get(id).split("\\|", 6); // status|HostName|city|flag|type|link
            if (premium || field[4].equals("free")) {
                JsonObject entry = new JsonObject();
                entry.addProperty("id", id);
                entry.addProperty("ServerStatus", field[0]);
                entry.addProperty("HostName", field[1]);
                entry.addProperty("city", field[2]);
                entry.addProperty("flag", field[3]);
                entry.addProperty("type", field[4]);
                entry.addProperty("config", encrypt(field[5]));
                list.add(entry);
            }
        }
        request.send(200, list.toString());
    }

    /** A config as the list carries it: the text encrypted with the settings' key under a random IV. */
    public String encrypt(String link) {
        try {
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(settings.getProperty("aes.key").getBytes(UTF_8), "AES"),
                    new IvParameterSpec(iv));
            String text = Base64.getEncoder().encodeToString(cipher.doFinal(link.getBytes(UTF_8))) + ":"
                    + Base64.getEncoder().encodeToString(iv);
            StringBuilder hex = new StringBuilder();
            for (byte b : text.getBytes(UTF_8)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
