/** Stand-in for the image host: serves a folder's files by name over HTTP on 127.0.0.1. */
package imagehost;

import com.sun.net.httpserver.*;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ImageHost {
    static ImageHost running;
    HttpServer s;
    int port;
    volatile File dir;

    public static synchronized ImageHost start(File folder) {
        int port = Integer.getInteger("image.host.port", 8089);
        ImageHost h = running;
        if (h == null || h.port != port) try {
            h = new ImageHost();
            h.port = port;
            h.s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            h.s.createContext("/", h::serve);
            h.s.start();
            running = h;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        h.dir = folder;
        return h;
    }

    void serve(HttpExchange x) throws IOException {
        File f = new File(dir, new File(x.getRequestURI().getPath()).getName());
        byte[] b = f.isFile() ? Files.readAllBytes(f.toPath()) : null;
        x.getResponseHeaders().set("Content-Type", "image/png");
        x.sendResponseHeaders(b == null ? 404 : 200, b == null ? -1 : b.length);
        if (b != null) x.getResponseBody().write(b);
        x.close();
    }

    public void stop() {
        synchronized (ImageHost.class) {
            if (running == this) running = null;
        }
        s.stop(0);
    }
}
