package app.contract;

import com.quadevio.domain.bean.ChipConsulta;
import model.ServiceError;

public interface ChipQueryTask extends ManagedTask {
    /**
     * Sends msisdn, userId and type as strings; the reply is ChipConsulta or ServiceError.
     */
    void queryChip(String msisdn, String userId, String type, ChipQueryListener listener);

    interface ChipQueryListener {
        void onSuccess(ChipConsulta result);
        void onError(ServiceError error);
    }
}
