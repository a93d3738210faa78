package app.cambioplan;

import com.quadevio.domain.bean.cambioplan.BannerContador;
import model.ServiceError;

/**
 * Result of a banner counter request.
 */
public interface BannerCallback {
    void onSuccess(BannerContador value);

    void onError(ServiceError error);
}
