/*
 * A Provider that builds a new AppSession on each get() from whatever its single SessionStorage
 * provider returns at that moment.
 */
package app.presentation;

import javax.inject.Provider;

import app.presenter.contract.SessionStorage;

public final class ZeroDepProviderFactory implements Provider {

    private final Provider sessionStorageProvider;

    public ZeroDepProviderFactory(Provider sessionStorageProvider) {
        this.sessionStorageProvider = sessionStorageProvider;
    }

    public static ZeroDepProviderFactory of(Provider sessionStorageProvider) {
        return new ZeroDepProviderFactory(sessionStorageProvider);
    }

    public static AppSession create(SessionStorage lockableStorage) {
        return new AppSession(lockableStorage);
    }

    @Override
    public AppSession get() {
        // The cast throws ClassCastException if the provider yields anything other than a
        // SessionStorage.
        return create((SessionStorage) sessionStorageProvider.get());
    }
}
