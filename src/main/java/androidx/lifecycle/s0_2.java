package androidx.lifecycle;

/**
 * androidx.lifecycle's Kotlin facades under the name the callers use: h(viewModel) is the view
 * model's scope (ViewModelKt.getViewModelScope), f(owner) the owner's lifecycle scope
 * (LifecycleOwnerKt.getLifecycleScope, with its context as b).
 */
public final class s0_2 {
    private s0_2() {
    }

    public static a2.a_2 h(ViewModel viewModel) {
        return a2.a_2.of(ViewModelKt.getViewModelScope(viewModel));
    }

    public static LifecycleScope f(LifecycleOwner owner) {
        return new LifecycleScope(LifecycleOwnerKt.getLifecycleScope(owner));
    }

    /**
     * An owner's lifecycle scope as the callers read it: a is the scope, b its coroutine context.
     * Work launched in it runs exactly as in the scope.
     */
    public static final class LifecycleScope implements a2.a_2 {
        public final LifecycleCoroutineScope a;
        public final kotlin.coroutines.CoroutineContext b;

        public LifecycleScope(LifecycleCoroutineScope scope) {
            this.a = scope;
            this.b = scope.getCoroutineContext();
        }

        @Override
        public kotlin.coroutines.CoroutineContext getCoroutineContext() {
            return this.b;
        }
    }
}
