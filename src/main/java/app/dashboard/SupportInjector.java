package app.dashboard;

import app.analytics.FirebaseManager;
import app.presenter.ReceiptHistoryPresenter;
import app.presenter.ReceiptPresenter;

/**
 * Static setters that write the injected fields of DebtFragment directly, so those fields
 * must be visible from app.dashboard.
 */
public abstract class SupportInjector {
    static public void setAnalytics(DebtFragment fragment, FirebaseManager value) {
        fragment.tracker = value;
    }
    static public void setView(DebtFragment fragment, ReceiptHistoryPresenter value) {
        fragment.model = value;
    }
    static public void setPresenter(DebtFragment fragment, ReceiptPresenter value) {
        fragment.presenter = value;
    }
}
