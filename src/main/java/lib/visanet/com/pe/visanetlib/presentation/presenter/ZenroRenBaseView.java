package lib.visanet.com.pe.visanetlib.presentation.presenter;

import android.content.Context;

import lib.visanet.com.pe.visanetlib.data.model.CyberSource;
import lib.visanet.com.pe.visanetlib.data.model.response.MerchantResponse.MerchantResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.SessionTokenResponse;

/** What the presenters ask of a ZenroRen screen. */
public interface ZenroRenBaseView {
    Context getContext();

    void showProgressIndicator();

    void hideProgressIndicator();

    void hideSoftKeyboard();

    void onError(String error);

    void onGetJWTSuccess();

    void onGetSessionTokenSuccess(SessionTokenResponse sessionToken);

    void onGetMerchant(MerchantResponse merchant);

    void onActivityViewMerchant(MerchantResponse merchant, Object custom);

    CyberSource getAntifraud();
}
