/*
 * Static setters that inject the analytics manager and the receipt presenter into the matching
 * fields of a PagoExitosoActivity.
 */
package com.quadevio.miclaro.view.activity;

import app.analytics.FirebaseManager;
import app.presenter.ReceiptPresenter;

public abstract class PagoExitosoInjector {
    public static void setAnalytics(PagoExitosoActivity target, FirebaseManager analytics) {
        target.analytics = analytics;
    }

    public static void setPaymentPresenter(PagoExitosoActivity target, ReceiptPresenter paymentPresenter) {
        target.paymentPresenter = paymentPresenter;
    }
}
