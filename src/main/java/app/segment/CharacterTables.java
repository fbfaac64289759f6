/*
 * Holds the QR alphanumeric code table and writes a text's data bits for one of four QR modes into
 * a zxing BitArray. isKanjiEncodable tells whether a text can go in Kanji mode. appendBytes then
 * packs the characters into fixed-width bit groups for the chosen mode, and alphanumericCode
 * guards table lookups for characters past the table's end. The class keeps no state beyond the
 * constant table.
 */
package app.segment;

import com.google.zxing.WriterException;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.StringUtils;
import com.google.zxing.qrcode.decoder.Mode;

import java.nio.charset.Charset;

/**
 * Character tables and data-bit writers of the QR encoder. zxing core keeps these in its Encoder
 * without exposing them (package-private), so the same few members stand here.
 */
public final class CharacterTables {

    /**
     * Alphanumeric code of each ASCII character below '`', -1 where the character has none.
     */
    public static final int[] alphanumericTable = {
        -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
        -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
        36, -1, -1, -1, 37, 38, -1, -1, -1, -1, 39, 40, -1, 41, 42, 43,
        0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 44, -1, -1, -1, -1, -1,
        -1, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24,
        25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, -1, -1, -1, -1, -1,
    };

    /**
     * Private, so the class only holds static members and is never instantiated.
     */
    private CharacterTables() {
    }

    /**
     * Returns whether the text is made only of double-byte Shift_JIS characters that Kanji mode
     * can hold.
     */
    public static boolean isKanjiEncodable(String content) {
        Charset shiftJis = StringUtils.SHIFT_JIS_CHARSET;
        // The constant is null where the platform has no Shift_JIS charset, and then no text
        // counts as Kanji-encodable.
        if (shiftJis == null) {
            return false;
        }
        byte[] bytes = content.getBytes(shiftJis);
        // Every Kanji character takes two bytes, so an odd byte count means at least one character
        // was encoded as a single byte.
        if (bytes.length % 2 != 0) {
            return false;
        }
        // Only lead bytes are checked, stepping by two; each must fall in one of the two
        // double-byte ranges that Kanji mode accepts.
        for (int i = 0; i < bytes.length; i += 2) {
            int byte1 = bytes[i] & 0xFF;
            if ((byte1 < 0x81 || byte1 > 0x9F) && (byte1 < 0xE0 || byte1 > 0xEB)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Appends the data bits of the text in the given mode; BYTE mode writes it in the charset.
     */
    public static void appendBytes(String content, Mode mode, BitArray bits, Charset charset) throws WriterException {
        switch (mode) {
            case NUMERIC: {
                // Three digits take 10 bits, a trailing pair 7 and a trailing digit 4.
                int i = 0;
                while (i < content.length()) {
                    // Each character is read as a digit by subtracting '0'. For "12345", the value
                    // 123 goes out in 10 bits and the trailing pair 45 in 7 bits, 17 bits in all.
                    int num1 = content.charAt(i) - '0';
                    if (i + 2 < content.length()) {
                        bits.appendBits(num1 * 100 + (content.charAt(i + 1) - '0') * 10 + (content.charAt(i + 2) - '0'), 10);
                        i += 3;
                    } else if (i + 1 < content.length()) {
                        bits.appendBits(num1 * 10 + (content.charAt(i + 1) - '0'), 7);
                        i += 2;
                    } else {
                        bits.appendBits(num1, 4);
                        i++;
                    }
                }
                return;
            }
            case ALPHANUMERIC: {
                // A pair takes 11 bits and a trailing character 6.
                int i = 0;
                while (i < content.length()) {
                    int code1 = alphanumericCode(content.charAt(i));
                    // A character without an alphanumeric code stops the encoding with a
                    // WriterException instead of writing a wrong value.
                    if (code1 == -1) {
                        throw new WriterException();
                    }
                    if (i + 1 < content.length()) {
                        int code2 = alphanumericCode(content.charAt(i + 1));
                        if (code2 == -1) {
                            throw new WriterException();
                        }
                        // Two codes combine in base 45. Codes 10 and 11 give 10*45+11 = 461, and
                        // even the largest pair, 44*45+44 = 2024, stays below 2048, so 11 bits
                        // always suffice.
                        bits.appendBits(code1 * 45 + code2, 11);
                        i += 2;
                    } else {
                        bits.appendBits(code1, 6);
                        i++;
                    }
                }
                return;
            }
            case BYTE: {
                // Each byte of the text in the given charset goes out as eight bits, so a
                // character that takes several bytes in that charset takes several groups.
                for (byte b : content.getBytes(charset)) {
                    bits.appendBits(b, 8);
                }
                return;
            }
            case KANJI: {
                byte[] bytes = content.getBytes(StringUtils.SHIFT_JIS_CHARSET);
                if (bytes.length % 2 != 0) {
                    throw new WriterException("Kanji byte size not even");
                }
                for (int i = 0; i < bytes.length - 1; i += 2) {
                    int code = ((bytes[i] & 0xFF) << 8) | (bytes[i + 1] & 0xFF);
                    int subtracted = -1;
                    // Codes in the two Kanji ranges are shifted down to a compact base, and any
                    // code outside both ranges throws. For 0x935F: 0x935F - 0x8140 = 0x121F, then
                    // 0x12*0xC0 + 0x1F = 3456 + 31 = 3487, written in 13 bits.
                    if (code >= 0x8140 && code <= 0x9ffc) {
                        subtracted = code - 0x8140;
                    } else if (code >= 0xe040 && code <= 0xebbf) {
                        subtracted = code - 0xc140;
                    }
                    if (subtracted == -1) {
                        throw new WriterException("Invalid byte sequence");
                    }
                    bits.appendBits((subtracted >> 8) * 0xc0 + (subtracted & 0xff), 13);
                }
                return;
            }
            default:
                // Any other mode has no data-bit layout here and fails.
                throw new WriterException("Invalid mode: " + mode);
        }
    }

    private static int alphanumericCode(char c) {
        // Characters at or past the table's end have no code, so the bounds check returns -1
        // instead of indexing out of range.
        return c < alphanumericTable.length ? alphanumericTable[c] : -1;
    }
}
