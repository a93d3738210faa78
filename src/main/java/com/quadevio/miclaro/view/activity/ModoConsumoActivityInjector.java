package com.quadevio.miclaro.view.activity;

import app.analytics.FirebaseManager;

import app.presenter.DataUsagePresenter;

import app.presenter.MainPresenter;

/**
 * Each method assigns one field directly. injectInteractor sets presenter, injectPresenter sets
 * analytics and injectRouter sets sessionController.
 */
public abstract class ModoConsumoActivityInjector {
    public static void injectInteractor(ModoConsumoActivity modoConsumoActivity, DataUsagePresenter dataUsagePresenter) {
        modoConsumoActivity.presenter = dataUsagePresenter;
    }

    public static void injectPresenter(ModoConsumoActivity modoConsumoActivity, FirebaseManager firebaseManager) {
        modoConsumoActivity.analytics = firebaseManager;
    }

    public static void injectRouter(ModoConsumoActivity modoConsumoActivity, MainPresenter mainPresenter) {
        modoConsumoActivity.sessionController = mainPresenter;
    }
}
