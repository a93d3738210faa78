// Stand-in for the Cardinal Mobile 3-D Secure SDK, which is not served here: called members only.
// It cannot run a real 3-D Secure challenge.
package com.cardinalcommerce.cardinalmobilesdk.services;

import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse;

public interface CardinalInitService {
    void onSetupCompleted(String consumerSessionId);

    void onValidated(ValidateResponse validateResponse, String serverJwt);
}
