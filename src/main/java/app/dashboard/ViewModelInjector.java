/*
 * Static setters let dependency-injection code assign HelpFragment's sessionLoader,
 * firebaseManager and shoppingPresenter fields directly, each storing its argument as given.
 */
package app.dashboard;

import app.analytics.FirebaseManager;
import app.presenter.ShoppingPresenter;
import app.presenter.SessionLoader;

public abstract class ViewModelInjector {

  public static void injectSessionLoader(HelpFragment instance, SessionLoader sessionLoader) {
    instance.sessionLoader = sessionLoader;
  }

  public static void injectFirebaseManager(HelpFragment instance, FirebaseManager firebaseManager) {
    instance.firebaseManager = firebaseManager;
  }

  public static void injectShoppingPresenter(HelpFragment instance, ShoppingPresenter shoppingPresenter) {
    instance.shoppingPresenter = shoppingPresenter;
  }
}
