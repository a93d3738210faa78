package app.ui.base;

/**
 * Holds a single view id, assigned in a static block.
 */
public abstract class ViewIds {
    // Raw view id resource value
    public static final int containerId;

    static {
        // Assigned here rather than inline, so other classes read this value at run time and do
        // not copy it in.
        containerId = 2131363960;
    }
}
