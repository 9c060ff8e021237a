/*
 * Answers the app's API calls and media requests on loopback. The constructor builds the Store
 * from the data files, registers every API's paths into one route map, and then starts both
 * listeners. API exchanges run their handler while holding the store's lock, so calls never change
 * state at the same time. Media requests come in on a separate raw socket and are served from
 * uploads held in memory or from the media folder beside the data dir.
 */
package stubserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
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
 * media and uploads under /media/ on a socket of its own, as a web server writes them (the JDK
 * server spells its header "Content-length"; HttpURLConnection's header map is case-sensitive):
 * "Content-Length", and a Range of bytes answered 206. The app is pointed at it with
 * -Dstudy.api=base().
 */
public class StubServer {

    /** The data dir, resolved from the working directory (the project root). */
    public static final String DATA_DIR = "stubs/server/data";

    private final HttpServer server;
    private final ServerSocket mediaServer;
    private final ExecutorService executor;
    private final Store store;
    private final File mediaDir;
    private final Map<String, Handler> routes = new HashMap<>();

    private StubServer(HttpServer server, File dataDir) throws IOException {
        this.server = server;
        this.mediaServer = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        this.store = new Store(dataDir, "http://127.0.0.1:" + server.getAddress().getPort(),
                "http://127.0.0.1:" + mediaServer.getLocalPort());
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
        executor.execute(this::acceptMedia);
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
        try {
            mediaServer.close();
        } catch (IOException ignored) {
        }
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.base());
    }

    private void exchange(HttpExchange exchange) throws IOException {
        try {
            api(exchange, exchange.getRequestURI().getPath());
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

    private void acceptMedia() {
        while (!mediaServer.isClosed()) {
            try {
                Socket socket = mediaServer.accept();
                executor.execute(() -> media(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One GET or HEAD of a file under /media/, whole or a Range "bytes=S-" / "bytes=S-E"; then the socket closes. */
    private void media(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            // Each connection serves one request and is then closed, with no keep-alive as
            // HTTP/1.1 servers usually allow. A client must open a new connection for each Range
            // it asks for.
            String[] request = line(in).split(" ");
            String range = null;
            for (String header = line(in); !header.isEmpty(); header = line(in)) {
                if (header.toLowerCase().startsWith("range:")) {
                    range = header.substring("range:".length()).trim();
                }
            }
            String path = request.length > 1 ? URI.create(request[1]).getPath() : "";
            String name = path.startsWith("/media/") ? path.substring("/media/".length()) : "..";
            Multipart.Part upload = store.uploads.get(name);
            byte[] bytes = null;
            String type = null;
            if (upload != null) {
                bytes = upload.bytes;
                type = upload.contentType;
            } else if (!name.contains("..") && new File(mediaDir, name).isFile()) {
                bytes = Files.readAllBytes(new File(mediaDir, name).toPath());
            }
            if (type == null || type.equals("application/octet-stream")) {
                type = contentType(name);
            }
            String status = "200 OK";
            String headers = "Accept-Ranges: bytes\r\n";
            int from = 0;
            int to = bytes == null ? -1 : bytes.length - 1;
            if (bytes == null) {
                status = "404 Not Found";
                headers = "";
            } else if (range != null && range.startsWith("bytes=")) {
                // A web server answers a suffix range such as "bytes=-500" with the last 500
                // bytes, and a list such as "bytes=0-1,5-6" with several parts. Here parseInt
                // fails on both, or ends[1] is missing for a bare "bytes=5", so the catch below
                // closes the socket without sending any response.
                String[] ends = range.substring("bytes=".length()).split("-", -1);
                from = Integer.parseInt(ends[0].trim());
                to = ends[1].trim().isEmpty() ? to : Math.min(to, Integer.parseInt(ends[1].trim()));
                status = from <= to ? "206 Partial Content" : "416 Range Not Satisfiable";
                headers += from <= to ? "Content-Range: bytes " + from + "-" + to + "/" + bytes.length + "\r\n"
                        : "Content-Range: bytes */" + bytes.length + "\r\n";
            }
            int length = Math.max(0, to - from + 1);
            OutputStream out = s.getOutputStream();
            out.write(("HTTP/1.1 " + status + "\r\n" + headers + "Content-Type: " + type + "\r\nContent-Length: "
                    + length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            if (length > 0 && !request[0].equals("HEAD")) {
                out.write(bytes, from, length);
            }
            out.flush();
        } catch (IOException | RuntimeException e) {
            // a client gone or a request this stand-in does not read: the socket closes
        }
    }

    /** A request line or header line, without its CRLF. */
    private static String line(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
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
