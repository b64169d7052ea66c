// Stand-in for the app's backend (the service behind JlhbService and ExportExcelService): a small HTTP server on
// the loopback interface, state in memory. Runs as a program or in-process (daemon threads, no System.exit).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final Store store;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final HttpServer http;
    private final ExecutorService executor;

    private StubServer(int port) throws IOException {
        store = new Store();
        // Listens on the loopback address only; a port of 0 lets the system choose, and port()
        // reports the one taken.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8086);
        StubServer s = start(port);
        System.out.println("stub server on " + s.baseUrl());
        Thread.currentThread().join();
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        AccountRoutes.register(s);
        UserRoutes.register(s);
        DirectoryRoutes.register(s);
        // The server's dispatcher thread takes its daemon flag from the thread that starts it.
        Thread starter = new Thread(s.http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public void route(String method, String path, Handler h) {
        routes.put(method + " " + path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            byte[] body = Req.readAll(ex.getRequestBody());
            if ("GET".equals(method) && path.startsWith("/files/")) {
                byte[] bytes = store.file(path.substring("/files/".length()));
                if (bytes == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, contentType(path), bytes);
                }
                return;
            }
            Handler h = routes.get(method + " " + path);
            if (h == null) {
                System.out.println("stub server: no route " + method + " " + path);
                send(ex, 404, "application/json;charset=UTF-8", json(Reply.of(404, "no route " + path, null)));
                return;
            }
            Req req = new Req(store, ex.getRequestHeaders().getFirst("token"), ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders().getFirst("Content-Type"), body);
            Object out;
            try {
                out = h.handle(req);
            } catch (NotLoggedIn e) {
                out = Reply.of(216, "请先登录", null);
            } catch (Exception e) {
                System.out.println("stub server: " + method + " " + path + ": " + e);
                out = Reply.fail(e.getMessage());
            }
            if (out instanceof FileReply) {
                FileReply f = (FileReply) out;
                ex.getResponseHeaders().add("Content-Disposition",
                        "attachment; filename*=UTF-8''" + URLEncoder.encode(f.fileName, StandardCharsets.UTF_8).replace("+", "%20"));
                send(ex, 200, f.contentType, f.bytes);
                return;
            }
            Reply reply = out instanceof Reply ? (Reply) out : Reply.ok(out);
            send(ex, 200, "application/json;charset=UTF-8", json(reply));
        } finally {
            ex.close();
        }
    }

    private static byte[] json(Reply r) {
        return GSON.toJson(r).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) {
            return "image/png";
        }
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (p.endsWith(".pdf")) {
            return "application/pdf";
        }
        return "application/octet-stream";
    }
}
