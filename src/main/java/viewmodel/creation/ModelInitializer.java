package viewmodel.creation;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/**
 * A view-model class and the function that creates it from creation extras.
 */
public final class ModelInitializer {
    public final KClass modelClass;
    public final Function1 factory;

    public ModelInitializer(KClass modelClass, Function1 factory) {
        this.modelClass = modelClass;
        this.factory = factory;
    }
}
