package lib.visanet.com.pe.visanetlib.presentation.presenter;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.cardinalcommerce.cardinalmobilesdk.Cardinal;

import lib.visanet.com.pe.visanetlib.data.config.NiubizObjectResponseHandler;
import lib.visanet.com.pe.visanetlib.data.config.VisaNetError;
import lib.visanet.com.pe.visanetlib.data.model.Card;
import lib.visanet.com.pe.visanetlib.data.model.CardHolder;
import lib.visanet.com.pe.visanetlib.data.model.CardRetrieve;
import lib.visanet.com.pe.visanetlib.data.model.CyberSource;
import lib.visanet.com.pe.visanetlib.data.model.OrderTransaction;
import lib.visanet.com.pe.visanetlib.data.model.request.AuthorizationRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.CheckRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.CurrencyConversionRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.PagoEfectivoRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.RemoveByTokenRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.TransactionRequest;
import lib.visanet.com.pe.visanetlib.data.model.request.ValidateRequest;
import lib.visanet.com.pe.visanetlib.data.model.response.AuthorizationResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.CheckResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.MerchantResponse.MerchantResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.MpiInitResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.PagoEfectivoResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.RetrieveListResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.SessionTokenResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.TransactionResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.ValidateResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.queryBin.QueryBinResponse;
import lib.visanet.com.pe.visanetlib.data.model.temp.CurrencyConversion;
import lib.visanet.com.pe.visanetlib.data.model.temp.CurrencyConversionResponse;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetAuthorizationAPI;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetCreateTransactionAPI;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetCurrencyConversion;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetMpiCheckAPI;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetMpiValidateAPI;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetPagoEfectivoCipAPI;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetQueryBinAPI;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetRemoveByTokenAPI;
import lib.visanet.com.pe.visanetlib.data.repository.VisaNetRetrieveTokenListAPI;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizAuthorizationRestImpl;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizCreateTransactionRestImpl;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizCurrencyConversionImpl;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizMpiCheckRestImpl;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizMpiValidateRestImpl;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizPagoEfectivoCipRestImpl;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizQueryBinRestImpl;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizRemoveByTokenRestImpl;
import lib.visanet.com.pe.visanetlib.data.rest.retrofit.NiubizRetrieveTokenListImpl;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenParameters;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenStorage;
import lib.visanet.com.pe.visanetlib.presentation.custom.VisaNetViewAuthorizationCustom;

import java.util.Locale;

/**
 * Presenter of the payment screen: session token, stored cards, BIN and currency-conversion
 * queries, transaction (card, Yape, cash), 3-D Secure steps and authorization. Each request shows
 * the progress indicator, and both of its outcomes hide it again.
 */
public class ZenroRenAuthorizationActivityPresenter extends ZenroRenBaseActivityPresenter {

    public interface View extends ZenroRenBaseView {
        void onAuthorizationSuccess(AuthorizationResponse response);

        void onAuthorizationError(VisaNetError error);

        void onCreateTransactionSuccess(TransactionRequest transactionRequest, TransactionResponse transactionResponse, int installment);

        void onCardinalInit(MpiInitResponse mpiInitResponse, TransactionRequest transactionRequest, TransactionResponse transactionResponse, int installment, String bin, String time);

        void onCardinalCheck(CheckResponse checkResponse, TransactionRequest transactionRequest, TransactionResponse transactionResponse, int installment);

        void onCardinalValidate(ValidateResponse validateResponse, TransactionRequest transactionRequest, TransactionResponse transactionResponse, String acsTransactionId);

        void onCurrencyConversionSuccess(CurrencyConversionResponse currencyConversionResponse);

        void onQueryBinSuccess(QueryBinResponse response);

        void onQueryBinError();

        void onQueryBinCurrencyConversionError(String bin, String lastDigits);

        void onPayPagoEfectivoSuccess(PagoEfectivoResponse pagoEfectivoResponse);

        void onRemoveByToken(String token);

        void onRetrieveList(RetrieveListResponse response);

        void onRetrieveListError();
    }

    private final View view;

    private double amount;
    private VisaNetViewAuthorizationCustom custom;
    private QueryBinResponse queryBin;
    private VisaNetViewAuthorizationCustom.ZenroRenLanguage language = VisaNetViewAuthorizationCustom.ZenroRenLanguage.SPANISH;
    private Cardinal cardinal;

