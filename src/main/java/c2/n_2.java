package c2;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A navigator's state (androidx.navigation.NavigatorState) as the callers read it: a is the lock
 * the back stack is replaced under, b the back stack (a list of c2.j), f the entries whose
 * transition is in progress; c(entry) marks an entry's transition complete.
 */
public class n_2 {
    public final Object a = new Object();
    public final ga.a1_2<Object> b = new ga.a1_2<>(StateFlowKt.MutableStateFlow((Object) CollectionsKt.emptyList()));
    public final ga.a1_2<Object> f = new ga.a1_2<>(StateFlowKt.MutableStateFlow((Object) SetsKt.emptySet()));

    @SuppressWarnings("unchecked")
    public void c(j entry) {
        synchronized (this.a) {
            this.f.k(null, SetsKt.minus((Set<Object>) this.f.getValue(), entry));
        }
    }
}
