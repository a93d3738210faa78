/*
 * Managed task that takes an msisdn and hands a ResumenAlertaRecibo to onSuccess or a ServiceError
 * to onError.
 */
package app.contract;

import com.quadevio.domain.bean.ResumenAlertaRecibo;
import model.ServiceError;

public interface AlertSummaryTask extends ManagedTask {
    void fetchAlertSummary(String msisdn, AlertSummaryListener listener);

    interface AlertSummaryListener {
        void onSuccess(ResumenAlertaRecibo result);
        void onError(ServiceError error);
    }
}
