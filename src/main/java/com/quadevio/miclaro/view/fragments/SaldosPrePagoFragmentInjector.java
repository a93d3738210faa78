/*
 * Static setters that write four of SaldosPrePagoFragment's fields directly, unchecked and
 * overwriting.
 */
package com.quadevio.miclaro.view.fragments;

import app.analytics.FirebaseManager;
import app.presenter.AlertaReciboPresenter;
import app.presenter.DataUsagePresenter;
import app.presenter.MainPresenter;

public abstract class SaldosPrePagoFragmentInjector {
  /**
   * The DataUsagePresenter is stored as balancePresenter.
   */
  public static void setBalancePresenter(SaldosPrePagoFragment instance, DataUsagePresenter balancePresenter) {
    instance.balancePresenter = balancePresenter;
  }

  public static void setFirebaseManager(SaldosPrePagoFragment instance,
      FirebaseManager firebaseManager) {
    instance.firebaseManager = firebaseManager;
  }

  public static void setMainPresenter(SaldosPrePagoFragment instance, MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }

  /**
   * accountRepository receives the AlertaReciboPresenter passed in.
   */
  public static void setAccountRepository(SaldosPrePagoFragment instance,
      AlertaReciboPresenter alertaReciboPresenter) {
    instance.accountRepository = alertaReciboPresenter;
  }
}
