/*
 * Collects unrelated static helpers alongside two abstract font-callback hooks; the methods share
 * no state. The largest, a, turns text into a list of EnvelopeParams segments, using j and k for
 * the shared vowel shapes. Whitespace and punctuation become zero-level pauses. CJK ideographs go
 * through a reflective pinyin converter or a small fallback table and are split into initial,
 * glide, nucleus and nasal segments. Latin letters and digits get one segment each, and adjacent
 * pauses are merged. The other helpers clamp and round numbers, format nanosecond durations, parse
 * HTTP status lines, XOR buffer bytes with a key, close resources and map a user-info response.
 */
package com.bumptech.glide;

import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.ViewModelLazy;

import androidx.fragment.app.Fragment;

import com.google.android.material.resources.TextAppearanceFontCallback;

import kotlin.collections.CollectionsKt;
import kotlin.ExceptionsKt;
import kotlin.Result;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import app.network.dto.UserInfoResponse;

import kotlin.reflect.KClass;

import kotlin.text.CharsKt;

import okhttp3.internal.http.StatusLine;

import kotlin.text.StringsKt;

import okio.Buffer;
import okhttp3.Protocol;

import androidx.sqlite.SQLiteStatement;

import playback.EnvelopeParams;
import playback.PinyinBridge;
import playback.PinyinInitials;

import okhttp3.internal.concurrent.Task;

import kotlin.ranges.IntProgression;
import app.range.IntRange;

import app.repository.UserInfo;

import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.MaterialShapeUtils;

import okhttp3.internal.concurrent.TaskQueue;



import com.google.android.material.shape.CornerTreatment;



import java.lang.reflect.Method;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;
import java.util.regex.Pattern;

public abstract class c_2 extends TextAppearanceFontCallback {
    public static final int a = 0;
    public static final int b = 0;

