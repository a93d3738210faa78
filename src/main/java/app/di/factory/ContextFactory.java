/*
 * Supplies the Android Context by calling AppModule.provideContext on every get(), through the
 * static provideContext, and returns the value after Preconditions2.checkProvidesResult; nothing
 * is cached.
 */
package app.di.factory;

import javax.inject.Provider;

import android.content.Context;

import di.internal.Preconditions2;

public final class ContextFactory implements Provider<Context> {
    private final AppModule module;

    public ContextFactory(AppModule provider) {
        this.module = provider;
    }

    public static ContextFactory create(AppModule module) {
        return new ContextFactory(module);
    }

    public static Context provideContext(AppModule module) {
        return Preconditions2.checkProvidesResult(module.provideContext());
    }

    @Override
    public Context get() {
        return provideContext(module);
    }
}
