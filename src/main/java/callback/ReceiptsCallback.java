package callback;

import com.quadevio.domain.bean.SMS;
import model.ServiceError;

/**
 * Result of a SMS code request.
 */
public interface ReceiptsCallback {
    void onSuccess(SMS value);

    void onError(ServiceError error);
}
