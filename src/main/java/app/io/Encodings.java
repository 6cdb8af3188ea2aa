package app.io;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Encodings {
    /**
     * The one charset LineReader accepts: its byte tests for LF and CR hold for US-ASCII.
     */
    public static final Charset LINE_CHARSET = StandardCharsets.US_ASCII;
}
