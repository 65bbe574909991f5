// Stand-in for the promo server at http://promo-server.example/inter_ad/admin/db_fun.php, which
// does not exist here. It lists the apps of stubs/promo-server/apps.tsv, counts install reports
// and serves the icons in stubs/promo-server/icons. The app keeps its URLs: the JVM setting
// -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port> sends them here.
package promo;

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
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PromoServer {
    private static final Path DIR = Paths.get("stubs", "promo-server");
    private final HttpServer server;
    private final Map<String, Integer> installs = new ConcurrentHashMap<>();

    /** Starts on a free port of 127.0.0.1. */
    public PromoServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/inter_ad/admin/db_fun.php", this::dbFun);
        server.createContext("/icons/", this::icon);
        server.start();
    }

    /** Sends the app's http URLs, through the JVM's proxy setting, to a server on this port. */
    public static void pointAppAt(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public int getInstalls(String packageName) {
        return installs.getOrDefault(packageName, 0);
    }

    public void stop() {
        server.stop(0);
    }

    /** Fields come from the query string and the form body. */
    private void dbFun(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        parseFields(exchange.getRequestURI().getRawQuery(), fields);
        parseFields(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), fields);
        String task = fields.getOrDefault("task", "get_apps");
        String answer = "{\"success\":0}";
        if (task.equals("get_apps")) {
            answer = listApps(fields.get("dev_id"), "http://" + exchange.getRequestHeaders().getFirst("Host") + "/icons/");
        } else if (task.equals("update_install") && !fields.getOrDefault("package", "").isEmpty()) {
            installs.merge(fields.get("package"), 1, Integer::sum);
            answer = "{\"success\":1}";
        }
        send(exchange, 200, "application/json", answer.getBytes(StandardCharsets.UTF_8));
    }

    /** Every app, or only those of devId's account when one is given. */
    private String listApps(String devId, String iconUrl) throws IOException {
        StringBuilder apps = new StringBuilder();
        for (String line : Files.readAllLines(DIR.resolve("apps.tsv"), StandardCharsets.UTF_8)) {
            String[] app = line.split("\t");
            if (line.startsWith("#") || app.length < 4 || (devId != null && !devId.equals(app[0]))) {
                continue;
            }
            apps.append(apps.length() == 0 ? "" : ",").append("{\"img_url\":").append(quote(iconUrl + app[3]))
                    .append(",\"title\":").append(quote(app[1])).append(",\"package\":").append(quote(app[2])).append('}');
        }
        return "{\"success\":1,\"response\":[" + apps + "]}";
    }

    private void icon(HttpExchange exchange) throws IOException {
        Path file = DIR.resolve("icons").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
        if (Files.isRegularFile(file)) {
            send(exchange, 200, "image/png", Files.readAllBytes(file));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parseFields(String form, Map<String, String> fields) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