    private final VisaNetCreateTransactionAPI transactionAPI;
    private final VisaNetAuthorizationAPI authorizationAPI;
    private final VisaNetQueryBinAPI queryBinAPI;
    private final VisaNetCurrencyConversion currencyConversionAPI;
    private final VisaNetMpiCheckAPI mpiCheckAPI;
    private final VisaNetMpiValidateAPI mpiValidateAPI;
    private final VisaNetPagoEfectivoCipAPI pagoEfectivoAPI;
    private final VisaNetRemoveByTokenAPI removeByTokenAPI;
    private final VisaNetRetrieveTokenListAPI retrieveTokenListAPI;

    public ZenroRenAuthorizationActivityPresenter(View view) {
        super(view);
        this.view = view;
        Context context = view.getContext();
        transactionAPI = new NiubizCreateTransactionRestImpl(context);
        authorizationAPI = new NiubizAuthorizationRestImpl(context);
        queryBinAPI = new NiubizQueryBinRestImpl(context);
        currencyConversionAPI = new NiubizCurrencyConversionImpl(context);
        mpiCheckAPI = new NiubizMpiCheckRestImpl(context);
        mpiValidateAPI = new NiubizMpiValidateRestImpl(context);
        pagoEfectivoAPI = new NiubizPagoEfectivoCipRestImpl(context);
        removeByTokenAPI = new NiubizRemoveByTokenRestImpl(context);
        retrieveTokenListAPI = new NiubizRetrieveTokenListImpl(context);
    }

    /** Base of a handler: hides the progress indicator, then hands on the result. */
    private abstract class Handler<T> implements NiubizObjectResponseHandler<T> {
        abstract void success(T response);

        void error(VisaNetError error) {
            view.onError(error.getMessage());
        }

        @Override
        public void onSuccess(T response) {
            view.hideProgressIndicator();
            success(response);
        }

        @Override
        public void onError(VisaNetError error) {
            view.hideProgressIndicator();
            error(error);
        }
    }

    /** The session token is stored before the view hears of it, since profiling reads it from storage. */
    public void actionGetSessionToken(Object sessionTokenRequest) {
        view.showProgressIndicator();
        zenroRenCreateSessionTokenAPI.createSessionToken(context, sessionTokenRequest, new Handler<SessionTokenResponse>() {
            @Override
            void success(SessionTokenResponse response) {
                ZenroRenStorage.saveSessionToken(context, response.getSessionKey());
                view.onGetSessionTokenSuccess(response);
            }
        });
    }

    public void actionRetrieveList() {
        view.showProgressIndicator();
        retrieveTokenListAPI.retrieveTokenList(context, new Handler<RetrieveListResponse>() {
            @Override
            void success(RetrieveListResponse response) {
                view.onRetrieveList(response);
            }

            @Override
            void error(VisaNetError error) {
                view.onRetrieveListError();
            }
        });
    }

    public void actionRemoveByToken(String tokenId) {
        view.showProgressIndicator();
        RemoveByTokenRequest request = new RemoveByTokenRequest();
        request.setTokenId(tokenId);
        request.setUserToken(ZenroRenParameters.getUserToken(context));
        removeByTokenAPI.removeByToken(context, request, new Handler<String>() {
            @Override
            void success(String response) {
                view.onRemoveByToken(tokenId);
            }
        });
    }

    public void actionQueryBin(String bin) {
        view.showProgressIndicator();
        queryBinAPI.queryBin(context, bin, new Handler<QueryBinResponse>() {
            @Override
            void success(QueryBinResponse response) {
                view.onQueryBinSuccess(response);
            }

            @Override
            void error(VisaNetError error) {
                view.onQueryBinError();
            }
        });
    }

    /** BIN query first; when it fails, the view asks for the currency-conversion offer instead. */
    public void actionQueryBinCurrencyConversion(String bin, String lastDigits) {
        view.showProgressIndicator();
        queryBinAPI.queryBin(context, bin, new Handler<QueryBinResponse>() {
            @Override
            void success(QueryBinResponse response) {
                view.onQueryBinSuccess(response);
            }

            @Override
            void error(VisaNetError error) {
                view.onQueryBinCurrencyConversionError(bin, lastDigits);
            }
        });
    }

    public void actionCurrencyConversion(String bin, String lastDigits) {
        view.showProgressIndicator();
        CurrencyConversionRequest request = new CurrencyConversionRequest();
        request.setBin(bin);
        request.setLastDigits(lastDigits);
        request.setAmount(amount);
        request.setCurrency(merchant.getCurrency());
        currencyConversionAPI.conversion(context, request, new Handler<CurrencyConversionResponse>() {
            @Override
            void success(CurrencyConversionResponse response) {
                view.onCurrencyConversionSuccess(response);
            }

            @Override
            void error(VisaNetError error) {
                // No offer: the payment goes on in the merchant's currency.
            }
        });
    }

