package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the app's backend: a small HTTP server on 127.0.0.1 that answers the app's API
 * under /api (wire protocol of shared/api-census.md §0: query or form parameters, the
 * "Authori-zation: Bearer <token>" header, always HTTP 200 with {status, msg, data, sign}) from
 * state kept in memory and seeded from the JSON files of the data dir, and serves placeholder
 * media and uploads under /media/. The app is pointed at it with -Dstudy.api=base().
 */
public class StubServer {

    /** The data dir, resolved from the working directory (the project root). */
    public static final String DATA_DIR = "stubs/server/data";

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final File mediaDir;
    private final Map<String, Handler> routes = new HashMap<>();

    private StubServer(HttpServer server, File dataDir) throws IOException {
        this.server = server;
        this.store = new Store(dataDir, "http://127.0.0.1:" + server.getAddress().getPort());
        this.mediaDir = new File(dataDir.getAbsoluteFile().getParentFile(), "media");
        new AccountApi(store).register(routes);
        new MiscApi(store).register(routes);
        new ContentApi(store).register(routes);
        new MessageApi(store).register(routes);
        new SmallVideoApi(store).register(routes);
        new ShopApi(store).register(routes);
        new OrderApi(store).register(routes);
        new InvoiceApi(store).register(routes);
        new LiveApi(store).register(routes);
        new AnchorApi(store).register(routes);
        new WalletApi(store).register(routes);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
        server.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free one) with the data of stubs/server/data. */
    public static StubServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        return new StubServer(server, new File(DATA_DIR));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The API base the app appends paths to: http://127.0.0.1:PORT/api. */
    public String base() {
        return store.root + "/api";
    }

    /** The server's state, for tests that set it up or read it directly. */
    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.base());
    }

    private void exchange(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/media/")) {
                media(exchange, path.substring("/media/".length()));
            } else {
                api(exchange, path);
            }
        } finally {
            exchange.close();
        }
    }

    private void api(HttpExchange exchange, String path) throws IOException {
        String apiPath = path.startsWith("/api/") ? path.substring("/api".length()) : path;
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, Multipart.Part> files = new LinkedHashMap<>();
        URI uri = exchange.getRequestURI();
        Multipart.parseQuery(uri.getRawQuery(), params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            int at = type.indexOf("boundary=");
            if (at >= 0) {
                Multipart.parse(body, type.substring(at + "boundary=".length()).replace("\"", "").trim(), params, files);
            }
        } else if (type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            Multipart.parseQuery(new String(body, StandardCharsets.UTF_8), params);
        }
        String auth = exchange.getRequestHeaders().getFirst("Authori-zation");
        String token = auth != null && auth.startsWith("Bearer") ? auth.substring("Bearer".length()).trim() : "";

        Reply reply;
        Handler handler = path.startsWith("/api/") ? routes.get(apiPath) : null;
        if (handler == null) {
            reply = new Reply(400, "unknown path " + apiPath, null);
        } else {
            synchronized (store) {
                try {
                    reply = handler.handle(new Call(apiPath, params, files, token, store));
                } catch (ApiException e) {
                    reply = new Reply(e.status, e.getMessage(), null);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply = new Reply(500, "server error " + e, null);
                }
            }
        }
        byte[] out = store.gson.toJson(reply.envelope()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, out);
    }

    private void media(HttpExchange exchange, String name) throws IOException {
        Multipart.Part upload = store.uploads.get(name);
        byte[] bytes = null;
        String type = null;
        if (upload != null) {
            bytes = upload.bytes;
            type = upload.contentType;
        } else if (!name.contains("..")) {
            File file = new File(mediaDir, name);
            if (file.isFile()) {
                bytes = Files.readAllBytes(file.toPath());
            }
        }
        if (bytes == null) {
            send(exchange, 404, new byte[0]);
            return;
        }
        if (type == null || type.equals("application/octet-stream")) {
            type = contentType(name);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        send(exchange, 200, bytes);
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) {
            return "image/png";
        } else if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (lower.endsWith(".gif")) {
            return "image/gif";
        } else if (lower.endsWith(".mp3")) {
            return "audio/mpeg";
        } else if (lower.endsWith(".wav")) {
            return "audio/wav";
        } else if (lower.endsWith(".mp4")) {
            return "video/mp4";
        }
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int code, byte[] bytes) throws IOException {
        boolean head = exchange.getRequestMethod().equalsIgnoreCase("HEAD");
        exchange.sendResponseHeaders(code, head || bytes.length == 0 ? -1 : bytes.length);
        if (!head && bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
