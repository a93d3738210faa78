package view;

import com.quadevio.domain.bean.ValidaFullClaro;

/**
 * The Full Claro offer as FullClaroPresenter validates it.
 */
public interface FullClaroView {
    void onFullClaroValidated(ValidaFullClaro fullClaro);

    void onFullClaroRejected();
}
