package sqlite;

import java.io.Closeable;

/** Stand-in for the support library's database: here only a thing that closes. */
public interface SupportDatabase extends Closeable {
    @Override
    void close();
}
