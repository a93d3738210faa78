package lib.visanet.com.pe.visanetlib.data.model.response;

/** Answer of the 3-D Secure validation step; the flow reads nothing from it. */
public class ValidateResponse {
}
