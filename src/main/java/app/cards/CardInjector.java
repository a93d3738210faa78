/*
 * Sets CardFragment's four injected fields from outside the class, each static method writing one
 * field of the given instance; injectDependencies fills the same fields.
 */
package app.cards;

import app.analytics.FirebaseManager;

import app.presenter.AliasPresenter;
import app.presenter.MainPresenter;
import app.presenter.UserInfoPresenter;

public abstract class CardInjector {

    public static void setCardPresenter(CardFragment instance, UserInfoPresenter presenter) {
        instance.cardPresenter = presenter;
    }

    public static void setPresenter(CardFragment instance, AliasPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setFirebaseManager(CardFragment instance, FirebaseManager firebaseManager) {
        instance.firebaseManager = firebaseManager;
    }

    public static void setSession(CardFragment instance, MainPresenter session) {
        instance.session = session;
    }
}
