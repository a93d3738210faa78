/*
 * Supplies the Activity kept in an ActivityHolder: get() and the static provideActivity both read
 * holder.activity() on each call and pass it through Preconditions2.checkProvidesResult.
 */
package app.di.factory;

import di.internal.Preconditions2;
import javax.inject.Provider;

import android.app.Activity;

public final class ActivityFactory implements Provider {
  private final ActivityHolder holder;

  public ActivityFactory(ActivityHolder holder) {
    this.holder = holder;
  }

  @Override
  public Activity get() {
    return provideActivity(holder);
  }

  public static ActivityFactory create(ActivityHolder holder) {
    return new ActivityFactory(holder);
  }

  public static Activity provideActivity(ActivityHolder instance) {
    return Preconditions2.checkProvidesResult(instance.activity());
  }
}
