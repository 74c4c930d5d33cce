/*
 * Runs an HTTP server on a free loopback port that records every request's path and form fields
 * and answers with a reply function looked up by path. Tests register answers with reply, read
 * what arrived with requests(path) and build success bodies with ok. reset clears both the answers
 * and the log, then restores the default reply for statistics events.
 */
package cool.aipie.player.app;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.LinkedHashMap;

/** The tests' own local SDK server: each path answers what the test sets, and requests are kept. */
public class TestServer {
    public static class Request {
        public final String path;
        public final Map<String, String> fields;

        Request(String path, Map<String, String> fields) {
            this.path = path;
            this.fields = fields;
        }
    }

    private final HttpServer mServer;
    /**
     * Keyed by path without its leading slash, such as "sdk/insert_app_stat_event"; a concurrent
     * map, because the handler runs on the server's threads while tests add replies.
     */
    private final Map<String, Function<Map<String, String>, String>> mReplies = new ConcurrentHashMap<>();
    public final List<Request> requests = new CopyOnWriteArrayList<>();

    public TestServer() throws IOException {
        // Port 0 lets the system pick a free port; host() reads the chosen one back.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", exchange -> {
            // Dropping the leading slash makes "/sdk/x" match the key "sdk/x".
            String path = exchange.getRequestURI().getPath().substring(1);
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> fields = parse(body);
            requests.add(new Request(path, fields));
            Function<Map<String, String>, String> reply = mReplies.get(path);
            // A path with no registered reply gets code 0, the failure form, unlike the code 1
            // that ok builds.
            byte[] out = (reply == null ? "{\"code\":0,\"data\":\"unknown path\"}" : reply.apply(fields))
                    .getBytes(StandardCharsets.UTF_8);
            // The status is 200 in every case; success or failure is carried only by the code
            // field.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        mServer.start();
    }

    public String host() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public void reset() {
        mReplies.clear();
        requests.clear();
        reply("sdk/insert_app_stat_event", f -> ok("\"saved\""));
    }

    public void reply(String path, Function<Map<String, String>, String> reply) {
        mReplies.put(path, reply);
    }

    /**
     * The argument is inserted as raw JSON: ok("\"saved\"") gives {"code":1,"data":"saved"}.
     */
    public static String ok(String json) {
        return "{\"code\":1,\"data\":" + json + "}";
    }

    public List<Request> requests(String path) {
        List<Request> out = new CopyOnWriteArrayList<>();
        // Returns a new filtered list, so later requests don't change what the caller holds.
        for (Request r : requests) if (r.path.equals(path)) out.add(r);
        return out;
    }

    /**
     * Decodes a form body: "a=1&b&=2" gives {a=1}, since pairs without '=' or with an empty name
     * are skipped; an empty body gives an empty map, and a repeated name keeps its last value.
     */
    static Map<String, String> parse(String body) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }
}
