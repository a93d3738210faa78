package com.quadevio.miclaro.view.activity;

import app.presenter.FingerprintPresenter;
import app.presenter.SmsValidationPresenter;
import app.presenter.TokenPresenter;

/**
 * Static setters that fill VerificarEmailActivity's presenter fields. Those fields must stay
 * visible within this package.
 */
public abstract class VerificarEmailActivityInjector {

    public static void injectPresenter(VerificarEmailActivity verificarEmailActivity, FingerprintPresenter fingerprintPresenter) {
        verificarEmailActivity.codePresenter = fingerprintPresenter;
    }

    public static void injectTracker(VerificarEmailActivity verificarEmailActivity, SmsValidationPresenter smsValidationPresenter) {
        verificarEmailActivity.tokenPresenter = smsValidationPresenter;
    }

    public static void injectInteractor(VerificarEmailActivity verificarEmailActivity, TokenPresenter tokenPresenter) {
        verificarEmailActivity.emailPresenter = tokenPresenter;
    }
}
