package app.contract;

import com.quadevio.domain.bean.Usuario;
import model.ServiceError;

public interface UserRegisterTask extends ManagedTask {
    /**
     * Takes five plain strings, password included; the result is a Usuario or a ServiceError.
     */
    void registerUser(String phoneNumber, String password, String name, String lastName, String email, UserRegisterListener listener);

    interface UserRegisterListener {
        void onSuccess(Usuario user);
        void onError(ServiceError error);
    }
}
