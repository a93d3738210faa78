package app.presentation;

import app.presenter.contract.SessionStorage;

/**
 * Builds an AppSession from one provider, which is read again on every get().
 */
public final class ZeroDepProviderFactory implements C6.a_2 {

    private final C6.a_2 sessionStorageProvider;

    public ZeroDepProviderFactory(C6.a_2 sessionStorageProvider) {
        this.sessionStorageProvider = sessionStorageProvider;
    }

    public static ZeroDepProviderFactory of(C6.a_2 sessionStorageProvider) {
        return new ZeroDepProviderFactory(sessionStorageProvider);
    }

    public static AppSession create(SessionStorage lockableStorage) {
        return new AppSession(lockableStorage);
    }

    /**
     * Each call returns a new AppSession. The provider must yield a SessionStorage, or the cast
     * throws ClassCastException.
     */
    @Override
    public AppSession get() {
        return create((SessionStorage) sessionStorageProvider.get());
    }
}
