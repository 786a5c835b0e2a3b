// Part of the backend stand-in used for local runs and tests: it replaces the app's real backend,
// which is not available.
package stubserver;

import static stubserver.Json.map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import stubserver.Store.Refusal;

/**
 * The app's backend, stood in for local runs: plain HTTP with JSON bodies on
 * {@code http://localhost:<httpPort>/} and the charge WebSocket over TLS on
 * {@code wss://localhost:<wssPort>/ws/charge-service/websocket/user/<id>}. Both listen on the
 * loopback address only. State lives in memory ({@link Store}) and starts from the seed data.
 *
 * <p>System properties (read by {@link #main} and {@link #start}): {@code stub.http.port} (8090),
 * {@code stub.wss.port} (443), {@code stub.keystore} ({@code target/stub-cert/server.p12}, a PKCS12
 * key store holding the server key), {@code stub.keystore.password} ({@code changeit}).
 *
 * <p>Replies: "new-style" paths (user-service/, charge-service/, dict-service/) answer
 * {@code {"code":"0000","message":"","messageCode":"","sign":"","success":true,"data":...}}, or on
 * refusal {@code {"code":"0001"|"0002"|"0003","message":"<reason>",...,"success":false}}; PILEHOME
 * paths answer {@code {"status":200,"msg":"success","messageList":...}} or status 500 with msg.
 */
public final class StubServer {

    /** One endpoint: reads the call, returns the payload or throws a {@link Refusal}. */
    interface Endpoint {
        Object handle(Call call);
    }

    /** What the app sent. {@code fields} is data (new-style) or the body (PILEHOME) as an object. */
    static final class Call {
        final String path, arg, token;
        final JsonElement data;
        final JsonObject fields, page;

        Call(String path, String arg, String token, JsonElement body, boolean pileHome) {
            this.path = path;
            this.arg = arg;
            this.token = token;
            JsonObject envelope = Json.object(body);
            this.data = pileHome ? body : Json.get(envelope, "data");
            this.fields = Json.object(data);
            this.page = Json.object(Json.get(envelope, "page"));
        }

        boolean has(String key) {
            return Json.get(fields, key) != null;
        }

        String text(String key) {
            return Json.text(fields, key);
        }

        Long number(String key) {
            return Json.number(fields, key);
        }

        long numberOr(String key, long fallback) {
            Long n = number(key);
            return n == null ? fallback : n;
        }

        long need(String key) {
            Long n = number(key);
            if (n == null) {
                throw new Refusal("0003", "The parameter " + key + " is missing");
            }
            return n;
        }

        String dataText() {
            return Json.text(data);
        }

        long dataNumber() {
            Long n = Json.number(data);
            if (n == null) {
                throw new Refusal("0003", "The request data is missing");
            }
            return n;
        }
    }

    private final int httpPortWanted;
    private final int wssPortWanted;
    private final Map<String, Endpoint> newStyle = new HashMap<>();
    private final Map<String, Endpoint> pileHome = new HashMap<>();
    private HttpServer http;
    private ExecutorService httpThreads;
    private ChargeSocket socket;
    private Store store;

