/*
 * Named holders for two fixed int resource identifiers; no behavior.
 */
package app.ui.res;

public abstract class StringRes
{
    public static final int first = 2131886085;

    public static final int second = 2131886092;

    public StringRes() {
        super();
    }
}
