package app.di.internal;

import di.internal.Preconditions2;
import javax.inject.Provider;


/** A scoped provider that uses double-check lock to freeze the instance once it has been obtained. */
public final class DoubleCheckProvider implements Provider {
  /**
   * Sentinel that no delegate can return, so a null result still counts as obtained and is cached.
   */
  private static final Object UNINITIALIZED = new Object();

  // The delegate is cleared once the instance has been obtained.
  private volatile Provider delegate;
  private volatile Object instance = UNINITIALIZED;

  private DoubleCheckProvider(Provider delegate) {
    this.delegate = delegate;
  }

  /** Returns a {@link Provider} that caches the value from the given delegate provider. */
  public static Provider wrap(Provider delegate) {
    Preconditions2.requireNotNullClass(delegate);
    // An already wrapped provider is returned unchanged, so a value is never cached in two layers.
    return delegate instanceof DoubleCheckProvider ? delegate : new DoubleCheckProvider(delegate);
  }

  /** Checks instance for reentrant initialization and returns the value to store. */
  private static Object resolve(Object instance, Object newInstance) {
    if (instance == UNINITIALIZED) {
      return newInstance;
    }
    // A different result by identity means the provider was invoked recursively.
    if (instance != newInstance) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning "
              + "different results: "
              + instance
              + " & "
              + newInstance
              + ". This is likely "
              + "due to a circular dependency.");
    }
    return instance;
  }

  @Override
  public Object get() {
    // Read the volatile field once into a local variable.
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          // The lock is reentrant, so if delegate.get() calls back into get() on this thread, the
          // inner call stores its value first and resolve then compares the two results by
          // identity.
          result = delegate.get();
          instance = resolve(instance, result);

          // Null out the reference to the provider. We are never going to need it again, so we
          // can make it eligible for GC right now.
          delegate = null;
        }
      }
    }
    return result;
  }
}
