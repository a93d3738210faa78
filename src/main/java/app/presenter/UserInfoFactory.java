package app.presenter;

public abstract class UserInfoFactory implements C6.a_2 {
/**
 * Returns a new presenter each call. Its dependencies are set afterwards through UserInfoBinder.
 */
public static UserInfoPresenter create(){
return new UserInfoPresenter();
}

}
