package view;

import com.quadevio.domain.bean.responseConsumoGigas.ResponseConsumoGigas;

public interface GigasView {
    void showGigas(ResponseConsumoGigas response);

    void showGigasError();
}
