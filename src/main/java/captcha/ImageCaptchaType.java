package captcha;

/**
 * A captcha solved by typing the text of an image.
 */
public class ImageCaptchaType extends CaptchaType {
}
