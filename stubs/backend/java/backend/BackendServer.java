// Stand-in for the app's backend API server (not available): a small HTTP server on loopback that
// answers the app's POSTs from its in-memory State. Every reply is HTTP 200 with a JSON object
// {"status":int,"msg":str,"data":...}. The pictures that the state names ("img/...") are answered as addresses on
// this server, which serves them from backend/img on the class path.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    public final State state;
    private final Map<String, Api.Handler> routes = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService executor;

    private BackendServer(int port) throws IOException {
        state = State.load();
        new ContentApi(state).register(routes);
        new JobApi(state).register(routes);
        new UserApi(state).register(routes);
        new ResumeApi(state).register(routes);
        new RewardApi(state).register(routes);
        new SignupApi(state).register(routes);
        new ChatApi(state).register(routes);
        new AccountApi(state).register(routes);

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.createContext("/img/", this::picture);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend cannot listen on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void serve(HttpExchange ex) throws IOException {
        JsonObject reply;
        try {
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) {
                path = path.substring(1);
            }
            JsonObject body = parse(readAll(ex.getRequestBody()));
            String token = Api.str(body, "userToken");
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            synchronized (state) {
                State.User user = state.userByToken(token);
                if (user == null && auth != null && auth.startsWith("Bearer ")) {
                    user = state.userByToken(auth.substring(7).trim());
                }
                System.out.println("backend: " + path + (user == null ? "" : " (user " + user.id + ")"));
                Api.Handler h = routes.get(path);
                if (h == null) {
                    System.err.println("backend: unknown path " + path);
                    reply = Api.fail("unknown path " + path);
                } else {
                    reply = h.handle(new Req(path, body, user));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Api.fail("server error: " + e);
        }
        byte[] out = Api.GSON.toJson(reply).replace("\"img/", "\"" + url() + "img/").getBytes(StandardCharsets.UTF_8);
        send(ex, "application/json; charset=utf-8", out);
    }

    private void picture(HttpExchange ex) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend" + ex.getRequestURI().getPath())) {
            if (in == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            send(ex, "image/png", in.readAllBytes());
        }
    }

    private static void send(HttpExchange ex, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        in.transferTo(buf);
        return buf.toString(StandardCharsets.UTF_8);
    }

    private static JsonObject parse(String text) {
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // not JSON: handled as an empty body
        }
        return new JsonObject();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8360;
        BackendServer s = start(port);
        System.out.println("backend listening on " + s.url());
    }
}