    // Turns every character into envelope segments; neighbouring pauses are merged into one.
    public static final List a(String text) {
        // Blank or whitespace-only input returns an empty list before any segment is built, so the
        // merge pass below only sees non-blank text.
        if (StringsKt.isBlank(text)) {
            return CollectionsKt.emptyList();
        }
        ArrayList arrayList = new ArrayList();
        for (int index = 0; index < text.length(); index++) {
            char charAt = text.charAt(index);
            List listO;
            // A whitespace character becomes a single zero-level pause of duration 90, which the
            // merge pass can fold into neighbouring pauses.
            if (CharsKt.isWhitespace(charAt)) {
                listO = CollectionsKt.listOf(new EnvelopeParams(0.0f, 0.0f, 90.0f));
            } else {
                boolean isPunctuation = StringsKt.contains(".,!?;:()[]{}<>\"'`~，。！？；：、", charAt, false);
                int type;
                // A character counts as punctuation if it is in the literal set or its Character
                // type is one of the punctuation categories: connector (23), dash (20), start
                // (21), end (22), initial quote (29), final quote (30) or other (24). Only
                // non-punctuation falls into this branch.
                if (!isPunctuation && (type = Character.getType(charAt)) != 23 && type != 20 && type != 21 && type != 22 && type != 29 && type != 30 && type != 24) {
                    Character.UnicodeBlock unicodeBlockOf = Character.UnicodeBlock.of(charAt);
                    EnvelopeParams neutral = EnvelopeParams.NEUTRAL;
                    // Only these four ideograph blocks take the pinyin path. Each character is
                    // looked up on its own, so a character that isn't handled here gets the
                    // neutral segment or the letter and digit rules below.
                    if (unicodeBlockOf == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || unicodeBlockOf == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || unicodeBlockOf == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B || unicodeBlockOf == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS) {
                        List initials = PinyinInitials.ALL;
                        // CONVERTER holds a reflective Method and its receiver. A null pair means
                        // no converter is available, and the character falls through to the
                        // fallback table.
                        Pair pair = (Pair) PinyinBridge.CONVERTER.getValue();
                        String pinyin;
                        if (pair != null) {
                            Method method = (Method) pair.getFirst();
                            Object obj = pair.getSecond();
                            Object result;
                            try {
                                // The converter gets the one-character string. A non-String result
                                // counts as no pinyin.
                                Object objInvoke = method.invoke(obj, String.valueOf(charAt));
                                if (objInvoke instanceof String) {
                                    result = (String) objInvoke;
                                } else {
                                    result = null;
                                }
                            } catch (Throwable th) {
                                // Any throwable from the reflective call is passed to f_2.j, and a
                                // Result.Failure outcome is then treated as no pinyin, so
                                // conversion errors never escape a.
                                result = f_2.j(th);
                            }
                            if (result instanceof Result.Failure) {
                                result = null;
                            }
                            pinyin = (String) result;
                            // A result that is blank or just echoes the input character means the
                            // converter did not recognise it, so the fallback table is used
                            // instead.
                            if (pinyin == null || StringsKt.isBlank(pinyin) || pinyin.equals(String.valueOf(charAt))) {
                                pinyin = null;
                            }
                        } else {
                            pinyin = null;
                        }
                        String syllable;
                        if (pinyin != null) {
                            String lowerCase = pinyin.toLowerCase(Locale.ROOT);
                            Pattern patternCompile = Pattern.compile("[^a-zv]");
                            // ü is rewritten to v before everything outside a–z and v is stripped,
                            // so ü survives as v while tone digits and other characters vanish.
                            // For example, a result "lü4" becomes "lv".
                            syllable = patternCompile.matcher(lowerCase.replace("ü", "v")).replaceAll("");
                        } else if (StringsKt.contains("吧把爸巴八", charAt, false)) {
                            // Rough guesses for common characters when no pinyin is available.
                            syllable = "ba";
                        } else if (StringsKt.contains("吗妈嘛马", charAt, false)) {
                            syllable = "ma";
                        } else if (StringsKt.contains("我哦喔窝握卧沃过国果活或和多都做坐左走口后候有又用中重种众住主猪出处去取许需徐于语雨鱼如入路绿", charAt, false)) {
                            syllable = "uo";
                        } else if (StringsKt.contains("啊呀哈他她它大大打哪那拿家加下话花画卡拉发法上想看感敢安晚还赞咱", charAt, false)) {
                            syllable = "a";
                        } else if (StringsKt.contains("你呢里李起气其七西喜细一以已意第地的得这真知只吃是时十日子字自词次", charAt, false)) {
                            syllable = "i";
                        } else if (StringsKt.contains("不部步布被杯北本笨帮半办包宝报比必别边便表病并白百", charAt, false)) {
                            syllable = "bu";
                        } else if (StringsKt.contains("朋旁胖跑皮品平票偏片怕破配喷", charAt, false)) {
                            syllable = "pa";
                        } else if (StringsKt.contains("没每美们门梦明名面妙民目木么慢忙买卖猫", charAt, false)) {
                            syllable = "ma";
                        } else if (StringsKt.contains("很恩能冷等正成声生更风疼", charAt, false)) {
                            syllable = "en";
                        } else if (StringsKt.contains("好号浩老到高搞找少要叫笑小条聊鸟了", charAt, false)) {
                            syllable = "ao";
                        } else {
                            // A character that is in no table and has no pinyin gets an empty
                            // syllable, which yields the single neutral segment just below.
                            syllable = "";
                        }
                        if (StringsKt.isBlank(syllable)) {
                            listO = CollectionsKt.listOf(neutral);
                        } else {
                            // The first entry of PinyinInitials.ALL, in list order, that prefixes
                            // the syllable becomes the initial. List order therefore decides
                            // between overlapping initials such as z and zh. No match leaves the
                            // initial empty.
                            Iterator iterator = initials.iterator();
                            Object match;
                            while (true) {
                                if (!iterator.hasNext()) {
                                    match = null;
                                    break;
                                }
                                match = iterator.next();
                                if (StringsKt.startsWith(syllable, (String) match, false)) {
                                    break;
                                }
                            }
                            String initial = (String) match;
                            if (initial == null) {
                                initial = "";
                            }
                            String rest = StringsKt.removePrefix(syllable, initial);
                            // If stripping the initial leaves nothing, the whole syllable is kept
                            // as the final, so a bare consonant still gets a nucleus segment.
                            if (!StringsKt.isBlank(rest)) {
                                syllable = rest;
                            }
                            List builder = CollectionsKt.createListBuilder();
                            EnvelopeParams initialParams;
                            // The initial picks a consonant segment: lip closures are short and
                            // low, sibilants and other consonants are mid-level. An empty or
                            // unlisted initial adds no consonant segment.
                            switch (initial) {
                                case "b":
                                case "m":
                                case "p":
                                    initialParams = new EnvelopeParams(-0.62f, 0.08f, 60.0f);
                                    break;
                                case "c":
                                case "s":
                                case "z":
                                    initialParams = new EnvelopeParams(0.24f, 0.28f, 46.0f);
                                    break;
                                case "d":
                                case "g":
                                case "h":
                                case "k":
                                case "l":
                                case "n":
                                case "t":
                                    initialParams = new EnvelopeParams(0.06f, 0.34f, 48.0f);
                                    break;
                                case "f":
                                    initialParams = new EnvelopeParams(-0.48f, 0.18f, 56.0f);
                                    break;
                                case "j":
                                case "q":
                                case "x":
                                case "y":
                                    initialParams = new EnvelopeParams(0.24f, 0.36f, 50.0f);
                                    break;
                                case "w":
                                    initialParams = new EnvelopeParams(-0.54f, 0.42f, 48.0f);
                                    break;
                                case "r":
                                case "zh":
                                case "sh":
                                case "ch":
                                    initialParams = new EnvelopeParams(0.24f, 0.34f, 54.0f);
                                    break;
                                default:
                                    initialParams = null;
                                    break;
                            }
                            if (initialParams != null) {
                                builder.add(initialParams);
                            }
                            if (StringsKt.isBlank(syllable)) {
                                syllable = "e";
                            }
                            ArrayList arrayList3 = new ArrayList();
                            String nucleus;
                            if (syllable.length() > 1) {
                                // A leading i/u/v followed by another vowel is spoken as a glide.
                                boolean hasGlide;
                                // For an i start, the scan also covers the leading i, so "iu"
                                // counts as a glide because it contains u, while a lone "in" does
                                // not.
                                if (StringsKt.startsWith(syllable, "i", false)) {
                                    hasGlide = false;
                                    for (int pos = 0; pos < syllable.length(); pos++) {
                                        char c = syllable.charAt(pos);
                                        if (c == 'a' || c == 'e' || c == 'o' || c == 'u') {
                                            hasGlide = true;
                                            break;
                                        }
                                    }
                                } else if (StringsKt.startsWith(syllable, "u", false)) {
                                    hasGlide = false;
                                    for (int pos = 0; pos < syllable.length(); pos++) {
                                        char c = syllable.charAt(pos);
                                        if (c == 'a' || c == 'e' || c == 'o' || c == 'i') {
                                            hasGlide = true;
                                            break;
                                        }
                                    }
                                } else {
                                    // Any syllable longer than one letter that starts with v is
                                    // treated as a glide, for example "ve".
                                    hasGlide = StringsKt.startsWith(syllable, "v", false);
                                }
                                if (hasGlide) {
                                    // The glide segment depends on the first letter: i uses j(48,
                                    // 0.58), u uses a low rounded shape and v uses j(50, 0.6). The
                                    // glide letter is then dropped from the nucleus.
                                    char first = StringsKt.first(syllable);
                                    if (first != 'i') {
                                        if (first != 'u') {
                                            if (first == 'v') {
                                                arrayList3.add(j(50.0f, 0.6f));
                                            }
                                        } else {
                                            arrayList3.add(new EnvelopeParams(-0.54f, 0.62f, 50.0f));
                                        }
                                    } else {
                                        arrayList3.add(j(48.0f, 0.58f));
                                    }
                                    nucleus = StringsKt.drop(syllable, 1);
                                } else {
                                    nucleus = syllable;
                                }
                            } else {
                                nucleus = syllable;
                            }
                            if (StringsKt.isBlank(nucleus)) {
                                nucleus = syllable;
                            }
                            // Vowels are checked in priority order a, o/u, i/v, e, so "ei" gets
                            // the i shape (j(156, 0.82)), not the e shape. A nucleus with none of
                            // them gets k(150). Example: "xiang", assuming ALL holds x, gives
                            // consonant (0.24, 0.36, 50), glide j(48, 0.58), the a shape (0.56,
                            // 1.1, 176) and the nasal segment added below.
                            arrayList3.add(StringsKt.contains(nucleus, "a", false) ? new EnvelopeParams(0.56f, 1.1f, 176.0f) : (StringsKt.contains(nucleus, "o", false) || StringsKt.contains(nucleus, "u", false)) ? new EnvelopeParams(-0.54f, 0.98f, 164.0f) : (StringsKt.contains(nucleus, "i", false) || StringsKt.contains(nucleus, "v", false)) ? j(156.0f, 0.82f) : StringsKt.contains(nucleus, "e", false) ? k(158.0f) : k(150.0f));
                            // A syllable ending in n or ng appends a short nasal tail of duration
                            // 38 after the vowel.
                            if (syllable.endsWith("ng") || syllable.endsWith("n")) {
                                arrayList3.add(new EnvelopeParams(0.06f, 0.42f, 38.0f));
                            }
                            builder.addAll(arrayList3);
                            List built = CollectionsKt.build(builder);
                            listO = built;
                            if (built.isEmpty()) {
                                listO = CollectionsKt.listOf(neutral);
                            }
                        }
                    } else if (Character.isLetter(charAt)) {
                        // Latin letters are folded to lower case and mapped to one segment by
                        // sound class. For example, 'c' falls to the default (0.06, 0.68, 72).
                        switch (Character.toLowerCase(charAt)) {
                            case 'a':
                                listO = CollectionsKt.listOf(new EnvelopeParams(0.56f, 1.1f, 118.0f));
                                break;
                            case 'b':
                            case 'm':
                            case 'p':
                                listO = CollectionsKt.listOf(new EnvelopeParams(-0.62f, 0.08f, 58.0f));
                                break;
                            case 'e':
                                listO = CollectionsKt.listOf(k(102.0f));
                                break;
                            case 'f':
                            case 'v':
                                listO = CollectionsKt.listOf(new EnvelopeParams(-0.48f, 0.18f, 58.0f));
                                break;
                            case 'i':
                            case 'y':
                                listO = CollectionsKt.listOf(j(98.0f, 0.82f));
                                break;
                            case 'l':
                            case 'r':
                                listO = CollectionsKt.listOf(j(84.0f, 0.82f));
                                break;
                            case 'o':
                            case 'q':
                            case 'u':
                            case 'w':
                                listO = CollectionsKt.listOf(new EnvelopeParams(-0.54f, 0.98f, 110.0f));
                                break;
                            default:
                                listO = CollectionsKt.listOf(new EnvelopeParams(0.06f, 0.68f, 72.0f));
                                break;
                        }
                    } else {
                        // Character.isDigit accepts digits from any script, and each digit gets
                        // one segment of duration 110. Symbols and other characters get the
                        // neutral segment.
                        listO = Character.isDigit(charAt) ? CollectionsKt.listOf(new EnvelopeParams(0.06f, 0.76f, 110.0f)) : CollectionsKt.listOf(neutral);
                    }
                } else {
                    // The pause length follows the kind of mark: sentence enders get 220, clause
                    // separators get 130, and any other punctuation gets 85.
                    listO = CollectionsKt.listOf(new EnvelopeParams(0.0f, 0.0f, (charAt == '.' || charAt == '?' || charAt == '!' || charAt == '。' || charAt == '？' || charAt == '！') ? 220.0f : (charAt == ',' || charAt == ':' || charAt == ';' || charAt == '，' || charAt == '：' || charAt == '；' || charAt == '、') ? 130.0f : 85.0f));
                }
            }
            // Each character's segments are appended in text order, so the list stays aligned with
            // the reading order of the input.
            CollectionsKt.addAll(arrayList, listO);
        }
        if (!arrayList.isEmpty()) {
            ArrayList arrayList4 = new ArrayList();
            for (Object obj3 : arrayList) {
                EnvelopeParams current = (EnvelopeParams) obj3;
                EnvelopeParams previous = (EnvelopeParams) CollectionsKt.lastOrNull(arrayList4);
                // A segment is appended unless both it and the last kept segment have level zero.
                // In that case the earlier pause is replaced by a copy built from it with the
                // summed durations. Example: "。 " yields 220 and 90, merged into a single 310
                // pause.
                if (previous == null || previous.level != 0.0f || current.level != 0.0f) {
                    arrayList4.add(current);
                } else {
                    arrayList4.set(CollectionsKt.getLastIndex(arrayList4), EnvelopeParams.copy(previous, previous.duration + current.duration, 0.0f, 11));
                }
            }
            arrayList = arrayList4;
        }
        return arrayList;
    }

