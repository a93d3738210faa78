/*
 * Managed task with no request arguments; its listener receives a ListaCupones through onSuccess
 * or a ServiceError through onError.
 */
package app.contract;

import com.quadevio.domain.bean.ListaCupones;
import model.ServiceError;

public interface CouponListTask extends ManagedTask {
    void loadCoupons(CouponListListener listener);

    interface CouponListListener {
        void onSuccess(ListaCupones coupons);
        void onError(ServiceError error);
    }
}