    /**
     * Card payment. A stored card (cardRetrieve) is paid by its token with the CVV; otherwise the
     * typed card is sent. The expiration is "MM/YY", or empty for a stored card.
     */
    public void actionCreateTransaction(CardRetrieve cardRetrieve, String cardNumber, String expiration, String cvv,
                                        String firstName, String lastName, String email, String alias,
                                        String country, String city, String phone, double maxAmount, int installment) {
        TransactionRequest request = buildTransaction(cardRetrieve, cardNumber, expiration, cvv, firstName, lastName,
                email, alias, country, city, phone, maxAmount, installment);
        createTransaction(request, installment);
    }

    /** Yape payment: the card fields are empty; the phone and approval code identify the payer. */
    public void actionCreateTransactionYape(CardRetrieve cardRetrieve, String cardNumber, String expiration, String cvv,
                                            String firstName, String lastName, String email, String alias,
                                            String country, String city, String phone, double maxAmount, int installment,
                                            String yapePhone, String yapeCode) {
        TransactionRequest request = buildTransaction(cardRetrieve, cardNumber, expiration, cvv, firstName, lastName,
                email, alias, country, city, phone, maxAmount, installment);
        request.setYapePhone(yapePhone);
        request.setYapeCode(yapeCode);
        createTransaction(request, installment);
    }

    private TransactionRequest buildTransaction(CardRetrieve cardRetrieve, String cardNumber, String expiration, String cvv,
                                                String firstName, String lastName, String email, String alias,
                                                String country, String city, String phone, double maxAmount, int installment) {
        view.hideSoftKeyboard();
        TransactionRequest request = new TransactionRequest();
        request.setChannel(ZenroRenParameters.getChannel(context));
        request.setMerchantId(ZenroRenParameters.getMerchantId(context));
        request.setCountable(ZenroRenParameters.getCountable(context));
        request.setRecurrence(ZenroRenParameters.getRecurrence(context));
        request.setRecurrenceMaxAmount(maxAmount);

        OrderTransaction order = new OrderTransaction();
        order.setPurchaseNumber(ZenroRenParameters.getPurchaseNumber(context));
        order.setAmount(amount);
        order.setCurrency(merchant.getCurrency());
        order.setInstallment(installment);
        request.setOrder(order);

        Card card = new Card();
        String digits = cardNumber == null ? "" : cardNumber.replace("-", "").replace(" ", "");
        card.setCardNumber(digits);
        if (expiration != null && expiration.length() == 5) {
            card.setExpirationMonth(Integer.parseInt(expiration.substring(0, 2)));
            card.setExpirationYear(Integer.parseInt(expiration.substring(3, 5)));
        }
        card.setCvv2(cvv);
        if (cardRetrieve != null) card.setTokenId(cardRetrieve.getTokenId());
        request.setCard(card);
        request.setUnencryptedCardNumber(digits);

        CardHolder customer = new CardHolder();
        customer.setFirstName(firstName);
        customer.setLastName(lastName);
        customer.setEmail(email);
        customer.setPhoneNumber(phone);
        customer.setCountry(country);
        customer.setCity(city);
        customer.setAlias(alias);
        request.setCustomer(customer);
        request.setUserToken(ZenroRenParameters.getUserToken(context));
        return request;
    }

    private void createTransaction(TransactionRequest request, int installment) {
        view.showProgressIndicator();
        transactionAPI.createTransaction(context, request, new Handler<TransactionResponse>() {
            @Override
            void success(TransactionResponse response) {
                view.onCreateTransactionSuccess(request, response, installment);
            }

            @Override
            void error(VisaNetError error) {
                view.onAuthorizationError(error);
            }
        });
    }

    /** Cash payment: creates a CIP that the payer settles within the merchant's expiry. */
    public void actionPayPagoEfectivo(String email) {
        view.showProgressIndicator();
        PagoEfectivoRequest request = new PagoEfectivoRequest();
        request.setMerchantId(ZenroRenParameters.getMerchantId(context));
        request.setPurchaseNumber(ZenroRenParameters.getPurchaseNumber(context));
        request.setAmount(amount);
        request.setCurrency(merchant.getCurrency());
        request.setEmail(email);
        pagoEfectivoAPI.createPagoEfectivo(context, request, new Handler<PagoEfectivoResponse>() {
            @Override
            void success(PagoEfectivoResponse response) {
                view.onPayPagoEfectivoSuccess(response);
            }

            @Override
            void error(VisaNetError error) {
                view.onAuthorizationError(error);
            }
        });
    }

