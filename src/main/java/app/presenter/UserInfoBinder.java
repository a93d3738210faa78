/*
 * Sets the UserDataTask and SessionStore into a UserInfoPresenter's package-private fields, which
 * that class has no constructor or setters for.
 */
package app.presenter;

import app.contract.SessionStore;
import app.contract.UserDataTask;

public abstract class UserInfoBinder {
public static void setUseCase(UserInfoPresenter userInfoInteractor, UserDataTask task){
        userInfoInteractor.userDataTask = task;
        }
public static void setSessionStore(UserInfoPresenter userInfoInteractor, SessionStore cacheService){
        userInfoInteractor.sessionStore = cacheService;
        }
        }
