/*
 * Supplies a MainThread by taking the MainThreadExecutor from retrofitProvider and passing it to
 * AppModule.bindValidatorImpl; get() wraps the static provideApiClient and create() only calls the
 * constructor. Nothing is cached, so each get() repeats the provider call and the module call.
 */
package app.di.factory;


import app.scheduling.MainThread;
import app.executor.MainThreadExecutor;

import di.internal.Preconditions2;

import javax.inject.Provider;

public final class ApiClientFactory implements Provider {

    private final AppModule module;
    private final Provider retrofitProvider;

    public ApiClientFactory(AppModule module, Provider retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public MainThread get() {
        return provideApiClient(module, (MainThreadExecutor) retrofitProvider.get());
    }

    public static ApiClientFactory create(AppModule module, Provider retrofitProvider) {
        return new ApiClientFactory( module, retrofitProvider);
    }

    public static MainThread provideApiClient(AppModule module, MainThreadExecutor apiBean) {
        return Preconditions2.checkProvidesResult(module.bindValidatorImpl(apiBean));
    }
}
