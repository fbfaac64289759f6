/*
 * Gathers static helpers alongside abstract view and layout hooks that subclasses implement. The
 * parcel helpers work as a pair: b writes an int flag of 1 followed by the object, or 0 for null,
 * and a reads that flag before calling the creator, so writer and reader must stay in the same
 * order. Failures travel as Kotlin Result.Failure values built by j and are rethrown unchecked by
 * B, and i uses j to fall through a chain of date parsers. The bounds checks f, g and h throw with
 * messages that carry the offending values.
 */
package com.bumptech.glide;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ixtabex.carpet.CarpetApplication;

import a2.Strings;

import toast.ToastHandler;

import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.repository.ShopProduct;

import kotlin.text.StringsKt;


import app.main.VipExpirationPresentation;

public abstract class f_2 {
    public static CarpetApplication a;

    public static ToastHandler b;

    // MurmurHash3 32-bit key mixing.
    public static int A(int k) {
        // Each int multiply overflows and wraps silently, and the mix depends on that wrapping.
        int k2 = k * (-862048943);
        int k3 = Integer.rotateLeft(k2, 15);
        return k3 * 461845907;
    }

    public static Object a(Parcel parcel, Parcelable.Creator creator) {
        // A zero flag means b wrote null, and any other value means a parcelable follows.
        if (parcel.readInt() != 0) {
            return creator.createFromParcel(parcel);
        }
        return null;
    }

    public static void b(Parcel parcel, Parcelable parcelable) {
        if (parcelable != null) {
            // The flag lets a return null without calling the creator, so a null never reaches
            // writeToParcel.
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }

    public static final int d = 0;

    public static Method c;

    /**
     * Parses an expiry timestamp and returns its local date in zone and the days remaining. It
     * returns null when the text is null, blank or matches none of the four formats.
     */
    public static VipExpirationPresentation i(String text, Instant now, ZoneId zone) {
        String trimmed;
        if (text != null) {
            trimmed = StringsKt.trim((CharSequence) text).toString();
        } else {
            trimmed = null;
        }
        // Turning null into an empty string lets the single blank check below cover both cases.
        if (trimmed == null) {
            trimmed = "";
        }
        Instant instant;
        if (trimmed.length() == 0) {
            instant = null;
        } else {
            // Try an ISO instant, an offset date-time, a local date-time and finally a plain date.
            Object result;
            try {
                result = Instant.parse(trimmed);
            } catch (Throwable e) {
                // j turns the parse error into a Result.Failure, which the next line maps to null
                // so the next format is tried.
                result = j(e);
            }
            instant = (Instant) (result instanceof Result.Failure ? null : result);
            if (instant == null) {
                Object offsetResult;
                try {
                    offsetResult = OffsetDateTime.parse(trimmed).toInstant();
                } catch (Throwable e) {
                    offsetResult = j(e);
                }
                instant = (Instant) (offsetResult instanceof Result.Failure ? null : offsetResult);
                if (instant == null) {
                    // Replacing spaces with 'T' lets a space-separated date and time parse as an
                    // ISO local date-time, which is then read in the given zone.
                    String normalized = trimmed.replace(' ', 'T');
                    Object localResult;
                    try {
                        localResult = LocalDateTime.parse(normalized, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                                .atZone(zone).toInstant();
                    } catch (Throwable e) {
                        localResult = j(e);
                    }
                    instant = (Instant) (localResult instanceof Result.Failure ? null : localResult);
                    if (instant == null) {
                        Object dateResult;
                        try {
                            // Only the first ten characters are parsed, so a date followed by any
                            // other text still yields the start of that day in zone.
                            dateResult = LocalDate.parse(StringsKt.take(trimmed, 10), DateTimeFormatter.ISO_LOCAL_DATE)
                                    .atStartOfDay(zone).toInstant();
                        } catch (Throwable e) {
                            dateResult = j(e);
                        }
                        instant = (Instant) (dateResult instanceof Result.Failure ? null : dateResult);
                    }
                }
            }
        }
        if (instant == null) {
            return null;
        }
        // The duration is positive only when the instant lies after now.
        Duration duration = Duration.between(now, instant);
        LocalDate date = instant.atZone(zone).toLocalDate();
        Intrinsics.checkNotNullExpressionValue(date, "toLocalDate(...)");
        int days;
        // Example: 2 days 3 hours left gives toDays 2 with a nonzero remainder, so 3. Exactly 2
        // days gives 2. An instant at or before now gives 0.
        if (!duration.isNegative() && !duration.isZero()) {
            long wholeDays = duration.toDays();
            // A started day counts as a full day.
            days = (int) (wholeDays + (long) (!duration.minusDays(wholeDays).isZero() ? 1 : 0));
        } else {
            days = 0;
        }
        return new VipExpirationPresentation(date, days);
    }

    public abstract int k();

    public abstract int l();

    public abstract int m();

    public abstract boolean u(View child);

    /**
     * Accepts 0 through size-1, the range for reading an existing element.
     */
    public static final void f(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(Strings.formatPair(index, size, "index: ", ", size: "));
        }
    }

    /**
     * Unlike f, this allows index equal to size, as for inserting at the end.
     */
    public static final void g(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(Strings.formatPair(index, size, "index: ", ", size: "));
        }
    }

