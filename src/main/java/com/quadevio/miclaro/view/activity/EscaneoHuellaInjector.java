/*
 * Static setters that write each given dependency straight into a matching field of an
 * EscaneoHuellaRecomendacionActivity target, one field per method. This lets code outside the
 * activity supply its injected objects.
 */
package com.quadevio.miclaro.view.activity;

import app.analytics.FirebaseManager;
import app.presenter.FingerprintPresenter2;
import app.presenter.MainPresenter;

public abstract class EscaneoHuellaInjector {
    public static void setAppStorage(EscaneoHuellaRecomendacionActivity target, FirebaseManager analytics) {
        target.appStorage = analytics;
    }

    public static void setScreenPresenter(EscaneoHuellaRecomendacionActivity target, MainPresenter mainPresenter) {
        target.screenPresenter = mainPresenter;
    }

    public static void setFingerprintPresenter(EscaneoHuellaRecomendacionActivity target, FingerprintPresenter2 fingerprintPresenter) {
        target.fingerprintPresenter = fingerprintPresenter;
    }
}
