/*
 * Stand-in for the app's data server (not part of the app): a small HTTP server on the JDK's
 * com.sun.net.httpserver that serves the files of stubs/dataserver/data under the paths of
 * service.AssetsApi and the other URLs the code names (data-hub-versions.json, the ratings,
 * pokemons.json, the APK file). A JSON array file is written one object to a line; each request
 * parameter named like a key of the objects (city_id, pokemon_id ...) keeps the lines whose value
 * is one of the parameter's values. It also answers requests sent to it as an HTTP proxy (absolute
 * request URI, HEAD included), and then asks for Basic proxy credentials when started with some.
 *
 * Start: java stubs/dataserver/DataServer.java [port] [proxy-user proxy-password]
 * and point the app at it with the SettingsStore key KEY_SERVER_URL = http://127.0.0.1:<port>/
 */
package dataserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DataServer {
    private final HttpServer server;
    private final Path dataDir;
    private final String proxyCredentials;

    public DataServer(int port, Path dataDir, String proxyUser, String proxyPassword) throws IOException {
        this.dataDir = dataDir;
        this.proxyCredentials = proxyUser == null ? null : "Basic " + Base64.getEncoder()
                .encodeToString((proxyUser + ":" + proxyPassword).getBytes(StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The port the server listens on (useful when started on port 0). */
    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL to store under KEY_SERVER_URL. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            boolean proxied = exchange.getRequestURI().isAbsolute();
            if (proxied && proxyCredentials != null
                    && !proxyCredentials.equals(exchange.getRequestHeaders().getFirst("Proxy-Authorization"))) {
                exchange.getResponseHeaders().set("Proxy-Authenticate", "Basic realm=\"stand-in\"");
                exchange.sendResponseHeaders(407, -1);
                return;
            }
            // "/raid-bosses" is served from data/raid-bosses.json, "/pokemons.json" from data/pokemons.json
            String name = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Path file = dataDir.resolve(name.contains(".") ? name : name + ".json").normalize();
            if (name.isEmpty() || !file.startsWith(dataDir) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file);
            if (name.endsWith(".apk")) {
                exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            } else {
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                body = filter(new String(body, StandardCharsets.UTF_8), query(exchange.getRequestURI().getRawQuery()))
                        .getBytes(StandardCharsets.UTF_8);
            }
            if ("HEAD".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(200, -1);
                return;
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> params = new HashMap<>();
        if (raw == null) {
            return params;
        }
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            String value = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
            params.computeIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), k -> new ArrayList<>()).add(value);
        }
        return params;
    }

    /** Keeps the object lines of a JSON array whose keys named by params hold one of their values. */
    private static String filter(String json, Map<String, List<String>> params) {
        if (params.isEmpty() || !json.trim().startsWith("[")) {
            return json;
        }
        List<String> kept = new ArrayList<>();
        for (String line : json.split("\n")) {
            String item = line.trim().replaceAll(",$", "");
            if (item.startsWith("{") && matches(item, params)) {
                kept.add(item);
            }
        }
        return "[\n" + String.join(",\n", kept) + "\n]\n";
    }

    private static boolean matches(String item, Map<String, List<String>> params) {
        for (Map.Entry<String, List<String>> param : params.entrySet()) {
            Matcher m = Pattern.compile("\"" + Pattern.quote(param.getKey()) + "\"\\s*:\\s*\"?([^\",}]*)").matcher(item);
            if (m.find() && !param.getValue().contains(m.group(1).trim())) {
                return false;
            }
        }
        return true;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        DataServer server = new DataServer(port, Paths.get("stubs/dataserver/data").toAbsolutePath().normalize(),
                args.length > 2 ? args[1] : null, args.length > 2 ? args[2] : null);
        System.out.println("data server stand-in at " + server.url());
    }
}
