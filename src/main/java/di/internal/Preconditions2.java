package di.internal;

/** Simple static null checks. */
public abstract class Preconditions2 {
    /**
     * Throws IllegalStateException rather than NullPointerException and names the type. type is
     * read only when instance is null, and must then be non-null.
     */
    public static void requireSet(Object instance, Class type) {
        if (instance == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
    /** Checks for {@code null} and returns the object if it isn't. */
    public static <T> T requireNotNullClass(T object) {
        // Unlike requireNonNull, this throws without a message.
        if (object == null) {
            throw new NullPointerException();
        }
        return object;
    }

    /**
     * Checks for {@code null} and returns the object if it isn't; otherwise throws a
     * {@link NullPointerException} with the given message.
     */
    public static Object requireNonNull(
            Object reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }


    /**
     * Checks for {@code null} and throws a {@link NullPointerException} if a component
     * method would return it.
     */
    public static Object checkComponentResult(Object object) {
        // The three null checks differ only in the exception message, so callers pick the one that
        // names their kind of method.
        if (object == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable component method");
        }
        return object;
    }

    /**
     * Checks for {@code null} and throws a {@link NullPointerException} if a provides
     * method would return it.
     */
    public static <T> T checkProvidesResult(T object) {
        if (object == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return object;
    }

}
