package view;

import com.quadevio.domain.bean.ObtenerDetalle;

public interface BalanceFragment {
    void showDetalle(ObtenerDetalle detalle, String msisdn);

    void onReopenDetail();
}
