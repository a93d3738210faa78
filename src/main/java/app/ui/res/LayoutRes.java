/*
 * Named holders for three fixed int resource identifiers; no behavior.
 */
package app.ui.res;

public abstract class LayoutRes {
    public static final int first = 2131558499;

    public static final int second = 2131558673;

    public static final int third = 2131558776;

    public LayoutRes() {
    }
}
