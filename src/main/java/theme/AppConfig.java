package theme;

/**
 * Build settings of the app. The card payment uses the sandbox merchant and host only in a
 * sandbox build.
 */
public final class AppConfig {
    public static final boolean isSandbox = false;

    private AppConfig() {
    }
}
