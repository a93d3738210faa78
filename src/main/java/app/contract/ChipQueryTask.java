package app.contract;

import com.quadevio.domain.bean.ChipConsulta;
import model.ServiceError;

public interface ChipQueryTask extends ManagedTask {
    /**
     * Sends msisdn, tipoCliente and codigoBloqueo as strings; the reply is ChipConsulta or ServiceError.
     */
    void queryChip(String msisdn, String tipoCliente, String codigoBloqueo, ChipQueryListener listener);

    interface ChipQueryListener {
        void onSuccess(ChipConsulta result);
        void onError(ServiceError error);
    }
}
