package app.presenter;

import java.util.List;

import view.BaseView;

/**
 * View contract for coupons. showCoupons is only called with a non-empty list.
 */
public interface CouponListView extends BaseView {
    void showCoupons(List coupons);

    /** An error without a message of its own. */
    default void showError() {
        showError(null);
    }
}
