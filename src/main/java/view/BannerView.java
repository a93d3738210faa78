package view;

import com.quadevio.domain.bean.bannerpromocional.ResponsePromotionalBanner;

/**
 * The promotional banner as MainPresenter delivers it.
 */
public interface BannerView {
    void showPromotionalBanner(ResponsePromotionalBanner banner);

    void onPromotionalBannerError();
}
