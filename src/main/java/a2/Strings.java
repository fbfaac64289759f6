/*
 * Gathers the static steps that data classes call from hashCode() and toString(). Each hash step
 * folds one field into a running int, so chaining one call per field yields a class's hash. Many
 * names share the same body, and Java picks among same-named overloads by argument count and
 * static types. The text steps work on one StringBuilder in order: a starter creates it, any
 * appenders grow it in place, and a finisher adds the tail and returns sb.toString(). The
 * whole-string helpers build the same kind of text in one expression without a builder, and close
 * only closes what it is given.
 */
package a2;

import java.util.List;

/**
 * Shared pieces of the data classes' hashCode() and toString(), split out of them by the optimiser.
 *
 * Hash steps: a step takes the running hash (already multiplied by 31 for the previous field),
 * adds the hash of one field and multiplies by the factor, so hashString(h, 31, s) is
 * (h + s.hashCode()) * 31. The "value last" steps take (hash, factor, value); the "value first"
 * steps take (value, hash, factor).
 *
 * Text steps: the starters open a StringBuilder with text and values in turn, the appenders add
 * value, text, value, text to it, and the finishers add the last values and the closing text and
 * return the string.
 */
public final class Strings {
    /**
     * The private constructor leaves only the static methods, so no instance can be made outside
     * the class.
     */
    private Strings() {
    }

    // Hash steps, value last: (hash + value's hash) * factor.

    public static int addStringHash(int hash, int factor, String value) {
        // String.hashCode() throws NullPointerException for a null value, so the caller must
        // handle a nullable field. Int arithmetic wraps silently on overflow. For example,
        // addStringHash(1, 31, "a") gives (1 + 97) * 31 = 3038.
        return (hash + value.hashCode()) * factor;
    }

    public static int combine(int hash, int factor, String value) {
        // This combine shares its name with the boolean combine below. The compiler chooses by the
        // third argument's static type, so combine(h, 31, "x") calls this one and combine(h, 31,
        // true) calls the boolean one.
        return (hash + value.hashCode()) * factor;
    }

    public static int combineHash(int hash, int factor, String value) {
        // combineHash has four overloads: (hash, factor, String), (hash, factor, boolean), (value,
        // hash, factor) for an int, and (List, hash, factor). With three ints only the int form
        // matches, so its first argument is the value, not the hash.
        return (hash + value.hashCode()) * factor;
    }

