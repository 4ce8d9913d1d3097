package app.provider;

import javax.inject.Provider;

/**
 * A {@link Provider} implementation which memoizes the value returned from its
 * {@link DelegatingProvider}.
 *
 * @param <T> the type of the instance managed by this {@link Provider}.
 */
public final class ScopedProvider<T> implements Provider<T> {
    /**
     * A sentinel rather than null, so that a provider returning null still counts as computed.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile DelegatingProvider<T> factory;
    /**
     * volatile lets the unlocked read in get() see a value that was fully published under the
     * lock.
     */
    public volatile Object instance = UNINITIALIZED;

    public ScopedProvider(DelegatingProvider<T> factory) {
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        // Double-checked locking; the delegate is released once the value is cached.
        Object local = instance;
        if (local == UNINITIALIZED) {
            synchronized (this) {
                // Read again under the lock, because another thread may have filled it in
                // meanwhile.
                local = instance;
                if (local == UNINITIALIZED) {
                    local = factory.get();

                    // factory.get() can re-enter get() on the same thread, since the lock is
                    // reentrant, and set instance before we return.
                    Object provided = instance;
                    boolean hasScoped = provided != UNINITIALIZED;

                    if (hasScoped && provided != local) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning "
                                        + "different results: " + provided + " & " + local + ". This is likely "
                                        + "due to a circular dependency."
                        );
                    }
                    provided = local;

                    // instance is written before factory is cleared, so no later call reaches the
                    // null factory.
                    instance = provided;
                    // Dropping the factory lets it be garbage collected once the value is cached.
                    factory = null;
                }
            }
        }
        return (T) local;
    }

    /**
     * Wraps the given {@link DelegatingProvider} in a {@code ScopedProvider},
     * unless it already is one.
     */
    public static <T> Provider<T> of(DelegatingProvider<T> delegate) {
        // This avoids wrapping twice, which would add a second lock and cache around the same
        // value.
        return (Object) delegate instanceof ScopedProvider<?> ? delegate : new ScopedProvider<T>(delegate);
    }
}
