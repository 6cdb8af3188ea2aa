package text;

/** Stand-in for the language library's string helper: appends a number and a text. */
public final class TextHelper {
    public static String append(StringBuilder builder, int number, String text) {
        return builder.append(number).append(text).toString();
    }
}
