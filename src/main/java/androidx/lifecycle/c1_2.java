/*
 * Turns any ViewModelProvider.Factory into a c1_2: a factory that already is one comes back
 * unchanged, and any other is wrapped so that every create overload is passed on to it; a() and
 * c() then reach that factory through create.
 */
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * ViewModelProvider.Factory under the name the callers use: a(class) is create(class),
 * c(class, extras) is create(class, extras). of(factory) gives a library factory under this name.
 */
public interface c1_2 extends ViewModelProvider.Factory {
    default <T extends ViewModel> T a(Class<T> modelClass) {
        return create(modelClass);
    }

    default <T extends ViewModel> T c(Class<T> modelClass, CreationExtras extras) {
        return create(modelClass, extras);
    }

    static c1_2 of(ViewModelProvider.Factory factory) {
        // Returning it unwrapped avoids adding a second forwarding layer, so repeated of calls
        // give back the same object.
        if (factory instanceof c1_2) {
            return (c1_2) factory;
        }
        // All three create overloads, including the KClass one, are passed on, so the wrapped
        // factory's own overrides decide every call.
        return new c1_2() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return factory.create(modelClass);
            }

            @Override
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                return factory.create(modelClass, extras);
            }

            @Override
            public <T extends ViewModel> T create(kotlin.reflect.KClass<T> modelClass, CreationExtras extras) {
                return factory.create(modelClass, extras);
            }
        };
    }
}
