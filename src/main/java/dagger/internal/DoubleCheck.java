package dagger.internal;

import javax.inject.Provider;
/**
 * A {@link Provider} implementation which memoizes the value returned from its
 * {@link Factory}.
 *
 * @param <T> the type of the instance managed by this {@link Provider}.
 */
public final class DoubleCheck<T> implements Provider<T> {
    /**
     * A sentinel rather than null, so that a provider returning null still counts as computed.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Factory<T> provider;
    /**
     * volatile lets the unlocked read in get() see a value that was fully published under the
     * lock.
     */
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheck(Factory<T> provider) {
        this.provider = provider;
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
                    local = provider.get();

                    // provider.get() can re-enter get() on the same thread, since the lock is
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

                    // instance is written before provider is cleared, so no later call reaches the
                    // null provider.
                    instance = provided;
                    // Dropping the provider lets it be garbage collected once the value is cached.
                    provider = null;
                }
            }
        }
        return (T) local;
    }

    /**
     * Wraps the given {@link Factory} in a {@code DoubleCheck},
     * unless it already is one.
     */
    public static <T> Provider<T> provider(Factory<T> delegate) {
        // This avoids wrapping twice, which would add a second lock and cache around the same
        // value.
        return (Object) delegate instanceof DoubleCheck<?> ? delegate : new DoubleCheck<T>(delegate);
    }
}
