package callback;

import com.quadevio.domain.bean.ResumenAlertaRecibo;
import model.ServiceError;

/**
 * Result of a receipt alert summary request.
 */
public interface ErrorCallback {
    void onSuccess(ResumenAlertaRecibo value);

    void onError(ServiceError error);
}
