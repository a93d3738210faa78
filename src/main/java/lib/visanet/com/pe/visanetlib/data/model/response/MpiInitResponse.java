package lib.visanet.com.pe.visanetlib.data.model.response;

/** Start of the 3-D Secure steps; the flow reads nothing from it. */
public class MpiInitResponse {
}
