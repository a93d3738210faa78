/*
 * Builds a bare UserInfoPresenter whose task and session store are set separately, for example
 * through UserInfoBinder.
 */
package app.presenter;

import javax.inject.Provider;

public abstract class UserInfoFactory implements Provider {
public static UserInfoPresenter create(){
return new UserInfoPresenter();
}

}
