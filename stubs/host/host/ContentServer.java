// Stand-in for the app's content server: answers the app's POST requests from a folder of JSON
// files and serves the folder's other files on GET. A POST to /<endpoint> with one form value
// answers <endpoint>/<value>.json, one with no value <endpoint>.json (the apps list is apps.json);
// a GET of /<path> answers that file. What the folder lacks gets 404.
// Run: java host.ContentServer <folder> <port>
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class ContentServer {
    private final HttpServer server;
    private final Path folder;

    public ContentServer(Path folder, int port) throws IOException {
        this.folder = folder.toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if ("POST".equals(exchange.getRequestMethod())) {
            String field = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")[0];
            path += field.isEmpty() ? ".json"
                    : "/" + URLDecoder.decode(field.substring(field.indexOf('=') + 1), StandardCharsets.UTF_8) + ".json";
        }
        Path file = folder.resolve(path).normalize();
        boolean found = file.startsWith(folder) && Files.isRegularFile(file);
        byte[] bytes = found ? Files.readAllBytes(file) : ("no " + path).getBytes(StandardCharsets.UTF_8);
        String type = found ? Files.probeContentType(file) : null;
        exchange.getResponseHeaders().set("Content-Type", type == null ? "text/plain" : type);
        exchange.sendResponseHeaders(found ? 200 : 404, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        System.out.println("content server: " + exchange.getRequestMethod() + " /" + path + " " + (found ? 200 : 404));
    }

    public static void main(String[] args) throws IOException {
        new ContentServer(Paths.get(args[0]), Integer.parseInt(args[1]));
        System.out.println("content server: " + args[0] + " on port " + args[1]);
    }
}
