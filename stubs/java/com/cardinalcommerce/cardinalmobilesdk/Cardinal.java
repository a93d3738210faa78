// Stand-in for the Cardinal Mobile 3-D Secure SDK, which is not served here: called members only.
// It cannot run a real 3-D Secure challenge.
package com.cardinalcommerce.cardinalmobilesdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.cardinalcommerce.cardinalmobilesdk.models.CardinalActionCode;
import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse;
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalInitService;
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalValidateReceiver;

import java.util.UUID;

public class Cardinal {
    private static final Cardinal INSTANCE = new Cardinal();

    public static Cardinal getInstance() {
        return INSTANCE;
    }

    /** Completes the setup at once with a new consumer session id. */
    public void init(String serverJwt, CardinalInitService service) {
        String sessionId = UUID.randomUUID().toString();
        new Handler(Looper.getMainLooper()).post(() -> service.onSetupCompleted(sessionId));
    }

    /** No challenge can be shown: answers NOACTION, as when the issuer asks for none. */
    public void cca_continue(String transactionId, String payload, Activity activity, CardinalValidateReceiver receiver) {
        ValidateResponse response = new ValidateResponse(CardinalActionCode.NOACTION, "3-D Secure challenge not available");
        new Handler(Looper.getMainLooper()).post(() -> receiver.onValidated(activity, response, null));
    }
}
