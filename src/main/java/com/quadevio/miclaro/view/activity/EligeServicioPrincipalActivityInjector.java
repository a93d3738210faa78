/*
 * Static setters that hand EligeServicioPrincipalActivity its collaborators by writing its fields
 * directly, with no null check.
 */
package com.quadevio.miclaro.view.activity;

import app.analytics.FirebaseManager;
import app.presenter.CouponPresenter;
import app.presenter.MainPresenter;

public abstract class EligeServicioPrincipalActivityInjector {
  /**
   * The CouponPresenter ends up in the field named presenter.
   */
  public static void setPresenter(EligeServicioPrincipalActivity instance, CouponPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Stores the FirebaseManager in analyticsTracker.
   */
  public static void setAnalyticsTracker(EligeServicioPrincipalActivity instance, FirebaseManager analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void setSessionManager(EligeServicioPrincipalActivity instance, MainPresenter sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
