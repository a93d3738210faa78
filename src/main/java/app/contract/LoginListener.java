/*
 * Callback pair: onSuccess receives a Login and onError receives a ServiceError.
 */
package app.contract;

import com.quadevio.domain.bean.Login;
import model.ServiceError;

public interface LoginListener {
    void onSuccess(Login login);
    void onError(ServiceError error);
}
