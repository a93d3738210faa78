package view;

import com.quadevio.domain.bean.ObtenerDetalle;

/**
 * The fixed-line service detail page, as HomePresenter and BranchAdapter call it.
 */
public interface ServiceDetailView {
    void showDetalle(ObtenerDetalle detalle);

    void showTooltip(String tooltip);
}
