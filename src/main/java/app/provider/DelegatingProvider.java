package app.provider;

import javax.inject.Provider;

/**
 * A marker interface that adds no methods beyond Provider.
 */
public interface DelegatingProvider<T> extends Provider {
}
