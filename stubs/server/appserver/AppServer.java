// Stand-in for the app server http://app.citybus.example (port 80): a small HTTP server on the
// loopback address answering GET /transit/guide/app_version.json from a version file (read on
// every request) and recording the push registrations sent to /transit/push/push_client_info.json.
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppServer {

    private static final String[] REGISTRATION_KEYS = { "device_id", "token_id", "send_type", "os_type" };

    private final HttpServer mServer;
    private final File mVersionFile;
    private final List<Map<String, String>> mRegistrations = new CopyOnWriteArrayList<>();

    private AppServer(HttpServer server, File versionFile) {
        mServer = server;
        mVersionFile = versionFile;
    }

    /** Returns once the server listens on the loopback address. */
    public static AppServer start(int port, File versionFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        AppServer appServer = new AppServer(server, versionFile);
        server.createContext("/", appServer::handle);
        server.start();
        return appServer;
    }

    public void close() {
        mServer.stop(0);
    }

    /** Each registration's device_id, token_id, send_type and os_type (null when not sent), in order. */
    public List<Map<String, String>> getRegistrations() {
        return mRegistrations;
    }

    /** Arguments: [port (80)] [version file (stubs/server/appserver/app_version.json)]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        File versionFile = new File(args.length > 1 ? args[1] : "stubs/server/appserver/app_version.json");
        AppServer server = start(port, versionFile);
        System.out.println("AppServer listening on " + server.mServer.getAddress() + " with " + versionFile);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/transit/guide/app_version.json") && mVersionFile.isFile()) {
            reply(exchange, 200, Files.readAllBytes(mVersionFile.toPath()));
        } else if (path.equals("/transit/push/push_client_info.json")) {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            Map<String, String> registration = new LinkedHashMap<>();
            for (String key : REGISTRATION_KEYS) registration.put(key, query.get(key));
            mRegistrations.add(registration);
            String token = registration.get("token_id");
            // The token itself stays out of the log, as in the app's own log.
            System.out.println("AppServer: push registration device_id=" + registration.get("device_id")
                    + " token_id=(" + (token == null ? 0 : token.length()) + " chars)"
                    + " send_type=" + registration.get("send_type") + " os_type=" + registration.get("os_type"));
            reply(exchange, 200, "{\"result\":\"success\"}".getBytes(StandardCharsets.UTF_8));
        } else {
            reply(exchange, 404, "{\"result\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> map = new HashMap<>();
        if (rawQuery == null) return map;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
