/*
 * Managed task taking only a listener; onSuccess carries no data and onError carries a
 * ServiceError.
 */
package app.contract;

import model.ServiceError;

public interface CompletionTask extends ManagedTask {
    void runCompletion(CompletionListener listener);

    interface CompletionListener {
        void onSuccess();
        void onError(ServiceError error);
    }
}
