package com.quadevio.miclaro.view.activity;

import app.presenter.FingerprintPresenter;
import app.presenter.SmsValidationPresenter;
import app.presenter.TokenPresenter;

/**
 * Static setters that fill VerificarEmailActivity's presenter fields. Those fields must stay
 * visible within this package.
 */
public abstract class VerificarEmailActivityInjector {

    public static void injectPresenter(VerificarEmailActivity verificarEmailActivity, FingerprintPresenter codePresenter) {
        verificarEmailActivity.codePresenter = codePresenter;
    }

    public static void injectTracker(VerificarEmailActivity verificarEmailActivity, SmsValidationPresenter tokenPresenter) {
        verificarEmailActivity.tokenPresenter = tokenPresenter;
    }

    public static void injectInteractor(VerificarEmailActivity verificarEmailActivity, TokenPresenter emailPresenter) {
        verificarEmailActivity.emailPresenter = emailPresenter;
    }
}
