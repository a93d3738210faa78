/*
 * Connects a ZenroRenBaseView to gateway services. actionGetJWT fetches a JWT, stores it and tells
 * the view. actionGetMerchantData fetches the merchant configuration, hands it to the view and
 * keeps it in the merchant field. The view supplies the Context that the constructor passes to the
 * services, so it must already return one when the presenter is built. Each result comes back
 * through an anonymous handler that calls into the view.
 */
package lib.visanet.com.pe.visanetlib.presentation.presenter;

import android.content.Context;

import zenroren.gateway.ConfigurationService;
import gateway.SecurityService;
import zenroren.gateway.SessionTokenService;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetStringResponseHandler;
import lib.visanet.com.pe.visanetlib.data.model.response.MerchantResponse.MerchantResponse;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetConfigurationAPI;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetCreateSessionTokenAPI;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenStorage;

/**
 * Presenter behind ZenroRenBaseActivity. Each action shows the progress indicator, and both of its
 * outcomes hide it again.
 */
public class ZenroRenBaseActivityPresenter {
    ZenroRenBaseView mView;
    Context context;

    /**
     * Stays null until a merchant fetch succeeds, and setMerchant overwrites it on each later
     * success.
     */
    protected MerchantResponse merchant;

    protected SecurityService zenroRenSecurityAPI;
    protected VisaNetConfigurationAPI zenroRenConfigurationAPI;
    protected VisaNetCreateSessionTokenAPI zenroRenCreateSessionTokenAPI;

    public ZenroRenBaseActivityPresenter(ZenroRenBaseView mView) {
        this.mView = mView;
        this.context = mView.getContext();

        // All three services are created once, here, and cancel relies on every one of them being
        // non-null.
        zenroRenSecurityAPI = new SecurityService();
        zenroRenConfigurationAPI = new ConfigurationService(context);
        zenroRenCreateSessionTokenAPI = new SessionTokenService(context);
    }

    public void actionGetJWT() {
        mView.showProgressIndicator();
        // One of the two callbacks runs per request, and each one hides the progress indicator.
        zenroRenSecurityAPI.fetchJwt(context, new VisaNetStringResponseHandler() {
            @Override
            public void onError(VisaNetError error) {
                // The error message goes to the view before the indicator is hidden;
                // ZenroRenBaseActivity.onError finishes the activity at that point.
                mView.onError(error.getMessage());
                mView.hideProgressIndicator();
            }

            @Override
            public void onSuccess(String session) {
                mView.hideProgressIndicator();
                // The JWT is stored before onGetJWTSuccess runs, so code that handles the success
                // can already read it from ZenroRenStorage.
                ZenroRenStorage.saveToken(mView.getContext(), session);
                mView.onGetJWTSuccess();
            }
        });
    }

    public void actionGetMerchantData() {
        mView.showProgressIndicator();
        zenroRenConfigurationAPI.configurationMerchant(mView.getContext(), new NiubizObjectResponseHandler<MerchantResponse>() {
            @Override
            public void onError(VisaNetError error) {
                mView.onError(error.getMessage());
                mView.hideProgressIndicator();
            }

            @Override
            public void onSuccess(MerchantResponse merchant) {
                mView.hideProgressIndicator();
                // The view is told first and the field is set afterwards, so code inside
                // onGetMerchant that reads this presenter's merchant still sees the previous
                // value.
                mView.onGetMerchant(merchant);
                ZenroRenBaseActivityPresenter.this.setMerchant(merchant);
            }
        });
    }

    /**
     * ZenroRenBaseActivity.onDestroy calls this, covering all three services the constructor
     * created.
     */
    public void cancel(){
        zenroRenSecurityAPI.cancel();
        zenroRenConfigurationAPI.cancel();
        zenroRenCreateSessionTokenAPI.cancel();
    }

    public void setMerchant(MerchantResponse merchant) {
        this.merchant = merchant;
    }
}
