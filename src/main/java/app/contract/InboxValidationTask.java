/*
 * Managed task needing only a listener, which gets a ValidaBandeja in onSuccess or a ServiceError
 * in onError.
 */
package app.contract;

import com.quadevio.domain.bean.ValidaBandeja;
import model.ServiceError;

public interface InboxValidationTask extends ManagedTask {
    void validateInbox(InboxValidationListener listener);

    interface InboxValidationListener {
        void onSuccess(ValidaBandeja bandeja);
        void onError(ServiceError error);
    }
}
