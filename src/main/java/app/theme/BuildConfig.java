package app.theme;

/**
 * The app's build flags: this build is a release build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    private BuildConfig() {
    }
}
