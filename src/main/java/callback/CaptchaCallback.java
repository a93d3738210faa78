package callback;

/**
 * Outcome of a captcha challenge.
 */
public interface CaptchaCallback {
    void onCaptchaSolved();

    void onCaptchaVerified(String message);

    void onCaptchaFailed();

    void onCaptchaError(String message);
}