    public static int combineString(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    public static int combineStringHash(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    public static int hashString(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    public static int hashWith(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    public static int hashWithString(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    public static int mix(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    public static int mixHashString(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    public static int mixString(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    public static int mixStringHash(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    public static int addBooleanHash(int hash, int factor, boolean value) {
        // Boolean.hashCode gives 1231 for true and 1237 for false. So addBooleanHash(0, 31, true)
        // is 1231 * 31 = 38161, and the false case is 1237 * 31 = 38347.
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int combine(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int combineBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int combineBooleanHash(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int combineHash(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int combineHashBool(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int hashBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int hashWith(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int hashWithBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int mixBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    // Hash steps, value first: (hash + value's hash) * factor.

    public static int addIntHash(int value, int hash, int factor) {
        // Integer.hashCode(value) is the value itself, so this is (hash + value) * factor. For
        // example, addIntHash(-5, 10, 31) is (10 - 5) * 31 = 155, and
        // addIntHash(Integer.MAX_VALUE, 0, 2) wraps to -2.
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int combineHash(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int combineHashInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int combineInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int combineIntHash(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int hashInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int hashStep(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int hashWithInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int mixHash(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int mixInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int mixIntHash(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    public static int combineHashLong(long value, int hash, int factor) {
        // Long.hashCode is (int) (value ^ (value >>> 32)). For 1L << 32 that is 1, so
        // combineHashLong(1L << 32, 0, 31) gives 31, the same as for the long 1.
        return (hash + Long.hashCode(value)) * factor;
    }

    public static int combineLong(long value, int hash, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static int hashLong(long value, int hash, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static int hashWithLong(long value, int hash, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static int mixHashLong(long value, int hash, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static int mixLong(long value, int hash, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static int mixLongHash(long value, int hash, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static int addListHash(List<?> value, int hash, int factor) {
        // List.hashCode follows the List contract, so lists with equal elements in the same order
        // add the same amount. An empty list hashes to 1, so addListHash(List.of(), 0, 31) is 31.
        // A null list throws NullPointerException.
        return (hash + value.hashCode()) * factor;
    }

    public static int combineHash(List<?> value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    public static int combineList(List<?> value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    public static int hashList(List<?> value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    public static int hashWithList(List<?> value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    public static int mixList(List<?> value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    // Starters: text, value, text, value, text.

    public static StringBuilder beginBuilder(String a, Object b, String c, Object d, String e) {
        // Each starter here hands its five arguments unchanged to startBuilder, so all of them
        // build the same text.
        return startBuilder(a, b, c, d, e);
    }

    public static StringBuilder builderOf(String a, Object b, String c, Object d, String e) {
        return startBuilder(a, b, c, d, e);
    }

    public static StringBuilder concat(String a, Object b, String c, Object d, String e) {
        return startBuilder(a, b, c, d, e);
    }

    public static StringBuilder newBuilder(String a, Object b, String c, Object d, String e) {
        return startBuilder(a, b, c, d, e);
    }

    public static StringBuilder openToString(String a, Object b, String c, Object d, String e) {
        return startBuilder(a, b, c, d, e);
    }

    public static StringBuilder startBuilder(String a, Object b, String c, Object d, String e) {
        // new StringBuilder(String) throws NullPointerException when a is null, whereas the
        // appends below write a null as the four letters "null".
        StringBuilder sb = new StringBuilder(a);
        // append(Object) writes String.valueOf(b), so boxed numbers appear in decimal and other
        // objects appear through their toString().
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        // The builder is returned still open so that appenders and a finisher can continue it.
        return sb;
    }

    public static StringBuilder startStringDescription(String a, Object b, String c, Object d, String e) {
        return startBuilder(a, b, c, d, e);
    }

    public static StringBuilder startToString(String a, Object b, String c, Object d, String e) {
        return startBuilder(a, b, c, d, e);
    }

    // Starters with two ints first: a, b, then the texts that go before a, before b and after b.

    public static StringBuilder builderForTriple(int a, int b, String beforeA, String beforeB, String after) {
        // The ints are boxed and appended in decimal, so builderForTriple(3, 4, "Size(w=", ", h=",
        // ")") starts the text "Size(w=3, h=4)".
        return startBuilder(beforeA, Integer.valueOf(a), beforeB, Integer.valueOf(b), after);
    }

    public static StringBuilder describe(int a, int b, String beforeA, String beforeB, String after) {
        return startBuilder(beforeA, Integer.valueOf(a), beforeB, Integer.valueOf(b), after);
    }

    public static StringBuilder startBuilderWithInts(int a, int b, String beforeA, String beforeB, String after) {
        return startBuilder(beforeA, Integer.valueOf(a), beforeB, Integer.valueOf(b), after);
    }

    public static StringBuilder startDescription(int a, int b, String beforeA, String beforeB, String after) {
        return startBuilder(beforeA, Integer.valueOf(a), beforeB, Integer.valueOf(b), after);
    }

    public static StringBuilder startWithInts(int a, int b, String beforeA, String beforeB, String after) {
        return startBuilder(beforeA, Integer.valueOf(a), beforeB, Integer.valueOf(b), after);
    }

    // Appenders: value, text, value, text.

    public static void appendAll(StringBuilder sb, Object a, String b, Object c, String d) {
        // Each appender below forwards to appendFields with its arguments in the same order, so
        // all of them write value, text, value, text.
        appendFields(sb, a, b, c, d);
    }

    public static void appendFields(StringBuilder sb, Object a, String b, Object c, String d) {
        // Appends to the passed builder in place and returns nothing, so the result is seen only
        // through the caller's reference.
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    public static void appendFieldsInt(StringBuilder sb, Object a, String b, Object c, String d) {
        appendFields(sb, a, b, c, d);
    }

    public static void appendFieldsWithInt(StringBuilder sb, Object a, String b, Object c, String d) {
        appendFields(sb, a, b, c, d);
    }

    public static void appendIntFields(StringBuilder sb, Object a, String b, Object c, String d) {
        appendFields(sb, a, b, c, d);
    }

    public static void appendInts(StringBuilder sb, Object a, String b, Object c, String d) {
        appendFields(sb, a, b, c, d);
    }

    public static void appendMixed(StringBuilder sb, Object a, String b, Object c, String d) {
        appendFields(sb, a, b, c, d);
    }

    public static void appendStringAndInt(StringBuilder sb, Object a, String b, Object c, String d) {
        appendFields(sb, a, b, c, d);
    }

    public static void appendStrings(StringBuilder sb, Object a, String b, Object c, String d) {
        appendFields(sb, a, b, c, d);
    }

    public static void appendTwoStrings(StringBuilder sb, Object a, String b, Object c, String d) {
        appendFields(sb, a, b, c, d);
    }

    public static void appendWithInt(StringBuilder sb, Object a, String b, Object c, String d) {
        appendFields(sb, a, b, c, d);
    }

    // Text first: text, value, text, value.
    public static void appendPairs(StringBuilder sb, String a, Object b, String c, Object d) {
        // Makes the same four appends as appendFields but with text first, for a piece that opens
        // on a label.
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    // Finishers: the last value and the closing text.

    public static String appendAndBuild(StringBuilder sb, Object value, String end) {
        // The three-argument finishers all forward to finish(sb, value, end). appendAndBuild also
        // has a five-argument overload further down, and the number of arguments picks between
        // them.
        return finish(sb, value, end);
    }

    public static String appendAndClose(StringBuilder sb, Object value, String end) {
        return finish(sb, value, end);
    }

    public static String appendBoolean(StringBuilder sb, Object value, String end) {
        return finish(sb, value, end);
    }

    public static String appendBooleanAndClose(StringBuilder sb, Object value, String end) {
        return finish(sb, value, end);
    }

    public static String appendInt(StringBuilder sb, Object value, String end) {
        return finish(sb, value, end);
    }

    public static String finish(StringBuilder sb, Object value, String end) {
        // value goes through append(Object), so a null value becomes "null". end is appended last,
        // and then the whole buffer, including everything the starter and appenders wrote, is
        // returned as one string.
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String finishBuilder(StringBuilder sb, Object value, String end) {
        return finish(sb, value, end);
    }

    public static String finishDescription(StringBuilder sb, Object value, String end) {
        return finish(sb, value, end);
    }

    public static String finishString(StringBuilder sb, Object value, String end) {
        return finish(sb, value, end);
    }

    public static String finishWith(StringBuilder sb, Object value, String end) {
        return finish(sb, value, end);
    }

    public static String finishWithBoolean(StringBuilder sb, Object value, String end) {
        return finish(sb, value, end);
    }

    public static String finishWithInt(StringBuilder sb, Object value, String end) {
        return finish(sb, value, end);
    }

    public static String finishWithString(StringBuilder sb, Object value, String end) {
        return finish(sb, value, end);
    }

    // Finishers with two values: value, text, value, closing text.

    public static String appendAndBuild(StringBuilder sb, Object a, String b, Object c, String end) {
        return finish(sb, a, b, c, end);
    }

    public static String appendFieldsAndClose(StringBuilder sb, Object a, String b, Object c, String end) {
        return finish(sb, a, b, c, end);
    }

    public static String closeToString(StringBuilder sb, Object a, String b, Object c, String end) {
        return finish(sb, a, b, c, end);
    }

    public static String finish(StringBuilder sb, Object a, String b, Object c, String end) {
        // end is passed as appendFields' fourth piece, so the order is a, b, c, end before
        // toString().
        appendFields(sb, a, b, c, end);
        return sb.toString();
    }

    public static String finishBuilder(StringBuilder sb, Object a, String b, Object c, String end) {
        return finish(sb, a, b, c, end);
    }

    public static String finishDescription(StringBuilder sb, Object a, String b, Object c, String end) {
        return finish(sb, a, b, c, end);
    }

    public static String finishWithStrings(StringBuilder sb, Object a, String b, Object c, String end) {
        return finish(sb, a, b, c, end);
    }

    // Whole strings: text, value, text (and value, text).

    public static String buildToString(String a, Object b, String c) {
        // Concatenation writes any null part, including a null a, as "null", so unlike
        // startBuilder these helpers never throw on null input.
        return a + b + c;
    }

    /**
     * This three-argument concat returns a String, while the five-argument concat above returns an
     * open StringBuilder. The number of arguments decides which one is called.
     */
    public static String concat(String a, Object b, String c) {
        return a + b + c;
    }

    public static String format(String a, Object b, String c) {
        return a + b + c;
    }

    public static String concatFields(String a, Object b, String c, Object d, String e) {
        return a + b + c + d + e;
    }

    public static String concatToString(String a, Object b, String c, Object d, String e) {
        return a + b + c + d + e;
    }

    public static String join(String a, Object b, String c, Object d, String e) {
        return a + b + c + d + e;
    }

    public static String joinFields(String a, Object b, String c, Object d, String e) {
        return a + b + c + d + e;
    }

    // Two parts. Where the value comes first, the text is still put in front of it.

    public static String concat(String a, String b) {
        // When both arguments are Strings, this overload is more specific than concat(Object,
        // String) and wins, so concat("x", "y") is "xy", not "yx". The prefix-first swap happens
        // only when the first argument's static type is not String.
        return a + b;
    }

    public static String concat(Object value, String prefix) {
        // The value comes first in the arguments but last in the result, so concat(7, "id=") gives
        // "id=7".
        return prefix + value;
    }

    public static String concatAfter(Object value, String prefix) {
        return prefix + value;
    }

    public static String format(String prefix, Object value) {
        return prefix + value;
    }

    public static String join(String a, String b) {
        return a + b;
    }

    public static String keyWithPrefix(long value, String prefix) {
        // The long is written in decimal, so keyWithPrefix(42L, "k") gives "k42".
        return prefix + value;
    }

    // beforeA + a + beforeB + b
    public static String formatPair(int a, int b, String beforeA, String beforeB) {
        // beforeA is a String, so left-to-right + turns each int into its decimal text instead of
        // adding them. formatPair(3, 4, "(", ",") gives "(3,4", with no closing text.
        return beforeA + a + beforeB + b;
    }

    public static void close(AutoCloseable closeable) throws Exception {
        // Any exception from close() propagates to the caller, and a null closeable throws
        // NullPointerException.
        closeable.close();
    }
}
