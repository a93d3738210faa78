/*
 * Sets a SessionPresenter's navigator field to the given NotificationsPresenter.
 */
package app.presenter;

public abstract class PresenterBinder {
    public static void setObserver(SessionPresenter presenter, NotificationsPresenter notifier) {
        presenter.navigator = notifier;
    }
}