    public StubServer(int httpPort, int wssPort) {
        this.httpPortWanted = httpPort;
        this.wssPortWanted = wssPort;
    }

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(Integer.getInteger("stub.http.port", 8090),
                Integer.getInteger("stub.wss.port", 443)).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        new CountDownLatch(1).await();
    }

    /** Starts both servers with fresh seed data; prints "STUB READY <httpUrl>" once both listen. */
    public synchronized StubServer start() throws IOException {
        if (http != null) {
            throw new IllegalStateException("already started");
        }
        SSLContext ssl = sslContext(Path.of(System.getProperty("stub.keystore", "target/stub-cert/server.p12")),
                System.getProperty("stub.keystore.password", "changeit").toCharArray());
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, httpPortWanted), 0);
        store = new Store("http://localhost:" + http.getAddress().getPort() + "/");
        newStyle.clear();
        pileHome.clear();
        new Api(store).register(newStyle, pileHome);
        httpThreads = Executors.newFixedThreadPool(4);
        http.setExecutor(httpThreads);
        http.createContext("/", this::handle);
        http.start();
        socket = new ChargeSocket(new InetSocketAddress(loopback, wssPortWanted), store, ssl);
        try {
            socket.startAndWait();
        } catch (IOException e) {
            stop();
            throw e;
        }
        System.out.println("[stub] WebSocket on wss://localhost:" + socket.getPort() + ChargeSocket.PATH + "<id>");
        System.out.println("STUB READY " + httpUrl());
        return this;
    }

    public synchronized void stop() {
        if (socket != null) {
            socket.shutdown();
            socket = null;
        }
        if (http != null) {
            http.stop(0);
            httpThreads.shutdownNow();
            http = null;
        }
    }

    /** {@code http://localhost:<port>/}, the URL the app is given as its server. */
    public synchronized String httpUrl() {
        return store == null ? null : store.selfUrl;
    }

    public synchronized int wssPort() {
        return socket == null ? wssPortWanted : socket.getPort();
    }

    /** The last e-mail code issued for an address (the same as printed), for tests; null if none. */
    public String issuedCode(String email) {
        Store s = store;
        if (s == null) {
            return null;
        }
        synchronized (s) {
            return s.lastCode(email);
        }
    }

    private static SSLContext sslContext(Path keyStore, char[] password) throws IOException {
        if (!Files.isReadable(keyStore)) {
            throw new IOException("Key store " + keyStore.toAbsolutePath() + " not found: create it with keytool "
                    + "-genkeypair -alias stub -keyalg RSA -storetype PKCS12 -dname CN=localhost "
                    + "-ext SAN=dns:localhost,ip:127.0.0.1 (or set -Dstub.keystore)");
        }
        try (InputStream in = Files.newInputStream(keyStore)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, password);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, password);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            return ssl;
        } catch (GeneralSecurityException e) {
            throw new IOException("Cannot load key store " + keyStore + ": " + e.getMessage(), e);
        }
    }

    // ---------------------------------------------------------------- HTTP routing

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        boolean home = path.startsWith("PILEHOME/");
        String arg = "";
        Endpoint endpoint = (home ? pileHome : newStyle).get(path);
        if (endpoint == null && home) {
            for (Map.Entry<String, Endpoint> e : pileHome.entrySet()) {
                if (e.getKey().endsWith("/") && path.startsWith(e.getKey()) && path.length() > e.getKey().length()) {
                    endpoint = e.getValue();
                    arg = path.substring(e.getKey().length());
                }
            }
        }
        int httpStatus = 200;
        Object reply;
        String outcome;
        try {
            if (endpoint == null) {
                httpStatus = 404;
                throw new Refusal("0001", "No such endpoint: /" + path);
            }
            JsonElement body;
            try (InputStream in = ex.getRequestBody()) {
                body = Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                System.out.println("[stub] body /" + path + " " + Json.write(body));
            } catch (JsonParseException e) {
                throw new Refusal("0003", "The request body is not valid JSON");
            }
            String token = ex.getRequestHeaders().getFirst("Authorization");
            token = token == null ? "" : token.replaceFirst("(?i)^Bearer\\s+", "").trim();
            Call call = new Call(path, arg, token, body, home);
            Object payload;
            synchronized (store) {
                store.settleUpgrades();
                payload = endpoint.handle(call);
            }
            reply = home ? map("status", 200, "msg", "success", "messageList", payload)
                    : map("code", "0000", "message", "", "messageCode", "", "sign", "", "success", true, "data", payload);
            outcome = "ok";
        } catch (Refusal r) {
            reply = home ? map("status", 500, "msg", r.getMessage())
                    : map("code", r.code, "message", r.getMessage(), "messageCode", "", "sign", "", "success", false);
            outcome = "refused " + r.code + ": " + r.getMessage();
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
            httpStatus = 500;
            reply = home ? map("status", 500, "msg", "Server error")
                    : map("code", "9999", "message", "Server error", "messageCode", "", "sign", "", "success", false);
            outcome = "failed: " + e;
        }
        System.out.println("[stub] " + ex.getRequestMethod() + " /" + path + " -> " + outcome);
        byte[] out = Json.write(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(httpStatus, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
