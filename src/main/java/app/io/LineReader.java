/*
 * Reads lines of bytes from an InputStream through an 8192-byte buffer and decodes each line with
 * the single charset the constructor accepts. readLine first scans the bytes already buffered for
 * a 0x0a. Only when none is found does it copy the leftover bytes into a growable stream and keep
 * refilling until a terminator arrives. bufferPos and bufferLimit mark the unread window, and
 * readLine and close both lock on the underlying stream, with a null buffer meaning closed. Lines
 * end at 0x0a, a 0x0d just before it is dropped, and end of stream is reported as EOFException.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class LineReader implements Closeable {
    public final InputStream in;
    public final Charset charset;
    /**
     * Set to null by close; readLine checks for null to refuse reads once the reader is closed.
     */
    public byte[] buffer;
    /**
     * Unread bytes are buffer[bufferPos, bufferLimit); when bufferPos reaches bufferLimit the
     * buffer must be refilled before it is scanned.
     */
    public int bufferPos;
    public int bufferLimit;


    public LineReader(InputStream in, Charset charset) {
        if (charset == null)
            throw new NullPointerException();
        // Any charset other than Encodings.LINE_CHARSET is refused, so every line is decoded with
        // that one charset.
        if(!charset.equals(Encodings.LINE_CHARSET))
            throw new IllegalArgumentException("Unsupported encoding");

        this.in = in;
        this.charset = charset;
        this.buffer = new byte[8192];
    }

    /**
     * Overwrites the buffer from index 0 and discards anything still unread, so callers must copy
     * leftover bytes out first, as the fallback loop does.
     */
    public final void fillBuffer() throws IOException {
        int n = this.in.read(this.buffer, 0, this.buffer.length);
        if (n == -1) {
            throw new EOFException();
        }
        this.bufferPos = 0;
        this.bufferLimit = n;
    }

    public String readLine() throws IOException {
        synchronized (this.in) {
            if (this.buffer == null) {
                throw new IOException("LineReader is closed");
            }
            if (this.bufferPos >= this.bufferLimit) {
                fillBuffer();
            }
            // Try to find line in the buffer
            for (int i = this.bufferPos; i != this.bufferLimit; ++i) {
                byte b = this.buffer[i];
                if (b == 0x0a) {  // End of line found; a preceding \r is dropped
                    int lineEnd = i;
                    // Example: bytes 'a','b',0x0d,0x0a at positions 0-3 give lineEnd 2 and the
                    // string "ab"; the i != bufferPos check keeps an empty line from looking
                    // before the unread window.
                    if (i != this.bufferPos && this.buffer[i - 1] == 0x0d)
                        lineEnd--;
                    String result = new String(this.buffer, this.bufferPos, lineEnd - this.bufferPos, this.charset.name());
                    this.bufferPos = i + 1;
                    return result;
                }
            }

            // Fallback
            ByteArrayOutputStream out = new ByteArrayOutputStream(this.bufferLimit - this.bufferPos + 80) {  // Can return a string without creating a new byte array
                public String toString() {
                    int len = this.count;
                    // The trailing 0x0d is dropped here because a 0x0d just before the 0x0a may
                    // have come from an earlier buffer, which the in-buffer check cannot see.
                    if (len > 0 && this.buf[len - 1] == 0x0d)
                        len--;
                    try {
                        return new String(this.buf, 0, len, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };
            while (true) {
                // Keep the unterminated part read so far
                out.write(this.buffer, this.bufferPos, this.bufferLimit - this.bufferPos);
                // The buffer is marked empty before refilling, so if fillBuffer throws, a later
                // readLine refills instead of scanning bytes already copied into out.
                this.bufferLimit = -1;
                this.fillBuffer();

                for (int i = this.bufferPos; i != this.bufferLimit; ++i) {
                    byte b = this.buffer[i];
                    if (b == 0x0a) {  // End of line found
                        // A 0x0a at the first refilled byte adds nothing here, and toString then
                        // trims any 0x0d carried over from the previous chunk.
                        if (i != this.bufferPos)
                            out.write(this.buffer, this.bufferPos, i - this.bufferPos);
                        this.bufferPos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    public void close() throws IOException {
        // Locks the same stream as readLine, so closing waits for a read in progress; a second
        // close finds the buffer null and does nothing.
        synchronized (this.in) {
            if (this.buffer != null) {
                this.buffer = null;
                in.close();
            }
        }
    }
}
