package standin;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One request to a stand-in server: its form fields and Bearer token, and the answer to it. */
final class Exchange {
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    final String path;
    final Map<String, String> form;
    final String bearerToken;
    private final HttpExchange exchange;

    Exchange(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        this.path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
        this.form = parseForm(exchange.getRequestHeaders().getFirst("Content-Type"), body);
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        this.bearerToken = authorization != null && authorization.startsWith("Bearer ")
                ? authorization.substring("Bearer ".length()) : null;
    }

    void send(int status, String json) throws IOException {
        byte[] body = json == null ? new byte[0] : json.getBytes(UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Fields of a multipart/form-data or application/x-www-form-urlencoded body. */
    static Map<String, String> parseForm(String contentType, String body) {
        Map<String, String> fields = new HashMap<>();
        if (contentType == null) {
            return fields;
        }
        if (contentType.startsWith("multipart/form-data")) {
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
            for (String part : body.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = PART_NAME.matcher(split < 0 ? "" : part.substring(0, split));
                if (name.find() && part.endsWith("\r\n")) {
                    fields.put(name.group(1), part.substring(split + 4, part.length() - 2));
                }
            }
        } else if (contentType.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : body.split("&")) {
                int split = pair.indexOf('=');
                if (split > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, split), UTF_8),
                            URLDecoder.decode(pair.substring(split + 1), UTF_8));
                }
            }
        }
        return fields;
    }
}
