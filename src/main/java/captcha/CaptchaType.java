package captcha;

/**
 * The kind of captcha the captcha screen shows, set on ShieldSdk.Builder.setStorage.
 */
public abstract class CaptchaType {
}
