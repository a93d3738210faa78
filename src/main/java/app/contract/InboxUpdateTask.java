/*
 * Managed task that sends a list and answers its listener with an ActualizaBandeja or a
 * ServiceError.
 */
package app.contract;

import com.quadevio.domain.bean.ActualizaBandeja;
import model.ServiceError;

import java.util.List;

public interface InboxUpdateTask extends ManagedTask {
    /**
     * The List is raw, so element types get no compile-time check.
     */
    void updateInbox(List list, InboxUpdateListener listener);

    interface InboxUpdateListener {
        void onSuccess(ActualizaBandeja bandeja);
        void onError(ServiceError error);
    }
}
