/*
 * Managed task looking up by phone number; the Usuario it returns is the type SessionStore.setUser
 * accepts.
 */
package app.contract;

import com.quadevio.domain.bean.Usuario;
import model.ServiceError;

public interface UserLookupTask extends ManagedTask {
    void fetchUser(String phoneNumber, UserLookupListener listener);

    interface UserLookupListener {
        void onSuccess(Usuario user);
        void onError(ServiceError error);
    }
}
