/*
 * Managed task carrying one message string; its listener is handed a Sugerencia on success or a
 * ServiceError otherwise.
 */
package app.contract;

import com.quadevio.domain.bean.Sugerencia;
import model.ServiceError;

public interface SuggestionTask extends ManagedTask {
    void sendSuggestion(String message, SuggestionListener listener);

    interface SuggestionListener {
        void onSuccess(Sugerencia result);
        void onError(ServiceError error);
    }
}
