package lib.visanet.com.pe.visanetlib.data.config;

/**
 * A failed gateway call: the HTTP code (0 when no response arrived) and the raw error body, which
 * the caller may parse as JSON.
 */
public class VisaNetError {
    private final int code;
    private final String message;

    public VisaNetError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
