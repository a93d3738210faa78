/*
 * Static setters that write PaymentsFragment's package-visible config, session and presenter
 * fields directly. setPresenter stores a ReceiptHistoryPresenter in the presenter field.
 */
package app.dashboard;

import app.analytics.FirebaseManager;
import app.presenter.MainPresenter;
import app.presenter.ReceiptHistoryPresenter;

/**
 * Field injector for PaymentsFragment.
 */
public abstract class RecibosFragmentInjector {

    public static void setConfig(PaymentsFragment instance, FirebaseManager tracker) {
        instance.config = tracker;
    }

    public static void setSession(PaymentsFragment instance, MainPresenter presenter) {
        instance.session = presenter;
    }

    public static void setPresenter(PaymentsFragment instance, ReceiptHistoryPresenter sessionModel) {
        instance.presenter = sessionModel;
    }
}
