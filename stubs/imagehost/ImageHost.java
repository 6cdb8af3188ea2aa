package imagehost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/** Stand-in for the image host: serves a folder's files by name over HTTP on 127.0.0.1. */
public class ImageHost {
    static ImageHost running;
    HttpServer server;
    int port;
    volatile File directory;

    public static synchronized ImageHost start(File folder) {
        int port = Integer.getInteger("image.host.port", 8089);
        ImageHost host = running;
        if (host == null || host.port != port) {
            try {
                host = new ImageHost();
                host.port = port;
                host.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                host.server.createContext("/", host::serve);
                host.server.start();
                running = host;
            } catch (IOException exception) {
                throw new UncheckedIOException(exception);
            }
        }
        host.directory = folder;
        return host;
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

    public void stop() {
        synchronized (ImageHost.class) {
            if (running == this) {
                running = null;
            }
        }
        server.stop(0);
    }
}
