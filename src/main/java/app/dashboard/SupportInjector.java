package app.dashboard;

import app.analytics.FirebaseManager;
import app.presenter.ReceiptHistoryPresenter;
import app.presenter.ReceiptPresenter;

/**
 * Static setters that write the injected fields of PaidBillsFragment directly, so those fields
 * must be visible from app.dashboard.
 */
public abstract class SupportInjector {
    static public void setAnalytics(PaidBillsFragment fragment, FirebaseManager value) {
        fragment.tracker = value;
    }
    static public void setView(PaidBillsFragment fragment, ReceiptHistoryPresenter value) {
        fragment.model = value;
    }
    static public void setPresenter(PaidBillsFragment fragment, ReceiptPresenter value) {
        fragment.presenter = value;
    }
}
