package callback;

import model.ServiceError;

/**
 * Result of a logout request.
 */
public interface LogoutCallback {
    void onSuccess();

    void onError(ServiceError error);
}
