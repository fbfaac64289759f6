/*
 * Memoizes a Dagger provider. The first get calls the delegate once under this object's lock,
 * using a double check, caches the result and drops the delegate. Later gets read the volatile
 * value without locking.
 */
package app.di2;

import dagger.internal.Provider;

public final class ScopedProvider<T> implements Provider<T> {
    /**
     * A private sentinel rather than null marks the empty state, so a null result is cached like
     * any other.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider<T> provider;
    public volatile Object value = UNINITIALIZED;

    public ScopedProvider(Provider<T> delegate) {
        this.provider = delegate;
    }

    public static <T> Provider<T> of(Provider<T> delegate) {
        // An existing ScopedProvider is returned as is, avoiding a second wrapper and a second
        // cache.
        return delegate instanceof ScopedProvider ? delegate : new ScopedProvider<>(delegate);
    }

    @Override
    public final T get() {
        Object current = this.value;
        Object uninitialized = UNINITIALIZED;
        if (current == uninitialized) {
            synchronized (this) {
                current = this.value;
                if (current == uninitialized) {
                    current = this.provider.get();
                    // The delegate may call get again on the same thread, since the lock is
                    // reentrant; a nested call that stored the same object is accepted, and a
                    // different one throws.
                    Object latest = this.value;
                    if (latest == uninitialized || latest == current) {
                        this.value = current;
                        // Clearing the delegate lets it be collected and guarantees it is never
                        // called again.
                        this.provider = null;
                    } else {
                        StringBuilder sb = new StringBuilder();
                        sb.append("Scoped provider was invoked recursively returning different results: ");
                        sb.append(latest);
                        sb.append(" & ");
                        sb.append(current);
                        sb.append(". ");
                        sb.append("This is likely due to a circular dependency.");
                        throw new IllegalStateException(sb.toString());
                    }
                }
            }
        }
        return (T) current;
    }
}
