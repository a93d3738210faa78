/*
 * Top-level callback pair: onSuccess takes a Usuario and onError takes a ServiceError.
 */
package app.contract;

import com.quadevio.domain.bean.Usuario;
import model.ServiceError;

public interface UserListener {
    void onSuccess(Usuario user);
    void onError(ServiceError error);
}
