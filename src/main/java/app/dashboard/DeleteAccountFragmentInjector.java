/*
 * Static setters let dependency-injection code fill the six injected fields of
 * DeleteAccountFragment, each storing its argument as given. All must be set before onCreateView,
 * because bindPresenter and setupViews use presenter and screenConfig at once.
 */
package app.dashboard;

import app.analytics.FirebaseManager;
import app.presenter.DetailPresenter;
import app.presenter.MainPresenter;
import app.presenter.NotificationsPresenter;
import app.presenter.ShoppingPresenter;
import app.presenter.ValidationPresenter;

public abstract class DeleteAccountFragmentInjector {

  public static void injectScreenConfig(DeleteAccountFragment instance,
      FirebaseManager screenConfig) {
    instance.screenConfig = screenConfig;
  }

  public static void injectSession(DeleteAccountFragment instance, MainPresenter session) {
    instance.session = session;
  }

  public static void injectDataCleaner(DeleteAccountFragment instance,
      ShoppingPresenter dataCleaner) {
    instance.dataCleaner = dataCleaner;
  }

  public static void injectDetailPresenter(DeleteAccountFragment instance,
      DetailPresenter detailPresenter) {
    instance.detailPresenter = detailPresenter;
  }

  public static void injectLogoutManager(DeleteAccountFragment instance,
      NotificationsPresenter logoutManager) {
    instance.logoutManager = logoutManager;
  }

  /**
   * bindPresenter hands the fragment to this presenter as its view.
   */
  public static void injectPresenter(DeleteAccountFragment instance, ValidationPresenter presenter) {
    instance.presenter = presenter;
  }
}
