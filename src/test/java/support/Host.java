package support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import imagehost.ImageHost;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Plays the phone's part for tests and the start: the stand-ins, and the main looper. */
public final class Host {
    /** Points the database stand-in at a fresh copy of the sample data and starts the image host. */
    public static void start() throws Exception {
        File copy = File.createTempFile("database", ".json");
        Files.copy(new File("stubs/data/database.json").toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        System.setProperty("database.file", copy.getPath());
        // once a JVM: each Robolectric sandbox has its own copy of the class
        if (System.getProperties().putIfAbsent("image.host.started", "true") == null) {
            ImageHost.start(new File("stubs/images"));
        }
    }

    /** Idles the main looper until the condition holds, failing after ten seconds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }
}
