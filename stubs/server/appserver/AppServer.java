// Stand-in for the app server app.citybus.example: a small HTTP (port 80) and HTTPS (port 443)
// server on the loopback address answering GET /transit/guide/app_version.json from a version file
// (read on every request) and recording the push registrations sent to
// /transit/push/push_client_info.json. HTTPS uses the key that build/appserver-tls.sh makes.
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AppServer {

    private static final String[] REGISTRATION_KEYS = { "device_id", "token_id", "send_type", "os_type" };
    private static final File KEY_STORE = new File("target/appserver-tls/keystore.p12");
    private static final char[] KEY_STORE_PASSWORD = "changeit".toCharArray();

    private final HttpServer mServer;
    private final HttpsServer mTlsServer;
    private final File mVersionFile;
    private final List<Map<String, String>> mRegistrations = new CopyOnWriteArrayList<>();

    private AppServer(HttpServer server, HttpsServer tlsServer, File versionFile) {
        mServer = server;
        mTlsServer = tlsServer;
        mVersionFile = versionFile;
    }

    /** Returns once the server listens on the loopback address, HTTP on port and HTTPS on tlsPort. */
    public static AppServer start(int port, int tlsPort, File versionFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        HttpsServer tlsServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), tlsPort), 0);
        tlsServer.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
        AppServer appServer = new AppServer(server, tlsServer, versionFile);
        server.createContext("/", exchange -> appServer.handle(exchange, "http"));
        tlsServer.createContext("/", exchange -> appServer.handle(exchange, "https"));
        server.start();
        tlsServer.start();
        return appServer;
    }

    private static SSLContext tlsContext() throws IOException {
        try (InputStream in = new FileInputStream(KEY_STORE)) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, KEY_STORE_PASSWORD);
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keyStore, KEY_STORE_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public void close() {
        mServer.stop(0);
        mTlsServer.stop(0);
    }

    /**
     * Each registration's device_id, token_id, send_type and os_type (null when not sent), and the
     * scheme it came by (http or https), in order.
     */
    public List<Map<String, String>> getRegistrations() {
        return mRegistrations;
    }

    /** Arguments: [port (80)] [TLS port (443)] [version file (stubs/server/appserver/app_version.json)]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        int tlsPort = args.length > 1 ? Integer.parseInt(args[1]) : 443;
        File versionFile = new File(args.length > 2 ? args[2] : "stubs/server/appserver/app_version.json");
        AppServer server = start(port, tlsPort, versionFile);
        System.out.println("AppServer listening on " + server.mServer.getAddress() + " and "
                + server.mTlsServer.getAddress() + " (HTTPS) with " + versionFile);
    }

    private void handle(HttpExchange exchange, String scheme) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/transit/guide/app_version.json") && mVersionFile.isFile()) {
            reply(exchange, 200, Files.readAllBytes(mVersionFile.toPath()));
        } else if (path.equals("/transit/push/push_client_info.json")) {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            Map<String, String> registration = new LinkedHashMap<>();
            for (String key : REGISTRATION_KEYS) registration.put(key, query.get(key));
            registration.put("scheme", scheme);
            mRegistrations.add(registration);
            String token = registration.get("token_id");
            // The token itself stays out of the log, as in the app's own log.
            System.out.println("AppServer: push registration (" + scheme + ") device_id=" + registration.get("device_id")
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
