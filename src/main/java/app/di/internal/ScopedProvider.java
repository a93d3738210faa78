package app.di.internal;

import provider.Provider;

/**
 * A marker interface for a {@link Provider}.
 */
public interface ScopedProvider extends Provider {}
