package app.interactor;

import app.contract.ManagedTask;
import com.quadevio.domain.bean.Sucursal;
import com.quadevio.domain.bean.cambioplan.BannerContador;
import model.ServiceError;

/**
 * Updates the banner counter of a line (also called BannerService and BannerContadorUseCase).
 */
public interface SucursalInteractor extends ManagedTask {
    void loadSucursal(Sucursal branch, String branchCode, String regionCode, String countryCode, String channel, Callback callback);

    interface Callback {
        void onSuccess(BannerContador result);

        void onError(ServiceError error);
    }
}
