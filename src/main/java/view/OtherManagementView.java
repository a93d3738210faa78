package view;

import com.quadevio.domain.bean.jwtoken.JsonWebToken;
import com.quadevio.miclaro.view.activity.WebviewActivity;

/**
 * Web sections opened with a token from MainPresenter.
 */
public interface OtherManagementView {
    void openWebview(JsonWebToken token, String sectionName, String sectionCode, WebviewActivity.Section section);

    void onAlternateTokenResponse(String sectionName, String sectionCode, WebviewActivity.Section section);

    void showTokenError();
}
