package callback;

import com.quadevio.domain.bean.ActualizaBandeja;
import model.ServiceError;

/**
 * Result of a inbox update request.
 */
public interface ListCallback {
    void onSuccess(ActualizaBandeja value);

    void onError(ServiceError error);
}
