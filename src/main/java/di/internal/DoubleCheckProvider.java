package di.internal;

import javax.inject.Provider;


/**
 * Synchronized {@link Provider} that asks its delegate only once, under a lock, and
 * always returns the cached instance afterwards.
 *
 * <p>
 * A static {@code create} factory ensures callers cannot accidentally re-wrap an instance
 * of this type.
 * </p>
 */
public final class DoubleCheckProvider implements Provider {
    /**
     * Volatile so a reader outside the lock sees both the nulled delegate and the published
     * instance.
     */
    private volatile Provider provider;
    /**
     * A private sentinel marks the empty state, so a null returned by the delegate is still cached
     * and never requested again.
     */
    private volatile Object instance = UNINITIALIZED;

    private static final Object UNINITIALIZED = new Object();

    private DoubleCheckProvider(Provider provider) {
        this.provider = provider;
    }

    /** Returns a {@link DoubleCheckProvider} wrapping the given {@link Provider}. */
    public static Provider create(Provider delegate) {
        Preconditions2.requireNotNullClass(delegate);
        if (delegate instanceof DoubleCheckProvider) {
            /* Already caching, so it is not wrapped again. */
            return delegate;
        }
        return new DoubleCheckProvider(delegate);
    }

    private static Object checkResult(Object currentValue, Object result) {
        // A recursive get() from inside the delegate may already have stored a value. The same
        // object is accepted, but a different one means two instances were built and is rejected.
        if (currentValue != UNINITIALIZED) {
            if (currentValue != result) {
                throw new IllegalStateException(
                        "Scoped provider was invoked recursively returning "
                                + "different results: "
                                + currentValue
                                + " & "
                                + result
                                + ". This is likely "
                                + "due to a circular dependency.");
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object get() {
        // The volatile field is read once into a local, so the fast path costs a single volatile
        // read.
        Object localInstance = instance;
        if (localInstance == UNINITIALIZED) {
            synchronized (this) {
                // Read again under the lock because another thread may have filled the instance
                // between the first check and taking the lock.
                localInstance = instance;
                if (localInstance == UNINITIALIZED) {
                    localInstance = provider.get();
                    instance = checkResult(instance, localInstance);
                    /* The delegate is not asked again. */
                    provider = null;
                }
            }
        }
        return localInstance;
    }
}
