/*
 * Static setters that store each given presenter into the matching package-visible field of
 * VerificarEmailActivity, one setter per presenter.
 */
package com.quadevio.miclaro.view.activity;

import app.presenter.FingerprintPresenter;
import app.presenter.SmsValidationPresenter;
import app.presenter.TokenPresenter;

public abstract class VerificarEmailActivityInjector {

    /**
     * Overwrites any earlier value and stores null as given.
     */
    public static void injectFingerprintPresenter(VerificarEmailActivity verificarEmailActivity, FingerprintPresenter fingerprintPresenter) {
        verificarEmailActivity.fingerprintPresenter = fingerprintPresenter;
    }

    public static void injectSmsValidationPresenter(VerificarEmailActivity verificarEmailActivity, SmsValidationPresenter smsValidationPresenter) {
        verificarEmailActivity.smsValidationPresenter = smsValidationPresenter;
    }

    public static void injectTokenPresenter(VerificarEmailActivity verificarEmailActivity, TokenPresenter tokenPresenter) {
        verificarEmailActivity.tokenPresenter = tokenPresenter;
    }
}
