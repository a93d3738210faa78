/*
 * Builds a SessionLoader from a Context, a UserTask, an AppSession and a CouponListFetcher by way
 * of AppModule.provideSessionLoader. Every get() reads all four providers and so produces a new
 * loader. The static provideSessionLoader does the same for a caller that already holds the four
 * values.
 */
package app.di.factory;

import di.internal.Preconditions2;
import javax.inject.Provider;

import android.content.Context;

import app.presentation.AppSession;
import app.presentation.CouponListFetcher;
import app.presentation.UserTask;
import app.presenter.SessionLoader;

public final class ViewModelFactory2 implements Provider {
  private final AppModule module;

  private final Provider contextProvider;

  private final Provider userTaskProvider;

  /**
   * Expected to supply the AppSession passed to the loader.
   */
  private final Provider sessionProvider;

  private final Provider couponListFetcherProvider;

  public ViewModelFactory2(AppModule module, Provider contextProvider,
      Provider userTaskProvider, Provider sessionProvider,
      Provider couponListFetcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userTaskProvider = userTaskProvider;
    this.sessionProvider = sessionProvider;
    this.couponListFetcherProvider = couponListFetcherProvider;
  }

  @Override
  public SessionLoader get() {
    // The providers are read in argument order, context, user task, session and then coupon
    // fetcher, and each result is cast; a provider bound to the wrong type fails at its cast with
    // ClassCastException.
    return provideSessionLoader(module, (Context) contextProvider.get(), (UserTask) userTaskProvider.get(), (AppSession) sessionProvider.get(), (CouponListFetcher) couponListFetcherProvider.get());
  }

  public static ViewModelFactory2 create(AppModule module, Provider contextProvider,
      Provider userTaskProvider, Provider sessionProvider,
      Provider couponListFetcherProvider) {
    return new ViewModelFactory2(module, contextProvider, userTaskProvider, sessionProvider, couponListFetcherProvider);
  }

  public static SessionLoader provideSessionLoader(AppModule instance, Context context,
      UserTask userTask, AppSession appSession, CouponListFetcher fetcher) {
    return Preconditions2.checkProvidesResult(instance.provideSessionLoader(context, userTask, appSession, fetcher));
  }
}
