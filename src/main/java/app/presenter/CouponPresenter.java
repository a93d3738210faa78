package app.presenter;

import android.content.Context;

import com.quadevio.domain.bean.AuditResponse;

import app.presentation.ErrorIgnoringSubscriber;
import app.presentation.ListPresenter;
import app.presentation.NoArgQueryUseCase;
import app.presentation.SubmitListTask;
import observer.ErrorCallback;

import java.util.List;

/**
 * Loads coupons and sends audit and notification lists. The audit and notification results are
 * ignored.
 */
public class CouponPresenter {
    private NoArgQueryUseCase noArgQuery;
    private SubmitListTask auditRepo;
    private CouponListView view;
    private Context context;
    private ListPresenter couponRepo;

    public CouponPresenter(Context context, NoArgQueryUseCase query, ListPresenter repository, SubmitListTask audits) {
        this.noArgQuery = query;
        this.context = context;
        this.couponRepo = repository;
        this.auditRepo = audits;
    }

    public void clearSession() {
        noArgQuery.clear();
    }

    public void loadCoupons() {
        noArgQuery.subscribe(new ListObserver());
    }

    private final class ListObserver extends ErrorIgnoringSubscriber {
        @Override
        public void onSuccess(Object coupons) {
            handleList((List) coupons);
        }

        public void handleList(List list) {
            // An empty list leaves the view unchanged. Errors are only printed, so the view gets
            // no failure callback.
            if (!list.isEmpty()) {
                view.showCoupons(list);
            }
        }

        @Override
        public void onError(Throwable thrown) {
            thrown.printStackTrace();
        }
    }

    /**
     * Reads through the list presenter. The reply is cast but not used.
     */
    public void loadAudit(List couponIds) {
        couponRepo.load(new AuditObserver(), couponIds);
    }

    private final class AuditObserver extends ErrorIgnoringSubscriber {
        @Override
        public void onSuccess(Object data) {
            handleAudit((AuditResponse) data);
        }

        public void handleAudit(AuditResponse data) {
        }

        @Override
        public void onError(Throwable thrown) {
        }
    }

    public void setView(CouponListView view) {
        this.view = view;
    }

    /**
     * The result is dropped: both completion and error do nothing.
     */
    public void sendNotifications(List couponIds) {
        auditRepo.submitList(new EmptyObserver(), couponIds);
    }

    private final class EmptyObserver extends ErrorCallback {

        @Override
        public void onComplete() {

        }

        @Override
        public void onError(Throwable e) {

        }
    }
}
