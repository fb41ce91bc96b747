/*
 * Stand-in for the app's content server, which cannot be had here: a small JDK-only HTTP server on
 * this machine's loopback address. It answers GET on the three list endpoints under /Kegel/API/ with
 * the JSON arrays of content/ (the fields of model.Content: title, text, icon), and serves the icons of
 * icons/ that those items name. "{base}" in a content file becomes this server's own /Kegel/ address.
 *
 * Run from the project's root:  java stubs/content-server/ContentServer.java [port]   (default 8089)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

public class ContentServer {

    private static final Path ROOT = Path.of("stubs", "content-server");
    private static final Map<String, String> LISTS = Map.of(
            "GetContentPresentaion.php", "presentation.json",
            "GetContentArticles.php", "articles.json",
            "GetContentExercises.php", "exercises.json");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/Kegel/API/", exchange -> {
            String list = LISTS.get(exchange.getRequestURI().getPath().substring("/Kegel/API/".length()));
            if (!exchange.getRequestMethod().equals("GET") || list == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/Kegel/";
            String json = Files.readString(ROOT.resolve("content").resolve(list)).replace("{base}", base);
            send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/Kegel/icons/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/Kegel/icons/".length());
            Path icon = ROOT.resolve("icons").resolve(name);
            if (!name.matches("[a-z_]+\\.png") || !Files.isRegularFile(icon)) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, "image/png", Files.readAllBytes(icon));
        });
        server.start();
        System.out.println("content server: http://127.0.0.1:" + port + "/Kegel/API/");
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
