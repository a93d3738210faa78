package app.di.internal;

import javax.inject.Provider;


/**
 * A marker interface for a {@link Provider}.
 */
public interface ScopedProvider extends Provider {}
