package f0;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * Builds a view model factory from one initializer per view model class (viewModelFactory { ... },
 * InitializerViewModelFactoryBuilder).
 */
public final class b_2 {
    private final InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();

    /** The argument is unused. */
    public b_2(int unused) {
    }

    /** addInitializer. */
    @SuppressWarnings("unchecked")
    public void a(KClass modelClass, Function1 initializer) {
        builder.addInitializer(modelClass, initializer);
    }

    /** build. */
    public ViewModelProvider.Factory b() {
        return builder.build();
    }
}