    public void actionCardinalInit(TransactionRequest transactionRequest, TransactionResponse transactionResponse,
                                   int installment, String sessionToken, String id) {
        String number = transactionRequest.getUnencryptedCardNumber();
        String bin = number != null && number.length() >= 6 ? number.substring(0, 6) : number;
        view.onCardinalInit(new MpiInitResponse(), transactionRequest, transactionResponse, installment, bin,
                String.valueOf(System.currentTimeMillis()));
    }

    public void actionCardinalCheck(CheckRequest checkRequest, TransactionRequest transactionRequest,
                                    TransactionResponse transactionResponse, int installment) {
        view.showProgressIndicator();
        mpiCheckAPI.mpiCheck(context, checkRequest, new Handler<CheckResponse>() {
            @Override
            void success(CheckResponse response) {
                view.onCardinalCheck(response, transactionRequest, transactionResponse, installment);
            }

            @Override
            void error(VisaNetError error) {
                view.onAuthorizationError(error);
            }
        });
    }

    public void actionCardinalValidate(ValidateRequest validateRequest, TransactionRequest transactionRequest,
                                       TransactionResponse transactionResponse, String acsTransactionId) {
        view.showProgressIndicator();
        mpiValidateAPI.mpiValidate(context, validateRequest, new Handler<ValidateResponse>() {
            @Override
            void success(ValidateResponse response) {
                view.onCardinalValidate(response, transactionRequest, transactionResponse, acsTransactionId);
            }

            @Override
            void error(VisaNetError error) {
                view.onAuthorizationError(error);
            }
        });
    }

    /** Authorizes the transaction by its token, with the accepted conversion offer, if any. */
    public void actionAuthorization(TransactionResponse transactionResponse, int installment,
                                    CurrencyConversion currencyConversion, CyberSource antifraud) {
        view.showProgressIndicator();
        AuthorizationRequest request = new AuthorizationRequest();
        request.setChannel(ZenroRenParameters.getChannel(context));
        request.setCountable(ZenroRenParameters.getCountable(context));
        request.setTokenId(transactionResponse.getTokenId());
        request.setPurchaseNumber(ZenroRenParameters.getPurchaseNumber(context));
        request.setAmount(amount);
        request.setCurrency(merchant.getCurrency());
        request.setInstallment(installment);
        request.setCurrencyConversion(currencyConversion);
        request.setAntifraud(antifraud);
        authorizationAPI.authorization(context, request, new Handler<AuthorizationResponse>() {
            @Override
            void success(AuthorizationResponse response) {
                view.onAuthorizationSuccess(response);
            }

            @Override
            void error(VisaNetError error) {
                view.onAuthorizationError(error);
            }
        });
    }

    /**
     * Makes the language the default locale and the screen's resource locale, so that the labels
     * the screen reads next (its strings, the pay button's label by Locale) follow it.
     */
    public void changeLanguage(VisaNetViewAuthorizationCustom.ZenroRenLanguage language) {
        this.language = language;
        Locale locale = new Locale(language == VisaNetViewAuthorizationCustom.ZenroRenLanguage.ENGLISH ? "en" : "es");
        Locale.setDefault(locale);
        Resources resources = view.getContext().getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public VisaNetViewAuthorizationCustom.ZenroRenLanguage getLanguage() {
        return language;
    }

    public void customView() {
        view.onActivityViewMerchant(merchant, custom);
    }

    public void validateAmount() {
    }

    public void initCardinal(Context context) {
        cardinal = Cardinal.getInstance();
    }

    public Cardinal getCardinal() {
        return cardinal;
    }

    @Override
    public void cancel() {
        super.cancel();
        transactionAPI.cancel();
        authorizationAPI.cancel();
        queryBinAPI.cancel();
        currencyConversionAPI.cancel();
        mpiCheckAPI.cancel();
        mpiValidateAPI.cancel();
        pagoEfectivoAPI.cancel();
        removeByTokenAPI.cancel();
        retrieveTokenListAPI.cancel();
    }

    public MerchantResponse getMerchant() {
        return merchant;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public VisaNetViewAuthorizationCustom getCustom() {
        return custom;
    }

    public void setCustom(VisaNetViewAuthorizationCustom custom) {
        this.custom = custom;
    }

    public QueryBinResponse getQueryBin() {
        return queryBin;
    }

    public void setQueryBin(QueryBinResponse queryBin) {
        this.queryBin = queryBin;
    }
}
