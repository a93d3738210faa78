package captcha;

/**
 * The integrator's look for the block and captcha screens (ShieldSdk.Builder.setCache): a theme,
 * an image and the two texts of the block screen. Zero and null keep the SDK's own.
 */
public class CookieCache2 {
    private final int themeResId;
    private final int imageResId;
    private final String primaryText;
    private final String secondaryText;

    public CookieCache2(int themeResId, int imageResId, String primaryText, String secondaryText) {
        this.themeResId = themeResId;
        this.imageResId = imageResId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public int getThemeResId() {
        return themeResId;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }
}
