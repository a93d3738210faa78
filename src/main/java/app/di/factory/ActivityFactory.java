package app.di.factory;

import android.app.Activity;

public final class ActivityFactory implements C6.a_2 {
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
    return n6.b_2.e(instance.activity());
  }
}
