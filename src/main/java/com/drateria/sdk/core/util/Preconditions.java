package com.drateria.sdk.core.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Static convenience methods that help a method or constructor check whether it was invoked correctly (that is, whether its <i>preconditions</i> have been met). */
public class Preconditions {

    /**
     * Holds static methods only and cannot be instantiated.
     */
    private Preconditions() {}

    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @throws IllegalArgumentException if {@code expression} is false
     */
    @SuppressWarnings("PMD.PreserveStackTrace")
    public static void checkArgument(boolean expression) {
        // The exception carries no message.
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessage exception message
     * @throws IllegalArgumentException if {@code expression} is false
     */
    public static void checkArgument(boolean expression, @Nullable Object errorMessage) {
        // A null errorMessage becomes the message "null", since String.valueOf on a null Object
        // returns that text.
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference an object reference
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */
    public static <T> T checkNotNull(@NonNull T reference) {
        // Returns the reference so the check can sit inside an assignment, e.g. mX =
        // checkNotNull(x).
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference an object reference
     * @param errorMessage exception message
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */
    public static <T> T checkNotNull(@NonNull T reference, @Nullable Object errorMessage) {
        // As in checkArgument, a null errorMessage yields the message "null".
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /**
     * Ensures the truth of an expression involving the state of the calling instance, but not involving any parameters to the calling method.
     *
     * @param expression a boolean expression
     */
    public static void checkState(boolean expression) {
        // Passes a null message, so the IllegalStateException has none.
        checkState(expression, null);
    }

    /**
     * Ensures the truth of an expression involving the state of the calling instance, but not involving any parameters to the calling method.
     *
     * @param expression a boolean expression
     * @param errorMessage exception message
     * @throws IllegalStateException if {@code expression} is false
     */
    public static void checkState(boolean expression, @Nullable String errorMessage) {
        if (!expression) {
            // Unlike the other checks, the message is passed as is, so null stays null rather than
            // becoming "null".
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * Ensures that a string reference passed as a parameter to the calling method is not {@code null}
     * or empty.
     *
     * @param string a string reference
     * @return the string that was validated
     * @throws IllegalArgumentException if string is null or empty
     */
    @SuppressWarnings("PMD.PreserveStackTrace")
    public static <T extends CharSequence> T checkStringNotEmpty(@Nullable T string) {
        // TextUtils.isEmpty is true for null and for length 0, so whitespace such as " " passes.
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException();
        }
        return string;
    }

    /**
     * Ensures that a string reference passed as a parameter to the calling method is not {@code null}
     * or empty.
     *
     * @param string a string reference
     * @param errorMessage exception message
     * @return the string that was validated
     * @throws IllegalArgumentException if string is null or empty
     */
    public static <T extends CharSequence> T checkStringNotEmpty(
            @Nullable T string, @Nullable Object errorMessage) {
        // Same emptiness rule as above; a null errorMessage gives the message "null".
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return string;
    }
}
