package com.quadevio.miclaro.view.activity;

import presenter.CodePresenter;
import presenter.EmailPresenter;
import app.presenter.TokenPresenter;

/**
 * Static setters that fill VerificarEmailActivity's presenter fields. Those fields must stay
 * visible within this package.
 */
public abstract class VerificarEmailActivityInjector {

    public static void injectPresenter(VerificarEmailActivity verificarEmailActivity, CodePresenter codePresenter) {
        verificarEmailActivity.codePresenter = codePresenter;
    }

    public static void injectTracker(VerificarEmailActivity verificarEmailActivity, TokenPresenter tokenPresenter) {
        verificarEmailActivity.tokenPresenter = tokenPresenter;
    }

    public static void injectInteractor(VerificarEmailActivity verificarEmailActivity, EmailPresenter emailPresenter) {
        verificarEmailActivity.emailPresenter = emailPresenter;
    }
}
