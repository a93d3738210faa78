package flags;

/**
 * Flags the dashboard screens share while the app runs: what the plan offers and which banners or
 * loads are still pending.
 */
public final class AppFlags {
    /** The line's plan includes Netflix. */
    public static boolean flagNetflix;
    /** The Netflix banner has been shown since the plan was last loaded. */
    public static boolean netflixShown;
    public static boolean flagNetflixLoaded;
    public static boolean netflixPending = true;
    public static boolean maratonPending = true;
    public static boolean npsPending = true;
    public static boolean promotionalPending = true;
    /** The prepaid balance page still waits for its data. */
    public static boolean isBalancePending;
    /** A balance page of the dashboard is on screen. */
    public static boolean isDashboardVisible;

    private AppFlags() {
    }
}
