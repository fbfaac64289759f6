package flow;

import kotlinx.coroutines.flow.StateFlowKt;

/**
 * kotlinx.coroutines' flow factories under their short name: c(value) is MutableStateFlow(value).
 */
public final class s0_2 {
    private s0_2() {
    }

    public static <T> a1_2<T> c(T value) {
        return new a1_2<>(StateFlowKt.MutableStateFlow(value));
    }
}
