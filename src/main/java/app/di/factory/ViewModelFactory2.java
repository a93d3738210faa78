package app.di.factory;

import android.content.Context;

import app.presentation.AppSession;
import app.presentation.CouponListFetcher;
import app.presentation.UserTask;
import app.presenter.SessionLoader;

public final class ViewModelFactory2 implements C6.a_2 {
  private final AppModule module;

  private final C6.a_2 contextProvider;

  private final C6.a_2 userTaskProvider;

  private final C6.a_2 sessionProvider;

  private final C6.a_2 couponListFetcherProvider;

  public ViewModelFactory2(AppModule module, C6.a_2 contextProvider,
      C6.a_2 userTaskProvider, C6.a_2 sessionProvider,
      C6.a_2 couponListFetcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userTaskProvider = userTaskProvider;
    this.sessionProvider = sessionProvider;
    this.couponListFetcherProvider = couponListFetcherProvider;
  }

  @Override
  public SessionLoader get() {
    return provideViewModel(module, (Context) contextProvider.get(), (UserTask) userTaskProvider.get(), (AppSession) sessionProvider.get(), (CouponListFetcher) couponListFetcherProvider.get());
  }

  public static ViewModelFactory2 create(AppModule module, C6.a_2 contextProvider,
      C6.a_2 userTaskProvider, C6.a_2 sessionProvider,
      C6.a_2 couponListFetcherProvider) {
    return new ViewModelFactory2(module, contextProvider, userTaskProvider, sessionProvider, couponListFetcherProvider);
  }

  public static SessionLoader provideViewModel(AppModule instance, Context context,
      UserTask userTask, AppSession appSession, CouponListFetcher fetcher) {
    return n6.b_2.e(instance.provideViewModel(context, userTask, appSession, fetcher));
  }
}