    /**
     * The bounds against size are checked first and raise IndexOutOfBoundsException. start greater
     * than end then raises IllegalArgumentException. An empty range with start equal to end
     * passes.
     */
    public static final void h(int start, int end, int size) {
        if (start < 0 || end > size) {
            throw new IndexOutOfBoundsException(Strings.builderForTriple(start, end, "fromIndex: ", ", toIndex: ", ", size: ")
                    .append(size).toString());
        }
        if (start > end) {
            throw new IllegalArgumentException(Strings.formatPair(start, end, "fromIndex: ", " > toIndex: "));
        }
    }

    /**
     * True if the id contains "battery" ignoring case, or the name contains the other literal
     * case-sensitively, or the name contains "battery" ignoring case.
     */
    public static final boolean s(ShopProduct shopProduct) {
        String str = shopProduct.name;
        return (!StringsKt.contains(shopProduct.id, "battery", true) && !StringsKt.contains(str, "电池", false)) ? StringsKt.contains(str, "battery", true) : true;
    }

    /**
     * Any value that is not a failure returns normally. A failure's exception is rethrown
     * unchanged, and checked exceptions escape without a throws clause.
     */
    public static final void B(Object obj) {
        if (obj instanceof Result.Failure) {
            throw sneakyThrow(((Result.Failure) obj).exception);
        }
    }

    /**
     * The returned value is a Result.Failure, which is what i and B test for with instanceof.
     */
    public static final Object j(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "exception");
        return kotlin.ResultKt.createFailure(th);
    }

    /**
     * A formatter, when given, decides the text for every element. Otherwise null and CharSequence
     * values are appended directly, and StringBuilder writes null as the text "null". A Character
     * is appended as a single char, and anything else goes through toString.
     */
    public static void c(StringBuilder sb, Object obj, Function1 formatter) throws IOException {
        if (formatter != null) {
            sb.append((CharSequence) formatter.invoke(obj));
            return;
        }
        if (obj == null || (obj instanceof CharSequence)) {
            sb.append((CharSequence) obj);
        } else if (obj instanceof Character) {
            sb.append(((Character) obj).charValue());
        } else {
            sb.append((CharSequence) obj.toString());
        }
    }

    /**
     * The abstract hooks below carry no shared logic here; each concrete subclass defines what
     * they measure and decide.
     */
    public abstract float r(Object obj);

    public abstract float e(int index);

    public abstract boolean z(View child, float velocity);

    public abstract boolean t(float position);

    public abstract boolean v(float x, float y);

    public abstract void y(Object obj, float fraction);

    public abstract int n();

    public abstract int o(View child);

    public abstract int p(CoordinatorLayout view);

    public abstract int d(ViewGroup.MarginLayoutParams layoutParams);

    public abstract int q();

    public abstract void C(ViewGroup.MarginLayoutParams layoutParams, int left, int right);

    /**
     * API 30 and above call setDecorFitsSystemWindows directly. Older versions edit the decor
     * view's system UI visibility instead: true clears those bits and false sets them, leaving
     * every other bit as it was.
     */
    public static void w(Window window, boolean decorFitsSystemWindows) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 35) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
        } else if (sdk >= 30) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
        } else {
            View decorView = window.getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            decorView.setSystemUiVisibility(decorFitsSystemWindows ? systemUiVisibility & ~0x700 : systemUiVisibility | 0x700);
        }
    }

    /**
     * Calls setText only when the text actually differs. Null new text counts as equal to empty
     * current text.
     */
    public static void x(TextView textView, CharSequence charSequence) {
        CharSequence charSequence2 = textView.getText();
        if (charSequence2 == charSequence || (charSequence == null && charSequence2.length() == 0)) {
            return;
        }
        // Spanned values are compared with equals. Other values are compared char by char when
        // their lengths match, so a different CharSequence type holding the same characters is
        // skipped.
        if (charSequence instanceof Spanned) {
            if (charSequence.equals(charSequence2)) {
                return;
            }
        } else if ((charSequence == null) == (charSequence2 == null)) {
            if (charSequence == null) {
                return;
            }
            int length = charSequence.length();
            if (length == charSequence2.length()) {
                int i = 0;
                for (; i < length; i++) {
                    if (charSequence.charAt(i) != charSequence2.charAt(i)) {
                        break;
                    }
                }
                if (i == length) {
                    return;
                }
            }
        }
        textView.setText(charSequence);
    }

    /**
     * Erasure makes the cast to T do nothing at run time, so any Throwable is thrown as is. The
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
