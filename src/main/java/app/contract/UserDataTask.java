/*
 * Managed task keyed by a nickName that returns a DataUsuario, not a Usuario, or a ServiceError.
 */
package app.contract;

import com.quadevio.domain.bean.DataUsuario;
import model.ServiceError;

public interface UserDataTask extends ManagedTask {
    void fetchUserData(String nickName, UserDataListener listener);

    interface UserDataListener {
        void onSuccess(DataUsuario data);
        void onError(ServiceError error);
    }
}
