package app.contract;

import com.quadevio.domain.bean.Usuario;
import model.ServiceError;

public interface UserRegisterTask extends ManagedTask {
    /**
     * Takes five plain strings; the result is a Usuario or a ServiceError.
     */
    void registerUser(String entityType, String identifier, String plataforma, String nroServicio, String tipoCliente, UserRegisterListener listener);

    interface UserRegisterListener {
        void onSuccess(Usuario user);
        void onError(ServiceError error);
    }
}
