/*
 * Static setter that stores a SplashPresenter in a PortabilidadActivity's portabilityPresenter
 * field.
 */
package com.quadevio.miclaro.view.activity;

import app.presenter.SplashPresenter;

public abstract class PortabilidadActivityInjector {
  public static void setPortabilityPresenter(PortabilidadActivity instance, SplashPresenter presenter) {
    instance.portabilityPresenter = presenter;
  }
}
