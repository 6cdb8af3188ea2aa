/*
 * Writes typed data to a file, returning whether encoding succeeded.
 */
package app.codec;

import java.io.File;

public interface FileEncoder<T> {

    boolean encode(T data, File file, Options options);
}
