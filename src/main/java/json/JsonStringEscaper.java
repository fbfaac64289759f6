/*
 * Builds two tables once, at class load, that list the JSON escape for character codes 0 to 92.
 * appendQuoted uses the string table to write a value between double quotes, copying each
 * unescaped run in one call and putting the table's escape in place of each listed character.
 */
package json;

import kotlin.jvm.internal.Intrinsics;

public abstract class JsonStringEscaper {

    // Escape sequence for each character that has to be escaped, null for all others.
    public static final String[] escapeTable;

    // Non-zero for each character that has to be escaped: the escape letter, or 1 for control characters.
    public static final byte[] escapeFlags;

    static {
        // Size 93 covers codes 0 through 92, and the backslash (92) is the highest escaped code;
        // appendQuoted's bounds check leaves every higher code unchanged.
        String[] table = new String[93];
        for (int code = 0; code < 32; code++) {
            table[code] = "\\u" + hexDigit(code >> 12) + hexDigit(code >> 8) + hexDigit(code >> 4) + hexDigit(code);
        }
        table[34] = "\\\"";
        table[92] = "\\\\";
        table[9] = "\\t";
        table[8] = "\\b";
        table[10] = "\\n";
        table[13] = "\\r";
        table[12] = "\\f";
        escapeTable = table;
        byte[] flags = new byte[93];
        for (int code = 0; code < 32; code++) {
            flags[code] = 1;
        }
        flags[34] = '\"';
        flags[92] = '\\';
        flags[9] = 't';
        flags[8] = 'b';
        flags[10] = 'n';
        flags[13] = 'r';
        flags[12] = 'f';
        escapeFlags = flags;
    }

    public static final char hexDigit(int value) {
        int digit = value & 15;
        return (char) (digit < 10 ? digit + 48 : (digit - 10) + 97);
    }

    public static final void appendQuoted(StringBuilder sb, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        sb.append('\"');
        int length = value.length();
        int start = 0;
        for (int index = 0; index < length; index++) {
            char ch = value.charAt(index);
            if (ch < escapeTable.length && escapeTable[ch] != null) {
                // Flushes the clean run before the escape; for a"b this appends a, then the
                // quote's escape, and start becomes 2 so the tail copy adds b.
                sb.append(value, start, index);
                sb.append(escapeTable[ch]);
                start = index + 1;
            }
        }
        // If start is still 0, nothing was escaped, so the whole string is appended in one call.
        if (start != 0) {
            sb.append(value, start, value.length());
        } else {
            sb.append(value);
        }
        sb.append('\"');
    }
}
