package imagehost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/** Stand-in for the image host: serves a folder's files by name over HTTP on 127.0.0.1. */
public class ImageHost {
    final File directory;

    ImageHost(File directory) {
        this.directory = directory;
    }

    /** Serves the folder on the port of the setting image.host.port, 8089 by default. */
    public static void start(File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("image.host.port", 8089)), 0);
        server.createContext("/", new ImageHost(folder)::serve);
        server.start();
    }

    void serve(HttpExchange exchange) throws IOException {
        File file = new File(directory, new File(exchange.getRequestURI().getPath()).getName());
        byte[] bytes = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
        if (bytes != null) {
            exchange.getResponseBody().write(bytes);
        }
        exchange.close();
    }
}
