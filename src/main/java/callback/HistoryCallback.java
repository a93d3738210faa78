package callback;

import com.quadevio.domain.bean.PostPago;
import model.ServiceError;

/**
 * Result of a postpaid request.
 */
public interface HistoryCallback {
    void onSuccess(PostPago value);

    void onError(ServiceError error);
}