    public static final void b(Logger logger, Task task, TaskQueue queue, String str) {
        // Logs at FINE level: the queue name, then str left-justified in a 22-character field so
        // task names line up in columns, then the task name.
        logger.fine(queue.getName$okhttp() + " " + String.format("%-22s", Arrays.copyOf(new Object[]{str}, 1)) + ": " + task.getName());
    }

    // Closes the resource; a failure while closing is attached to the pending cause.
    public static final void c(SQLiteStatement sqlStatement, Throwable th) {
        // Any throwable from the close paths is rethrown unchecked through sneakyThrow, so checked
        // exceptions from close() pass out without being declared.
        try {
            if (sqlStatement != null) {
                // When a cause is already pending, close() is called directly, and its own failure
                // is attached as suppressed to that cause instead of replacing it.
                if (th != null) {
                    try {
                        sqlStatement.close();
                        return;
                    } catch (Throwable th2) {
                        ExceptionsKt.addSuppressed(th, th2);
                        return;
                    }
                }
                // With no pending cause, cleanup depends on the runtime type: AutoCloseable is
                // closed, ExecutorService is shut down, TypedArray is recycled, and any other type
                // throws IllegalArgumentException. A null argument does nothing.
                if (sqlStatement instanceof AutoCloseable) {
                    ((AutoCloseable) sqlStatement).close();
                    return;
                }
                if (sqlStatement instanceof ExecutorService) {
                    ExecutorService executorService = (ExecutorService) sqlStatement;
                    // The common ForkJoinPool is left running, and an already terminated executor
                    // needs nothing further.
                    if (executorService == ForkJoinPool.commonPool()) {
                        return;
                    }
                    boolean terminated = executorService.isTerminated();
                    boolean interrupted = false;
                    if (terminated) {
                        return;
                    }
                    executorService.shutdown();
                    // Waits in one-day chunks until termination. The first interrupt escalates to
                    // shutdownNow. Later interrupts keep the loop waiting, and the interrupt flag
                    // is restored once the executor has stopped.
                    while (!terminated) {
                        try {
                            terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException unused) {
                            if (!interrupted) {
                                executorService.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                    return;
                }
                if (!(sqlStatement instanceof TypedArray)) {
                    throw new IllegalArgumentException();
                }
                ((TypedArray) sqlStatement).recycle();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static float d(float value, float min, float max) {
        // Clamps value into [min, max], or throws if the range is empty. For example, d(5, 0, 3)
        // returns 3. A NaN value fails both comparisons and is returned unchanged.
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : value > max ? max : value;
    }

    public static int e(int value, int min, int max) {
        // Integer counterpart of d. For example, e(-4, 0, 10) returns 0, and min greater than max
        // throws.
        if (min <= max) {
            return value < min ? min : value > max ? max : value;
        }
        throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
    }

    public static long f(long value) {
        // Clamps to ±4611686018427387903, which is 2^62 − 1, so Long.MIN_VALUE maps to the
        // negative bound.
        if (value < -4611686018427387903L) {
            return -4611686018427387903L;
        }
        return value > 4611686018427387903L ? 4611686018427387903L : value;
    }

    public static CornerTreatment g(int type) {
        // Type 1 gives a cut corner. 0 and any other value give a rounded corner.
        if (type == 0) {
            return new RoundedCornerTreatment();
        }
        if (type == 1) {
            return new CutCornerTreatment();
        }
        return new RoundedCornerTreatment();
    }

    public static final ViewModelLazy h(Fragment baseFragment, KClass classRef, Function0 producer, Function0 producer2, Function0 producer3) {
        // The producers go to the constructor in the order producer, producer3, producer2, so
        // callers must pass the second and third producers in that swapped position.
        return new ViewModelLazy(classRef, producer, producer3, producer2);
    }

    public static final String i(long ns) {
        String str;
        // Rounds half away from zero into s, ms or µs. The cut-offs sit at 999500 and 999500000,
        // so a value that would round to 1000 of a unit moves up a unit. For example, 999499 ns
        // gives 999 µs, 999500 ns gives 1 ms, and −1500 ns gives −2 µs.
        if (ns <= -999500000) {
            str = ((ns - 500000000) / 1000000000) + " s ";
        } else if (ns <= -999500) {
            str = ((ns - 500000) / 1000000) + " ms";
        } else if (ns <= 0) {
            str = ((ns - 500) / 1000) + " µs";
        } else if (ns < 999500) {
            str = ((ns + 500) / 1000) + " µs";
        } else if (ns < 999500000) {
            str = ((ns + 500000) / 1000000) + " ms";
        } else {
            str = ((ns + 500000000) / 1000000000) + " s ";
        }
        // The seconds unit is "s " with a trailing space, so all three units are two characters
        // wide. %6s then right-aligns the text, for example 1500000 ns gives "  2 ms".
        String strFormat = String.format("%6s", Arrays.copyOf(new Object[]{str}, 1));
        return strFormat;
    }

    /**
     * Builds a segment whose first parameter is fixed at 0.24. a uses it for i- and v-like vowels,
     * glides and l/r.
     */
    public static final EnvelopeParams j(float duration, float level) {
        return new EnvelopeParams(0.24f, level, duration);
    }

    public static EnvelopeParams k(float duration) {
        // Builds a segment with first parameter 0.06 and level 0.88. a uses it for e-like vowels
        // and for the default nucleus.
        return new EnvelopeParams(0.06f, 0.88f, duration);
    }

    public static StatusLine n(String statusLine) throws ProtocolException {
        Protocol protocol;
        int codeStart;
        // For "HTTP/1.x ", position 8 must be a space and position 7 picks the protocol: 0 gives
        // HTTP/1.0, 1 gives HTTP/1.1, and any other digit is rejected. The code then starts at
        // index 9.
        if (StringsKt.startsWith(statusLine, "HTTP/1.", false)) {
            codeStart = 9;
            if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            int minorVersion = statusLine.charAt(7) - '0';
            if (minorVersion != 0) {
                if (minorVersion != 1) {
                    throw new ProtocolException("Unexpected status line: ".concat(statusLine));
                }
                protocol = Protocol.HTTP_1_1;
            } else {
                protocol = Protocol.HTTP_1_0;
            }
        } else if (StringsKt.startsWith(statusLine, "ICY ", false)) {
            codeStart = 4;
            protocol = Protocol.HTTP_1_0;
        } else {
            if (!StringsKt.startsWith(statusLine, "SOURCETABLE ", false)) {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            codeStart = 12;
            protocol = Protocol.HTTP_1_1;
        }
        if (statusLine.length() < codeStart + 3) {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
        }
        // Exactly three characters are taken as the code. For "HTTP/1.1 200 OK" these are "200",
        // and a non-numeric slice throws ProtocolException.
        String codeText = statusLine.substring(codeStart, codeStart + 3);
        Integer code = StringsKt.toIntOrNull(codeText);
        if (code == null) {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
        }
        int codeValue = code;
        String message;
        // After the code, the line must end or continue with a space followed by the message.
        // "HTTP/1.1 404" gives an empty message, while "HTTP/1.1 2000" is rejected.
        if (statusLine.length() > codeStart + 3) {
            if (statusLine.charAt(codeStart + 3) != ' ') {
                throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            message = statusLine.substring(codeStart + 4);
        } else {
            message = "";
        }
        return new StatusLine(protocol, codeValue, message);
    }

    public static int o(float value) {
        // NaN is rejected. Other values follow Math.round, which rounds half up, so 2.5 gives 3
        // and −2.5 gives −2.
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    // Stores the summed elevation of all ancestor views when the elevation overlay is enabled.
    public static void p(View view, MaterialShapeDrawable drawable) {
        MaterialShapeUtils.setParentAbsoluteElevation(view, drawable);
    }

    public static IntProgression q(IntRange intRange, int step) {
        // The new step keeps the range's direction. For a range from 10 down to 1 with step −1,
        // q(range, 3) gives 10, 7, 4, 1. A zero or negative step argument throws.
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        return IntProgression.Companion.fromClosedRange(intRange.getFirst(), intRange.getLast(), intRange.getStep() > 0 ? step : -step);
    }

    public static final UserInfo r(UserInfoResponse userInfoResponse) {
        String nickname = userInfoResponse.nickname;
        // An empty nickname falls back to nicknameAlt; every other field is passed through
        // as-is.
        String name = nickname.length() == 0 ? userInfoResponse.nicknameAlt : nickname;
        // The resolved name goes into the constructor between language and province, so the order
        // of arguments here must follow UserInfo's parameter order.
        return new UserInfo(userInfoResponse.avatar, userInfoResponse.birthday, userInfoResponse.city, userInfoResponse.country, userInfoResponse.createdAt, userInfoResponse.gender, userInfoResponse.language, name, userInfoResponse.province, userInfoResponse.mobile, userInfoResponse.uid);
    }

    // XORs every reachable byte with the repeating key, one segment at a time.
    public static void s(Buffer.UnsafeCursor cursor, byte[] key) {
        // keyIndex carries on across segments, so the key keeps cycling where the previous segment
        // stopped. With a 3-byte key and segments of 4 and 2 bytes, the bytes use key indices 0,
        // 1, 2, 0 and then 1, 2. A zero-length key throws ArithmeticException from the modulo once
        // any byte is reached.
        int length = key.length;
        int keyIndex = 0;
        long offset;
        do {
            byte[] data = cursor.data;
            int start = cursor.start;
            int end = cursor.end;
            // A null data array means the cursor is not on a segment yet, so there is nothing to
            // XOR in this pass.
            if (data != null) {
                while (start < end) {
                    int wrapped = keyIndex % length;
                    data[start] ^= key[wrapped];
                    start++;
                    keyIndex = wrapped + 1;
                }
            }
            long cursorOffset = cursor.offset;
            Buffer buffer = cursor.buffer;
            // Throws if the cursor's offset already equals the buffer size when this check runs.
            if (cursorOffset == buffer.size()) {
                throw new IllegalStateException("no more bytes");
            }
            offset = cursor.offset;
        } while (cursor.seek(offset == -1L ? 0L : offset + (cursor.end - cursor.start)) != -1);
    }

    public static IntRange t(int start, int end) {
        // Builds the half-open range [start, end) as start..end−1. When end is Integer.MIN_VALUE,
        // end − 1 would overflow, so the empty range is returned instead.
        if (end > Integer.MIN_VALUE) {
            return new IntRange(start, end - 1, 1);
        }
        return IntRange.EMPTY;
    }

    public abstract void l(int reason);

    public abstract void m(Typeface typeface, boolean synchronous);

    /**
     * The unchecked cast to the erased type T lets any throwable, checked or not, be thrown
     * without a throws clause. The RuntimeException return type lets callers write "throw
     * sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
