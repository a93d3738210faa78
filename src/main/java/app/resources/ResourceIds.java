/*
 * Holds one compile-time int constant, which the compiler inlines into classes that reference it.
 */
package app.resources;

public abstract class ResourceIds {
    public static final int resId = 0x7F0A0879;
}
