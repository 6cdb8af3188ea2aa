/*
 * Unit tests, run under Robolectric, for three library pieces: a line reader over in-memory bytes,
 * an option map whose values feed a message digest, and a database wrapper that runs bound and raw
 * SQL on SQLite. Each test builds its own inputs, in memory or under the app's database directory,
 * so no test relies on another's state.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.codec.Option;
import app.codec.Options;
import app.database.DatabaseWrapper;
import app.database.QueryBinder;
import app.io.Encodings;
import app.io.LineReader;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sqlite.SupportQuery;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    /**
     * Encodes the text as US-ASCII so each character becomes one byte, and builds the reader with
     * Encodings.LINE_CHARSET, the charset every successful read in these tests uses.
     */
    static LineReader reader(String text) {
        return new LineReader(new ByteArrayInputStream(text.getBytes(StandardCharsets.US_ASCII)), Encodings.LINE_CHARSET);
    }

    @Test
    public void lineReaderReadsLfAndCrlfLinesThenEndOfStream() throws IOException {
        // The input mixes a CRLF ending, an LF ending, an empty line between two LFs, and a last
        // line "three" with no terminator.
        LineReader reader = reader("one\r\ntwo\n\nthree");
        assertEquals("one", reader.readLine());
        assertEquals("two", reader.readLine());
        // Two LFs in a row yield an empty string rather than being skipped.
        assertEquals("", reader.readLine());
        // an unterminated last line is lost at the end of the stream
        assertThrows(EOFException.class, reader::readLine);
    }

    @Test
    public void lineReaderJoinsALineAcrossBufferFills() throws IOException {
        // The test's name says a 10000-character line spans more than one fill of the reader's
        // buffer.
        char[] chars = new char[10000];
        Arrays.fill(chars, 'x');
        String longLine = new String(chars);
        LineReader reader = reader(longLine + "\r\nnext\n");
        assertEquals(longLine, reader.readLine());
        // Reading "next" afterwards shows the CRLF after the long line was consumed with that
        // line.
        assertEquals("next", reader.readLine());
    }

    @Test
    public void lineReaderRefusesOtherCharsetsAndReadsAfterClose() throws IOException {
        // A reader built with UTF-8 is refused at construction, before any byte is read.
        assertThrows(IllegalArgumentException.class,
                () -> new LineReader(new ByteArrayInputStream(new byte[0]), StandardCharsets.UTF_8));
        LineReader reader = reader("a\n");
        // After close, readLine fails with this exact message rather than returning the unread
        // "a".
        reader.close();
        assertEquals("LineReader is closed", assertThrows(IOException.class, reader::readLine).getMessage());
    }

    @Test
    public void optionsKeepAStoredNullAndFeedEachValueThroughItsUpdater() throws Exception {
        // Collects "key=value" strings from the size option's updater, so the test can see which
        // value reached it.
        ArrayList<String> fed = new ArrayList<>();
        Option<String> size = new Option<>("size", "small",
                (key, value, digest) -> fed.add(new String(key, StandardCharsets.UTF_8) + "=" + value));
        // The color option's updater writes only its key bytes into the digest and ignores the
        // value.
        Option<String> color = new Option<>("color", "red", (key, value, digest) -> digest.update(key));
        Options options = new Options();
        // With no stored entry, get returns the option's default, "small".
        assertEquals("small", options.get(size));
        // A null stored directly in values is returned as null instead of falling back to the
        // default.
        options.values.put(size, null);
        assertNull(options.get(size));

        Options other = new Options();
        other.values.put(color, "blue");
        // putAll copies other's entries, so color now reads "blue" here as well.
        options.putAll(other);
        assertEquals("blue", options.get(color));
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // Runs the updater of each stored option with its stored value and the digest.
        options.updateDiskCacheKey(digest);
        // Only "size=null" appears: the stored null, not the default, is what reaches the updater.
        assertEquals(Arrays.asList("size=null"), fed);
        // The digest must equal SHA-256 of "color" alone, because the size updater never touches
        // the digest.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("color".getBytes(StandardCharsets.UTF_8)), digest.digest());
        // options holds size and color while other holds only color; once other also maps size to
        // null, the two are equal, so equality compares stored entries, null values included.
        assertNotEquals(options, other);
        other.values.put(size, null);
        assertEquals(options, other);
    }

    @Test
    public void databaseWrapperBindsArgumentsAndRunsRawSql() {
        // Opens or creates the file under the app's database path; the null factory gives default
        // cursors.
        SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("wrapper.db"), null);
        database.execSQL("CREATE TABLE images (name TEXT, size INTEGER)");
        database.execSQL("INSERT INTO images VALUES ('a', 1), ('b', 2)");
        DatabaseWrapper wrapper = new DatabaseWrapper(database);
        // The SQL has one placeholder, filled in bindTo at index 1 because SQLite numbers
        // arguments from 1.
        Cursor cursor = wrapper.query(new SupportQuery() {
            @Override
            public String getSql() {
                return "SELECT size FROM images WHERE name = ?";
            }

            @Override
            public void bindTo(QueryBinder binder) {
                binder.bindString(1, "b");
            }
        });
        // The cursor must be moved to its first row before it is read; only row 'b', with size 2,
        // matches.
        cursor.moveToFirst();
        assertEquals(2, cursor.getInt(0));
        // queryRaw takes SQL with no bound arguments; both inserted rows come back.
        assertEquals(2, wrapper.queryRaw("SELECT * FROM images").getCount());
        assertEquals(database.getPath(), wrapper.getPath());
        // Closing the wrapper closes the SQLiteDatabase it wraps, which isOpen then confirms.
        wrapper.close();
        assertFalse(database.isOpen());
    }
}
