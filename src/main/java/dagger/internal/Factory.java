/*
 * Marker Provider type that DoubleCheck.provider wraps for memoized, single-instance access.
 */
package dagger.internal;

import javax.inject.Provider;

public interface Factory<T> extends Provider {
}
