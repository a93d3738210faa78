/*
 * Managed task taking only a listener; its RecibosHistoria result is the type SessionStore keeps
 * through setReceiptHistory.
 */
package app.contract;

import com.quadevio.domain.bean.RecibosHistoria;
import model.ServiceError;

public interface ReceiptHistoryTask extends ManagedTask {
    void loadReceiptHistory(ReceiptHistoryListener listener);

    interface ReceiptHistoryListener {
        void onSuccess(RecibosHistoria receipts);
        void onError(ServiceError error);
    }
}
