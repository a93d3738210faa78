package captcha;

/**
 * A captcha solved by ticking a box.
 */
public class CheckboxCaptchaType extends CaptchaType {

    public static class Builder {
        public CheckboxCaptchaType build() {
            return new CheckboxCaptchaType();
        }
    }
}
