package callback;

import com.quadevio.domain.bean.ListaCupones;
import model.ServiceError;

/**
 * Result of a coupon list request.
 */
public interface BranchCallback {
    void onSuccess(ListaCupones value);

    void onError(ServiceError error);
}
