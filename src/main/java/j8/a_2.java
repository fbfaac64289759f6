package j8;

import android.content.Context;

import androidx.core.content.ContextCompat;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

import java.util.Comparator;

/**
 * Helpers under one short name: d is ContextCompat.checkSelfPermission, e is kotlin's
 * compareBy(selectors) (by the first selector, then the next on a tie).
 */
public final class a_2 {
    private a_2() {
    }

    /** kotlin's listOf(element): a read-only list of the one element. */
    public static <T> java.util.List<T> o(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    public static int d(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static <T> Comparator<T> e(Function1<? super T, ? extends Comparable<?>>... selectors) {
        return ComparisonsKt.compareBy(selectors);
    }
}
