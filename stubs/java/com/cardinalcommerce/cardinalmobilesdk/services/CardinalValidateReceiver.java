// Stand-in for the Cardinal Mobile 3-D Secure SDK, which is not served here: called members only.
// It cannot run a real 3-D Secure challenge.
package com.cardinalcommerce.cardinalmobilesdk.services;

import android.content.Context;

import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse;

public interface CardinalValidateReceiver {
    void onValidated(Context context, ValidateResponse validateResponse, String serverJwt);
}
