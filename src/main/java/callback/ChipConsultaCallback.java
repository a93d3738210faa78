package callback;

import com.quadevio.domain.bean.ChipConsulta;
import model.ServiceError;

/**
 * Result of a chip lookup request.
 */
public interface ChipConsultaCallback {
    void onSuccess(ChipConsulta value);

    void onError(ServiceError error);
}
