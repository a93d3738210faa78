/*
 * Gives Dagger a Factory for LoginResponseDtoMapper. A single shared factory from create() builds
 * a new mapper on each get() call.
 */
package com.quadevio.data.bean.mapper;

import dagger.internal.Factory;

public final class LoginResponseDtoMapper_Factory implements Factory<LoginResponseDtoMapper> {

  @Override
  public LoginResponseDtoMapper get() {
    return newInstance();
  }

  public static LoginResponseDtoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginResponseDtoMapper newInstance() {
    return new LoginResponseDtoMapper();
  }

  /**
   * This lazy holder initialises INSTANCE once, on the first call to create().
   */
  private static final class InstanceHolder {
    private static final LoginResponseDtoMapper_Factory INSTANCE = new LoginResponseDtoMapper_Factory();
  }
}
