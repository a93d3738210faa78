package lib.visanet.com.pe.visanetlib.data.model.response;

/**
 * Answer of a validation: the 3-D Secure step (the flow reads nothing from it) and the card
 * validation, which the validation screen hands to its caller as an authorization's answer.
 */
public class ValidateResponse extends AuthorizationResponse {
}
