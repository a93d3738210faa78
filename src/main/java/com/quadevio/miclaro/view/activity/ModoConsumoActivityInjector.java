/*
 * Static helpers that write dependencies straight into ModoConsumoActivity's fields, so those
 * fields must be visible within this package. Each call overwrites the previous value.
 */
package com.quadevio.miclaro.view.activity;

import app.analytics.FirebaseManager;

import app.presenter.DataUsagePresenter;

import app.presenter.MainPresenter;

/**
 * Each method assigns one field directly. injectPresenter sets presenter, injectAnalytics sets
 * analytics and injectSessionController sets sessionController.
 */
public abstract class ModoConsumoActivityInjector {
    /**
     * Nothing checks the argument, so passing null leaves the field null.
     */
    public static void injectPresenter(ModoConsumoActivity modoConsumoActivity, DataUsagePresenter dataUsagePresenter) {
        modoConsumoActivity.presenter = dataUsagePresenter;
    }

    public static void injectAnalytics(ModoConsumoActivity modoConsumoActivity, FirebaseManager firebaseManager) {
        modoConsumoActivity.analytics = firebaseManager;
    }

    public static void injectSessionController(ModoConsumoActivity modoConsumoActivity, MainPresenter mainPresenter) {
        modoConsumoActivity.sessionController = mainPresenter;
    }
}
