/*
 * Shows the user's pending receipts, lets them choose which to pay, and runs a card payment
 * through the ZenroRen authorization screen. It then routes the result to a success, error or
 * cancellation screen. onCreateView attaches the presenters to this view and asks for the history,
 * whose screens are built by showCards or showNoCards. Selection changes arrive through
 * updateSelectedTotal and showTotal, which keep totalAmount and the pay button in step. Pressing
 * pay goes through showPaymentTips to validateSelection, which requests a token; showPaymentToken
 * launches the authorization and onActivityResult passes its outcome to handlePaymentResult. The
 * static fields carry the order data between those steps and are shared by every instance.
 */
package app.dashboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quadevio.data.util.AppUtils;
import com.quadevio.domain.bean.OtherPreferences;
import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.RecibosHistoria;
import com.quadevio.domain.bean.Response;
import com.quadevio.domain.bean.ResponseZenroRen;
import com.quadevio.domain.bean.Sucursal;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.domain.bean.errorvisanet.ErrorVisa;
import com.quadevio.domain.bean.features.PaymentTipsPreferences;
import com.quadevio.domain.bean.niubiz.PaymentCodes;
import com.quadevio.domain.bean.niubiz.PaymentErrorCode;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.ErrorGeneralAcitivity;
import com.quadevio.miclaro.view.activity.ErrorProcesarPagoActivity;
import com.quadevio.miclaro.view.activity.LoginActivity;
import com.quadevio.miclaro.view.activity.MainActivity;
import com.quadevio.miclaro.view.activity.PagoExitosoActivity;
import com.quadevio.miclaro.view.activity.WebviewActivity;
import com.quadevio.miclaro.view.util.DebouncedClickListener;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import dashboard.PdfPreviewDialog;
import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.banner.LoginPromptDialog;
import app.banner.PaymentTipsDialog;
import app.banner.ScrollableTextDialog;
import app.binding.ScrollContentBinding2;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.MainPresenter;
import app.presenter.PaymentView;
import app.presenter.ReceiptHistoryPresenter;
import app.presenter.ReceiptPresenter;
import theme.AppConfig;
import app.ui.adapter.ReceiptsAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import lib.visanet.com.pe.visanetlib.ZenroRen;
import lib.visanet.com.pe.visanetlib.data.custom.Channel;
import lib.visanet.com.pe.visanetlib.presentation.custom.VisaNetViewAuthorizationCustom;

import org.json.JSONObject;

import app.payments.PaymentCallbacks;

import view.ActivityCallbacks;
import view.BaseView;
import view.DialogCallbacks;
import view.LoadingView;
import view.OptionsListener;
import view.PaymentViewListener;

public class PendingPaymentsFragment
        extends BaseFragment
        implements PaymentViewListener, BaseView,
                   PaymentView, LoadingView, PaymentCallbacks, DialogCallbacks, OptionsListener, View.OnClickListener {

    /**
     * Static state shared across instances. validateSelection sets portalOrderNumber and
     * selectedReceipts, and showPaymentToken fills paymentParams with "codigoComercio",
     * "numeroOrdenMotor" and "nroOrdenPortal"; handlePaymentResult reads all three later, after
     * the authorization screen returns.
     */
    public static String portalOrderNumber = "";
    public static HashMap paymentParams = new HashMap();
    public static List selectedReceipts = new ArrayList();

    ScrollContentBinding2 binding;

    @Inject
    FirebaseManager remoteConfig;
    @Inject
    MainPresenter mainPresenter;
    @Inject
    ReceiptHistoryPresenter receiptHistoryPresenter;
    @Inject
    ReceiptPresenter paymentGateway;

    ReceiptsAdapter receiptsAdapter;
    LoginPromptDialog loginDialog;
    Context context;
    ActivityCallbacks activityCallbacks;
    /**
     * Values copied from the payment parameters in showPaymentToken; every tracking event
     * serializes this map to JSON, so it must be filled before a result arrives to carry useful
     * data.
     */
    HashMap analyticsParams = new HashMap();
    /**
     * Receipts that validateSelection found missing for a customer; the select button in
     * showSelectReceiptsDialog checks them. Items are added only if not already present, and
     * nothing here removes them.
     */
    List selectedCards = new ArrayList();
    /**
     * Running sum of the selected receipts. It is set by showTotal, adjusted by
     * updateSelectedTotal and, after rounding to cents, sent as the authorization amount.
     */
    double totalAmount = 0.0;
    Usuario user;
    PostPago postPaidAccount;
    ProgressDialog progressDialog;
    Dialog dialog;
    PaymentTipsDialog tipsDialog;

    /**
     * Static bridge so the anonymous click listener in initPaymentViews can reach the private
     * trackEvent.
     */
    static void trackAction(PendingPaymentsFragment pendingPaymentsFragment, String payButtonTag) {
        pendingPaymentsFragment.trackEvent(payButtonTag);
    }

    /**
     * Static bridge so the pay button's anonymous listener can reach the private showPaymentTips.
     */
    static void runPaymentTips(PendingPaymentsFragment pendingPaymentsFragment) {
        pendingPaymentsFragment.showPaymentTips();
    }

    /**
     * Shown only when the remote emergency flag is on (see initPaymentViews); it reveals the third
     * section and note, and hides the footer's emergency title, description, icon and divider
     * while keeping its button.
     */
    private void setupEmergencyButton() {
        if (binding == null) {
            return;
        }
        binding.thirdSection.setVisibility(View.VISIBLE);
        binding.noteText.setVisibility(View.VISIBLE);
        binding.footerBinding.emergencyTitle.setVisibility(View.GONE);
        binding.footerBinding.emergencyDescription.setVisibility(View.GONE);
        binding.footerBinding.emergencyIcon.setVisibility(View.GONE);
        binding.footerBinding.emergencyDivider.setVisibility(View.GONE);
        binding.footerBinding.emergencyButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Full-session users get the full debt-splitting URL, other users the lite one.
                // Both come from remote config at click time, so a config refresh takes effect
                // without rebuilding the view.
                String url = user.isSesionFull()
                        ? remoteConfig.getString(FirebaseManager.RemoteConfigKey.URLFRACCIONARDEUDAEMERGENCIA)
                        : remoteConfig.getString(FirebaseManager.RemoteConfigKey.URLFRACCIONARDEUDALITEEMERGENCIA);
                ViewUtils.openBrowser(url, v.getContext());
            }
        });
    }

    /**
     * Only enablement, background and text colour change here; the amount text is set by
     * showTotal, updateSelectedTotal and resetPayButton.
     */
    private void updatePayButton() {
        if (binding == null) {
            return;
        }
        if (canPay()) {
            binding.actionButton.setEnabled(true);
            binding.actionButton.setBackground(ViewUtils.getDrawable(this.requireContext(), R.drawable.btn_payment_allowed));
            binding.actionButton.setTextColor(ViewUtils.getColor(this.getContext(), R.color.white));
        } else {
            binding.actionButton.setEnabled(false);
            binding.actionButton.setBackground(ViewUtils.getDrawable(this.requireContext(), R.drawable.btn_payment_not_allowed));
            binding.actionButton.setTextColor(ViewUtils.getColor(this.getContext(), R.color.azul_button_unable));
        }
    }

    // Polls every 50 ms until the scroll view has reached its bottom, then runs the callback
    private void scrollToBottom(NestedScrollView secondScrollView, Runnable callback) {
        // Each check runs 50 ms later on the view's queue. Example: last child bottom 2000, view
        // height 800, scrollY 1200 gives diff 0, so the callback runs; scrollY 1100 gives diff 100
        // and a new check is posted.
        secondScrollView.postDelayed(() -> {
            View child = secondScrollView.getChildAt(secondScrollView.getChildCount() - 1);
            int diff = (child.getBottom() - (secondScrollView.getHeight() + secondScrollView.getScrollY()));
            if (diff <= 0) {
                callback.run();
            } else {
                this.scrollToBottom(secondScrollView, callback);
            }
        }, 50);
    }

    /**
     * Returns the first product of the first "POSTPAGO" service with a non-empty product list,
     * scanning receipts in order, or "" when none matches or the list is empty. Every element must
     * be a RecibosHistoria.TarjetaPendiente, or the cast throws.
     */
    public static String findPostpaidProduct(List receipts) {
        for (int i = 0; i < receipts.size(); i++) {
            if (((RecibosHistoria.TarjetaPendiente) receipts.get(i)).getServicios() != null
                    && !((RecibosHistoria.TarjetaPendiente) receipts.get(i)).getServicios().isEmpty()) {
                for (int j = 0; j < ((RecibosHistoria.TarjetaPendiente) receipts.get(i)).getServicios().size(); j++) {
                    if (((RecibosHistoria.TarjetaPendiente) receipts.get(i)).getServicios().get(j).getTipo().equals("POSTPAGO")
                            && !((RecibosHistoria.TarjetaPendiente) receipts.get(i)).getServicios().get(j).getProductos().isEmpty()) {
                        return ((RecibosHistoria.TarjetaPendiente) receipts.get(i)).getServicios().get(j).getProductos().get(0);
                    }
                }
            }
        }
        return "";
    }

    /**
     * Steps run in this order: the presenter's handleVisaResult, working out the user's document
     * data, parsing the error-code table from remote config, then choosing one of four paths:
     * wrong request code, success, reported error, or cancellation. Every screen it opens uses
     * request code 34234.
     */
    private void handlePaymentResult(int requestCode, int resultCode, @Nullable Intent data, MainActivity activity) {
        paymentGateway.handleVisaResult(requestCode, resultCode, data, activity, analyticsParams, totalAmount);
        String documentType = "";
        String documentNumber = "";
        String paymentMethod = "";
        // Full-session users are identified by document type and number, others by their msisdn.
        // Any exception leaves all three as "", and they are still passed to confirmVisaPayment.
        try {
            if (user.isSesionFull()) {
                documentType = user.getTipoDocumento();
                documentNumber = user.getNumDocumento();
            } else {
                paymentMethod = user.getMsisdn();
            }
        } catch (Exception ignored) {
        }
        Gson gson = new Gson();
        PaymentCodes codes = gson.fromJson(remoteConfig.getString(FirebaseManager.RemoteConfigKey.CODIGOSERRORPAGO), PaymentCodes.class);
        // Any request code other than the authorization one is tracked as a failed authorization
        // and nothing else happens, so results of other launches that reach this fragment end
        // here.
        if (requestCode != ZenroRen.ZENROREN_AUTHORIZATION) {
            paymentGateway.sendTrackingEvent("ZENROREN AUTHORIZATION FAILED", "error",
                    "T0144", "",
                    String.valueOf(Math.round(totalAmount * 100) / 100d), "", "", "", "", "",
                    new JSONObject(analyticsParams).toString(), "", "",
                    (String) paymentParams.get("numeroOrdenMotor"), true, "", "", "");
            return;
        }

        if (data != null) {
            // Any code other than RESULT_OK that arrives with a data intent goes to the
            // "keyError" branch. Only RESULT_CANCELED (0) with no intent at all is recorded as a
            // cancellation below.
            if (resultCode == Activity.RESULT_OK) {
                // A successful result carries the JSON under "keySuccess". If parsing or any later
                // step throws, the catch below runs with whatever response holds at that point,
                // possibly the empty instance created above.
                String stringResult = data.getExtras().getString("keySuccess");
                ResponseZenroRen response = new ResponseZenroRen();
                try {
                    response = gson.fromJson(stringResult, ResponseZenroRen.class);
                    response.setNroOrdenMotor((String) paymentParams.get("numeroOrdenMotor"));
                    response.setNroOrdenPortal(portalOrderNumber);
                    response.setCodigoComercio((String) paymentParams.get("codigoComercio"));
                    // A non-empty VAULT_BLOCK is stored on the activity; showPaymentToken later
                    // sends response.getVaultBlock() as "userToken".
                    if (!TextUtils.isEmpty(response.getDataMap().getVAULT_BLOCK())) {
                        activity.setUserToken(response.getDataMap().getVAULT_BLOCK());
                    }
                    // RESULT_OK alone does not mean a charge went through: only ACTION_CODE "000"
                    // continues to the success screen. Any other code opens the general error
                    // screen with the raw JSON and stops.
                    if (!response.getDataMap().getACTION_CODE().equals("000")) {
                        Intent intent = new Intent(activity, ErrorGeneralAcitivity.class);
                        intent.putExtra("responseZenroren", stringResult);
                        activity.startActivityForResult(intent, 34234);
                        paymentGateway.sendTrackingEvent("Pay Not Successful: "
                                + response.getDataMap().getACTION_CODE()
                                + " | " + response.getDataMap().getACTION_DESCRIPTION(), "error", "T0144", "",
                                String.valueOf(Math.round(totalAmount * 100) / 100d), "", "", "", "", "",
                                new JSONObject(analyticsParams).toString(), "", "",
                                (String) paymentParams.get("numeroOrdenMotor"), true, "", "", "");
                        return;
                    }
                    paymentGateway.sendTrackingEvent("Pay Successful: "
                            + response.getDataMap().getACTION_CODE()
                            + " | " + response.getDataMap().getACTION_DESCRIPTION(),
                            "success", "T0144", "",
                            String.valueOf(Math.round(totalAmount * 100) / 100d), "", "", "", "", "",
                            new JSONObject(analyticsParams).toString(), "", "",
                            (String) paymentParams.get("numeroOrdenMotor"), true, "", "", "");
                    // The line and the state "9" are set on the response that is passed to the
                    // success screen; this path does not call confirmVisaPayment.
                    response.setLinea(findPostpaidProduct(selectedReceipts));
                    response.setEstado("9");
                    Intent intent = new Intent(activity, PagoExitosoActivity.class);
                    intent.putExtra("listaDocumentos", (Serializable) selectedReceipts);
                    intent.putExtra("fecha", response.getHeader().getEcoreTransactionDate());
                    intent.putExtra("nroOrden", response.getNroOrdenMotor());
                    intent.putExtra("amount", response.getDataMap().getAMOUNT());
                    intent.putExtra("responseZenroren", response);
                    activity.startActivityForResult(intent, 34234);

                } catch (Exception ex) {
                    paymentGateway.sendTrackingEvent(ex.getMessage(), "error", "T0144", "",
                            String.valueOf(Math.round(totalAmount * 100) / 100d), "", "", "", "", "",
                            new JSONObject(analyticsParams).toString(), "", "",
                            (String) paymentParams.get("numeroOrdenMotor"), true, "", "", "");
                    Intent intent = new Intent(activity, ErrorGeneralAcitivity.class);
                    activity.startActivityForResult(intent, 34234);
                    // The order fields are set again because response may be the empty instance
                    // when parsing failed. The getDataMap null check keeps codigoRespuesta at ""
                    // in that case.
                    response.setNroOrdenMotor((String) paymentParams.get("numeroOrdenMotor"));
                    response.setNroOrdenPortal(portalOrderNumber);
                    response.setCodigoComercio((String) paymentParams.get("codigoComercio"));
                    response.setEstado("17");
                    // Built as "code | description,brand,card,authorization". Example: "000 |
                    // ok,visa,4111,123456" if those were the four fields.
                    String codigoRespuesta = response.getDataMap() != null
                            ? (response.getDataMap().getACTION_CODE() + " | " + response.getDataMap().getACTION_DESCRIPTION() + ","
                            + response.getDataMap().getBRAND() + ","
                            + response.getDataMap().getCARD() + ","
                            + response.getDataMap().getAUTHORIZATIONCODE())
                            : "";
                    activity.receiptPresenter.confirmVisaPayment(response, documentType,
                            documentNumber, paymentMethod,
                            "", codigoRespuesta);
                }
            } else {
                try {
                    // The record is filled before the error JSON is read, so the order numbers and
                    // line are already set if parsing fails; in that case the catch below only
                    // tracks and shows the general screen without confirming.
                    ResponseZenroRen errorResponse = new ResponseZenroRen();
                    errorResponse.setNroOrdenMotor((String) paymentParams.get("numeroOrdenMotor"));
                    errorResponse.setNroOrdenPortal(portalOrderNumber);
                    errorResponse.setLinea(findPostpaidProduct(selectedReceipts));
                    errorResponse.setEstado("7");
                    errorResponse.setCodigoComercio((String) paymentParams.get("codigoComercio"));
                    String errorResult = data.getExtras().getString("keyError");
                    Log.e("keyError", errorResult);
                    ErrorVisa errorVisa = gson.fromJson(errorResult, ErrorVisa.class);
                    paymentGateway.sendTrackingEvent("Error: "
                            + errorVisa.getData().getACTIONCODE()
                            + " | " + errorVisa.getData().getACTIONDESCRIPTION(), "error", "T0144", "",
                            String.valueOf(Math.round(totalAmount * 100) / 100d), "", "", "", "", "",
                            new JSONObject(analyticsParams).toString(), "", "",
                            (String) paymentParams.get("numeroOrdenMotor"), true, "", "", "");
                    PaymentErrorCode matchedErrorCode = null;
                    // The error-code table from remote config is searched for a group listing this
                    // ACTION_CODE. Integer.parseInt throws on a non-numeric code, which sends
                    // control to the catch and the general error screen.
                    for (PaymentErrorCode errorCode : codes.getPaymentErrorCode()) {
                        for (int k = 0; k < errorCode.getCodigos().size(); k++) {
                            if ((int) errorCode.getCodigos().get(k) == Integer.parseInt(errorVisa.getData().getACTIONCODE())) {
                                matchedErrorCode = errorCode;
                                break;
                            }
                        }
                    }
                    // Same format as on the success path but without the authorization code,
                    // ending in a comma, e.g. "180 | denied,visa,4111,".
                    String codigoRespuesta = errorVisa.getData() != null
                            ? (errorVisa.getData().getACTIONCODE() + " | " + errorVisa.getData().getACTIONDESCRIPTION() + ","
                            + errorVisa.getData().getBRAND() + ","
                            + errorVisa.getData().getCARD() + ",")
                            : "";
                    // The failed attempt is confirmed with state "7" before the screen is chosen,
                    // so it is recorded whether or not a matching group was found.
                    activity.receiptPresenter.confirmVisaPayment(errorResponse, documentType,
                            documentNumber, paymentMethod,
                            "", codigoRespuesta);
                    // A matched group goes to the dedicated error screen, which receives the order
                    // number and the group itself; an unmatched code falls back to the general
                    // error screen.
                    if (matchedErrorCode != null) {
                        Intent errorIntent = new Intent(activity, ErrorProcesarPagoActivity.class);
                        errorIntent.putExtra("nroOrden", errorResponse.getNroOrdenMotor());
                        errorIntent.putExtra("paymentErrorCode", matchedErrorCode);
                        activity.startActivityForResult(errorIntent, 34234);
                    } else {
                        Intent errorIntent = new Intent(activity, ErrorGeneralAcitivity.class);
                        activity.startActivityForResult(errorIntent, 34234);
                    }
                } catch (Exception ex) {
                    paymentGateway.sendTrackingEvent("Data Mapper Key Error Crash", "error", "T0144", "",
                            String.valueOf(Math.round(totalAmount * 100) / 100d), "", "", "", "", "",
                            new JSONObject(analyticsParams).toString(), "", "",
                            (String) paymentParams.get("numeroOrdenMotor"), true, "", "", "");
                    Intent errorIntent = new Intent(activity, ErrorGeneralAcitivity.class);
                    activity.startActivityForResult(errorIntent, 34234);
                }
            }
        } else {
            // Because this is the else of the data check, data is already null here. A null intent
            // with any result code other than RESULT_CANCELED does nothing beyond
            // handleVisaResult.
            if (resultCode == Activity.RESULT_CANCELED && data == null) {
                try {
                    ResponseZenroRen cancelledResponse = new ResponseZenroRen();
                    cancelledResponse.setNroOrdenMotor((String) paymentParams.get("numeroOrdenMotor"));
                    cancelledResponse.setNroOrdenPortal(portalOrderNumber);
                    cancelledResponse.setLinea(findPostpaidProduct(selectedReceipts));
                    // The cancellation is confirmed with state "11" and an empty response code.
                    // Failures are only logged, and no screen is opened.
                    cancelledResponse.setEstado("11");
                    cancelledResponse.setCodigoComercio((String) paymentParams.get("codigoComercio"));
                    activity.receiptPresenter.confirmVisaPayment(cancelledResponse, documentType,
                            documentNumber, paymentMethod,
                            "", "");
                } catch (Exception ex) {
                    Log.e("Exception", "Error: ", ex);
                }
            }
        }
    }

    /**
     * The banner and first section show only when the remote auto-debit flag is on and the client
     * segment is not "negocios", "mayores" or "empresas", compared ignoring case. refreshUser is
     * called for each comparison.
     */
    private void setupAutoDebit() {
        if (binding == null) {
            return;
        }
        if (remoteConfig.getBoolean(FirebaseManager.RemoteConfigKey.MICLAROFLAGDEBITOAUTOMATICOACTIVADO)
                && !mainPresenter.refreshUser().getSegmentoCliente().equalsIgnoreCase("negocios")
                && !mainPresenter.refreshUser().getSegmentoCliente().equalsIgnoreCase("mayores")
                && !mainPresenter.refreshUser().getSegmentoCliente().equalsIgnoreCase("empresas")) {
            binding.headerBinding.containerPanel.setVisibility(View.VISIBLE);
            binding.firstSection.setVisibility(View.VISIBLE);
        } else {
            binding.headerBinding.containerPanel.setVisibility(View.GONE);
            binding.firstSection.setVisibility(View.GONE);
        }
        // Both views share the same behaviour: full-session users open the auto-debit web page and
        // trigger trackReceiptQuery; other users get the login prompt.
        binding.headerBinding.containerPanel.setOnClickListener(v -> {
            trackEvent("afiliate al debito automatico");
            if (user.isSesionFull()) {
                openAutoDebitWeb();
                paymentGateway.trackReceiptQuery();
            } else {
                showLoginDialog();
            }
        });
        binding.firstSection.setOnClickListener(v -> {
            trackEvent("afiliate al debito automatico");
            if (user.isSesionFull()) {
                openAutoDebitWeb();
                paymentGateway.trackReceiptQuery();
            } else {
                showLoginDialog();
            }
        });
    }

    /**
     * Must run after registerListeners, because showHistory can call back into this view. It also
     * loads user, which the click listeners installed by setupAutoDebit and setupEmergencyButton
     * read later.
     */
    private void initPaymentViews() {
        if (binding == null) {
            return;
        }
        // Pay goes first to analytics, then to the tips step. showPaymentTips may show the tips
        // dialog, and validateSelection then runs from onClose instead of directly.
        binding.actionButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                PendingPaymentsFragment.trackAction(PendingPaymentsFragment.this, "pagar");
                PendingPaymentsFragment.runPaymentTips(PendingPaymentsFragment.this);
            }
        });
        user = receiptHistoryPresenter.refreshUser();
        // Postpaid account data is loaded only for sessions that are not full.
        if (!user.isSesionFull()) {
            postPaidAccount = receiptHistoryPresenter.getPostpagoData();
        }
        // Created once per view and reused by showLoading and hideLoading.
        progressDialog = new ProgressDialog(context);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        receiptHistoryPresenter.showHistory();
        if (remoteConfig.getBoolean(FirebaseManager.RemoteConfigKey.ISETADOEMERGENCIAPAGO)) {
            setupEmergencyButton();
        }
        // For the same three business segments that hide auto-debit, the second section is hidden
        // too.
        if (receiptHistoryPresenter.refreshUser().getSegmentoCliente().equalsIgnoreCase("negocios")
                || receiptHistoryPresenter.refreshUser().getSegmentoCliente().equalsIgnoreCase("mayores")
                || receiptHistoryPresenter.refreshUser().getSegmentoCliente().equalsIgnoreCase("empresas")) {
            binding.secondSection.setVisibility(View.GONE);
        }
        binding.selectCheckBox.setOnClickListener(this);
        binding.totalText.setOnClickListener(this);
    }

    public static PendingPaymentsFragment newInstance() {
        return new PendingPaymentsFragment();
    }

    private void showSelectReceiptsDialog(String message) {
        if (binding == null) {
            return;
        }
        // A local dialog separate from the field of the same name. The yes button applies
        // selectedCards and rebuilds the list; the no button only dismisses.
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.alert_select_all_receipt);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView warningMessage = dialog.findViewById(R.id.message_label);
        warningMessage.setText(message);
        Button selectButton = dialog.findViewById(R.id.si_button);
        selectButton.setOnClickListener(v -> {
            // Cards are matched by reference (==) against selectedCards, and only unchecked ones
            // change. Each newly checked card adds its parsed amount to the total, so running it
            // again cannot count a card twice.
            for (int i = 0; i < receiptHistoryPresenter.getHistory().getPendientesPago().getTarjetas().size(); i++) {
                for (RecibosHistoria.TarjetaPendiente value : (List<RecibosHistoria.TarjetaPendiente>) selectedCards) {
                    if (receiptHistoryPresenter.getHistory().getPendientesPago().getTarjetas().get(i) == value
                            && !receiptHistoryPresenter.getHistory().getPendientesPago().getTarjetas().get(i).isFlagChecked()) {
                        receiptHistoryPresenter.getHistory().getPendientesPago().getTarjetas().get(i).setFlagChecked(true);
                        updateSelectedTotal(Double.parseDouble(receiptHistoryPresenter.getHistory().getPendientesPago().getTarjetas().get(i).getMonto()), true);
                    }
                }
            }
            // A new adapter with the extra true argument replaces the current one so the list
            // redraws with the new checked flags.
            receiptsAdapter = new ReceiptsAdapter(this, receiptHistoryPresenter.getHistory().getPendientesPago().getTarjetas(), getActivity(), true);
            binding.recyclerView.setAdapter(receiptsAdapter);
            receiptsAdapter.notifyDataSetChanged();
            dialog.dismiss();
        });
        selectButton.setText("Seleccionar recibos");
        Button noButton = dialog.findViewById(R.id.no_button);
        noButton.setText("Salir");
        noButton.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Full-session events add a 1-based profile number and the branch name in lower case; for
     * example selectedSucursalIndex 0 gives "1". Without a selected branch both are "". Other
     * sessions send only the element.
     */
    private void trackEvent(String event) {
        if (mainPresenter.refreshUser().isSesionFull()) {
            Sucursal sucursal = ViewUtils.selectedSucursal;
            remoteConfig.logEvent(new EventParams.EventParamsBuilder().setEventName("pago_pendiente_click")
                    .setElement(event)
                    .setProfileNumber(ViewUtils.selectedSucursal != null ? "" + (ViewUtils.selectedSucursalIndex + 1) : "")
                    .setProfileLineType(sucursal != null ? sucursal.getNombre().toLowerCase() : "")
                    .build());
        } else {
            remoteConfig.logEvent(new EventParams.EventParamsBuilder().setEventName("pago_pendiente_click")
                    .setElement(event).build());
        }
    }

    private void registerListeners() {
        receiptHistoryPresenter.attachView(this);
        paymentGateway.setView(this);
        paymentGateway.setLoadingView(this);
    }

    /**
     * Opens the remote-configured URL in the in-app web view under the auto-debit section.
     */
    private void openAutoDebitWeb() {
        String url = remoteConfig.getString(FirebaseManager.RemoteConfigKey.URLDEBITOAUTOMATICO);
        ViewUtils.openWebView(getActivity(), url, WebviewActivity.Section.DEBITO_AUTOMATICO.getName(), "Débito automático", "", true);
    }

    private void showLoginDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("section", "Pagos");
        bundle.putString("message", getResources().getString(R.string.pagar_debe_ser_usuario_web));
        bundle.putString("loginType", LoginActivity.LoginType.LOGIN_WEB_LITE.getName());
        // The dialog is created only when none is open; onLoginDialogClosed clears the field, so
        // repeated taps cannot stack prompts.
        if (loginDialog == null) {
            loginDialog = LoginPromptDialog.newInstance();
            loginDialog.setArguments(bundle);
            loginDialog.show(getChildFragmentManager(), "slideshow");
        }
    }

    // Shows the payment tips dialog every display_count presses, otherwise continues with the payment
    private void showPaymentTips() {
        // Stored preferences come first. Without them, the tips settings are parsed from remote
        // config, and if both are missing the tips are skipped.
        OtherPreferences preferences = mainPresenter.getOtherPreferences();
        if (preferences == null) {
            preferences = new OtherPreferences();
        }
        PaymentTipsPreferences paymentTipsPreferences = preferences.getPaymentTipsPreferences();
        if (paymentTipsPreferences == null) {
            Gson gson = new Gson();
            paymentTipsPreferences = gson.fromJson(remoteConfig.getString(FirebaseManager.RemoteConfigKey.MICLAROPAYMENTTIPSBANNER), PaymentTipsPreferences.class);
        }
        if (tipsDialog == null) {
            tipsDialog = PaymentTipsDialog.newInstance();
        }
        // A hidden or missing configuration goes straight to validation.
        if (paymentTipsPreferences == null || tipsDialog == null || paymentTipsPreferences.isIs_hidden()) {
            validateSelection();
            return;
        }
        // The incremented count is saved below in every path that reaches here. Example: with
        // display_count 3 and a stored count of 0, the first two presses validate at once and the
        // third resets the count and shows the dialog.
        paymentTipsPreferences.setCount(paymentTipsPreferences.getCount() + 1);
        if (paymentTipsPreferences.getCount() >= paymentTipsPreferences.getDisplay_count()) {
            paymentTipsPreferences.resetCount();
            Bundle bundle = new Bundle();
            tipsDialog.setArguments(bundle);
            tipsDialog.show(getChildFragmentManager(), "slideshow");
        } else {
            validateSelection();
        }
        preferences.setPaymentTipsPreferences(paymentTipsPreferences);
        mainPresenter.savePreferences(preferences);
    }

    /**
     * Requires receiptsAdapter, which only showCards creates, plus at least one selected receipt
     * and the checkbox ticked.
     */
    private boolean canPay() {
        return !receiptsAdapter.getSelected().isEmpty() && binding.selectCheckBox.isChecked();
    }

    /**
     * The flag is cleared before clicking, so the request runs once. The click happens only if
     * setupAutoDebit made the panel visible, which is why this runs after it in onCreateView.
     */
    private void autoClickDebitIfFlagged() {
        if (ViewUtils.isAutoDebitRequested()) {
            ViewUtils.setAutoDebitRequested(false);
            View autoDebitButton = binding.headerBinding.containerPanel;
            if (autoDebitButton.getVisibility() == View.VISIBLE) {
                autoDebitButton.performClick();
            }
        }
    }

    @Override
    public void showReceipt(String fileName, byte[] bytes) {
        // Sessions that are not full have their document cleared after a download; downloadReceipt
        // set it just before the download.
        if (!paymentGateway.getCurrentUser().isSesionFull()) {
            paymentGateway.updateDocument("", "");
        }
        PdfPreviewDialog fragment = PdfPreviewDialog.newInstance(fileName, bytes);
        fragment.show(requireActivity().getSupportFragmentManager(), "pdf_preview");
    }

    @Override
    public void showError() {
        Intent intent = new Intent(getActivity(), ErrorGeneralAcitivity.class);
        getActivity().startActivityForResult(intent, 24324);
    }

    /**
     * Builds the ZenroRen authorization request. ticketParams becomes the "mdd" entry, and
     * analyticsParams copies several values for later tracking. paymentParams and the Crashlytics
     * key store the engine order number that handlePaymentResult reads.
     */
    @Override
    public void showPaymentToken(Response response, String token) {
        HashMap ticketParams = new HashMap();
        ticketParams.put("MDD32", receiptHistoryPresenter.getFirstCardCustomerId());
        analyticsParams.put("MDD32", receiptHistoryPresenter.getFirstCardCustomerId());
        ticketParams.put("MDD4", paymentGateway.getCurrentUser().isSesionFull()
                        ? paymentGateway.getCurrentUser().getEmail()
                        : paymentGateway.getCustomerEmail());
        analyticsParams.put("MDD4", paymentGateway.getCurrentUser().isSesionFull()
                        ? paymentGateway.getCurrentUser().getEmail()
                        : paymentGateway.getCustomerEmail());
        ticketParams.put("MDD21", "1");
        ticketParams.put("MDD75", paymentGateway.getCurrentUser().isSesionFull()
                        ? "Registrado"
                        : "Invitado");
        analyticsParams.put("MDD75", paymentGateway.getCurrentUser().isSesionFull()
                        ? "Registrado"
                        : "Invitado");
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("channel", Channel.MOBILE);
        // AppConfig.isSandbox chooses the merchant, certificate host and certificate pin together.
        // paymentParams gets the same merchant choice with the condition inverted.
        parameters.put("merchant", AppConfig.isSandbox
                        ? "YOUR_SANDBOX_MERCHANT_ID"
                        : response.getCodigoComercio());
        analyticsParams.put("merchantID", AppConfig.isSandbox
                        ? "YOUR_SANDBOX_MERCHANT_ID"
                        : response.getCodigoComercio());
        paymentParams.put("codigoComercio", !AppConfig.isSandbox
                        ? response.getCodigoComercio()
                        : "YOUR_SANDBOX_MERCHANT_ID");
        parameters.put("purchaseNumber", String.valueOf(response.getNumeroOrdenMotor()));
        analyticsParams.put("purchaseNumber", String.valueOf(response.getNumeroOrdenMotor()));
        parameters.put("certificateHost", AppConfig.isSandbox
                        ? "apisandbox.vnforappstest.com"
                        : "apiprod-nlb.vnforapps.com");
        parameters.put("certificatePin", AppConfig.isSandbox
                        ? mainPresenter.getCredentials().getNiubizCertificateDev()
                        : mainPresenter.getCredentials().getNiubizCertificateProd());
        parameters.put("securityToken", token);
        parameters.put("userToken", response.getVaultBlock());
        // Rounded to cents: 12.3456 becomes Math.round(1234.56) = 1235, then 12.35.
        parameters.put("amount", Math.round(totalAmount * 100) / 100d);
        analyticsParams.put("amount", String.valueOf(Math.round(totalAmount * 100) / 100d));
        parameters.put("showAmount", true);
        parameters.put("mdd", ticketParams);
        parameters.put("endPointURL", "https://apiprod-nlb.vnforapps.com/");
        parameters.put("countable", false);
        paymentParams.put("numeroOrdenMotor", String.valueOf(response.getNumeroOrdenMotor()));
        FirebaseCrashlytics.getInstance().setCustomKey("numeroOrdenMotor", response.getNumeroOrdenMotor());
        paymentParams.put("nroOrdenPortal", portalOrderNumber);
        // Styles the authorization screen with the app's primary colour and launcher logo.
        VisaNetViewAuthorizationCustom custom = new VisaNetViewAuthorizationCustom();
        custom.setButtonColorMerchant(R.color.primary);
        custom.setInputCustom(true);
        custom.setLogoTextMerchant(false);
        custom.setLogoImage(R.drawable.logo_launcher_foreground);
        custom.setInputDrawableLeft(false);
        // Errors raised while launching are tracked and shown on the general error screen, but
        // only while the fragment is still attached.
        try {
            ZenroRen.authorization(requireActivity(), parameters, custom);
        } catch (Exception e) {
            Log.e("Exception", "Error: ", e);
            paymentGateway.sendTrackingEvent(e.getMessage(), "error", "T0144", "",
                    String.valueOf(Math.round(totalAmount * 100) / 100d), "", "", "", "", "",
                    new JSONObject(analyticsParams).toString(), "", "",
                    (String) paymentParams.get("numeroOrdenMotor"), true, "", "", "");
            if (getActivity() != null) {
                showError();
            }
        }
    }

    @Override
    public void showNoHistory() {
        if (binding == null) {
            return;
        }
        binding.actionButton.setEnabled(false);
    }

    /**
     * updatePayButton runs before the total changes because canPay depends only on the selection
     * and the checkbox. The value returned by paymentGateway.updatePayButton replaces totalAmount.
     */
    @Override
    public void updateSelectedTotal(double amount, boolean isAdd) {
        if (binding != null) {
            updatePayButton();
            try {
                // On removal, resetPayButton disables the button once the total is zero or less.
                // Example: 50.0 minus 50.0 gives 0 and the label "Pagar S/ 00.00".
                if (!isAdd) {
                    totalAmount -= amount;
                    totalAmount = paymentGateway.updatePayButton(binding.actionButton, totalAmount);
                    resetPayButton();
                } else {
                    totalAmount += amount;
                    totalAmount = paymentGateway.updatePayButton(binding.actionButton, totalAmount);
                    // On addition, the enabled style is re-applied when payment is allowed, after
                    // the presenter has updated the label.
                    if (canPay()) {
                        binding.actionButton.setEnabled(true);
                        binding.actionButton.setBackground(ViewUtils.getDrawable(this.requireContext(), R.drawable.btn_payment_allowed));
                        binding.actionButton.setTextColor(ViewUtils.getColor(this.getContext(), R.color.white));
                    }
                }
            } catch (Exception e) {
                Log.e("Exception", "Error: ", e);
            }
        }
    }

    /**
     * Called when the tips dialog closes, so payment continues after the tips.
     */
    @Override
    public void onClose() {
        validateSelection();
    }

    @Override
    public void displayHistory(RecibosHistoria historyResponse) {
    }

    @Override
    public void showErrorMessage(String message) {
    }

    /**
     * showErrorMessage has an empty body, so string errors produce no visible change here.
     */
    @Override
    public void showError(String message) {
        showErrorMessage(message);
    }

    /**
     * Replaces the total instead of adjusting it. If formatting with false throws, the label is
     * built again with true.
     */
    @Override
    public void showTotal(double amount) {
        if (binding != null) {
            totalAmount = amount;
            updatePayButton();
            try {
                resetPayButton();
                binding.actionButton.setText("Pagar S/ " + paymentGateway.formatAmount(amount, false));

            } catch (Exception e) {
                binding.actionButton.setText("Pagar S/ " + paymentGateway.formatAmount(amount, true));
            }
        }
    }

    @Override
    public void showDownloadError(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = getLayoutInflater().inflate(R.layout.dialog_alerta_general_transparent, null);
        TextView discountedAmountLabel = view.findViewById(R.id.discountedAmountLabel);
        TextView codeVerificationMessageLabel = view.findViewById(R.id.messageLabel);
        discountedAmountLabel.setText(title);
        codeVerificationMessageLabel.setText(message);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        View closeButton = view.findViewById(R.id.common_button_close);
        closeButton.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Marks the session as not full in AppUtils, swaps to the empty-state scroll view, and fills
     * it with the remote auto-debit texts.
     */
    @Override
    public void showNoCards() {
        if (binding == null) {
            return;
        }
        AppUtils.setFullSession(false);
        binding.secondScrollView.setVisibility(View.GONE);
        binding.scrollView.setVisibility(View.VISIBLE);
        binding.detailText.setText(remoteConfig.getString(FirebaseManager.RemoteConfigKey.DEBITOAUTOMATICOTITULO));
        binding.subtitleText.setText(remoteConfig.getString(FirebaseManager.RemoteConfigKey.DEBITOAUTOMATICOMENSAJE));
    }

    /**
     * The dialog is shown only while getFragmentManager returns non-null, using the activity's
     * manager.
     */
    void showOptionsDialog() {
        ScrollableTextDialog dialog = new ScrollableTextDialog();
        dialog.setCallback(new SectionListener(this));
        if (getFragmentManager() != null) {
            dialog.show(requireActivity().getSupportFragmentManager(), "");
        }
    }

    /**
     * Clears the document for sessions that are not full, as showReceipt does, then shows the base
     * class dialog with a callback that does nothing.
     */
    public void showLoginPrompt() {
        if (!paymentGateway.getCurrentUser().isSesionFull()) {
            paymentGateway.updateDocument("", "");
        }
        showDownloadErrorDialog(() -> {
        }, getContext());
    }

    /**
     * Only a total of zero or less resets the button; a positive total leaves it alone.
     */
    public void resetPayButton() {
        if (binding != null && totalAmount <= 0) {
            binding.actionButton.setEnabled(false);
            binding.actionButton.setBackground(ViewUtils.getDrawable(this.requireContext(), R.drawable.btn_payment_not_allowed));
            binding.actionButton.setTextColor(ViewUtils.getColor(this.getContext(), R.color.azul_button_unable));
            binding.actionButton.setText("Pagar S/ 00.00");
        }
    }

    // Counts unchecked mandatory receipts of customers that already have other receipts checked;
    // if there are none, requests the payment token for the selected receipts
    public void validateSelection() {
        if (binding != null) {
            // For each checked customer, every unchecked item that is that customer's mandatory
            // receipt adds the number of that customer's checked items to validCount. Example:
            // oldest unchecked and one newer checked gives 1; two newer checked gives 2.
            List items = receiptsAdapter.getItems();
            int validCount = 0;
            for (int i = 0; i < receiptsAdapter.getCheckedCustomers().size(); i++) {
                for (RecibosHistoria.TarjetaPendiente item : (List<RecibosHistoria.TarjetaPendiente>) items) {
                    if (receiptsAdapter.getCheckedCustomers().get(i).equals(item.getCustomerId())
                            && receiptsAdapter.getMandatoryReceiptId(item.getCustomerId()).equals(item.getIdRecibos())
                            && !item.isFlagChecked()) {
                        for (int j = 0; j < items.size(); j++) {
                            if (((RecibosHistoria.TarjetaPendiente) items.get(j)).isFlagChecked()
                                    && ((RecibosHistoria.TarjetaPendiente) items.get(j)).getCustomerId().equals(receiptsAdapter.getCheckedCustomers().get(i))) {
                                validCount++;
                                if (!selectedCards.contains(item)) {
                                    selectedCards.add(item);
                                }
                            }
                        }
                    }
                }
                // The decision is taken only on the last customer. With no checked customers the
                // loop never runs, so neither a dialog nor a token request happens.
                if (i == receiptsAdapter.getCheckedCustomers().size() - 1) {
                    if (validCount == 1) {
                        showSelectReceiptsDialog("Debes seleccionar el recibo\n más antiguo");
                    } else {
                        if (validCount > 1) {
                            showSelectReceiptsDialog("Debes seleccionar el recibo\n más antiguo de cada servicio");
                        } else {
                            // A fresh portal order number is generated for each attempt.
                            // selectedReceipts is captured from the adapter for the result
                            // screens.
                            portalOrderNumber = ViewUtils.generateOrderNumber();
                            paymentGateway.fetchPaymentToken(portalOrderNumber, receiptsAdapter.getSelected(), null);
                            selectedReceipts = receiptsAdapter.getSelected();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog(progressDialog, getContext(), "Cargando...");
    }

    /**
     * Swaps to the list view and builds a new adapter. Downloads are hidden for "negocios" clients
     * without a full session, and setCanDownload is true only for sessions that are not full.
     */
    @Override
    public void showCards(List tarjetaPendientes) {
        if (binding == null) {
            return;
        }
        binding.secondScrollView.setVisibility(View.VISIBLE);
        binding.scrollView.setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setHasFixedSize(true);
        receiptsAdapter = new ReceiptsAdapter(this, tarjetaPendientes, getActivity());
        receiptsAdapter.setActivity(getActivity());
        receiptsAdapter.setListener(remoteConfig);
        receiptsAdapter.setHideDownload(mainPresenter.refreshUser().getSegmentoCliente().equalsIgnoreCase("negocios")
                && !mainPresenter.refreshUser().isSesionFull());
        receiptsAdapter.setCanDownload(!mainPresenter.refreshUser().isSesionFull());
        // The adapter's scheduler scrolls fully down, then polls until the bottom is reached
        // before running the adapter's runnable.
        receiptsAdapter.setScheduler(runnable -> binding.secondScrollView.post(() -> {
            binding.secondScrollView.fullScroll(View.FOCUS_DOWN);
            this.scrollToBottom(binding.secondScrollView, runnable);
        }));
        binding.recyclerView.setAdapter(receiptsAdapter);
        binding.headerBinding.titleText.setText(remoteConfig.getString(FirebaseManager.RemoteConfigKey.DEBITOAUTOMATICOTITULO));
        binding.headerBinding.subtitleText.setText(remoteConfig.getString(FirebaseManager.RemoteConfigKey.DEBITOAUTOMATICOMENSAJE));
    }

    /**
     * Sessions that are not full get the history's document number and type before the download;
     * showReceipt or showLoginPrompt clear them afterwards.
     */
    @Override
    public void downloadReceipt(String eventName, String destination, String msisdn, String documentType, String documentNumber, String linkDownloadLabel) {
        if (!paymentGateway.getCurrentUser().isSesionFull()) {
            paymentGateway.updateDocument(receiptHistoryPresenter.getDocumentNumber(), receiptHistoryPresenter.getDocumentType());
        }
        paymentGateway.downloadReceipt(eventName, destination, msisdn, documentType, documentNumber, linkDownloadLabel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The host must be a MainActivity, since handlePaymentResult uses its receiptPresenter and
        // setUserToken.
        MainActivity activity = (MainActivity) getActivity();
        handlePaymentResult(requestCode, resultCode, data, activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host must implement ActivityCallbacks, or this cast throws when the fragment
        // attaches.
        activityCallbacks = (ActivityCallbacks) context;
    }

    @Override
    public void onClick(View v) {
        // The checkbox only refreshes the button's enabled state, and the total label opens the
        // options dialog. initPaymentViews registers this fragment as the listener for both views.
        switch (v.getId()) {
            case R.id.selectCheckBox:
                updatePayButton();
                break;
            case R.id.totalText:
                showOptionsDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: presenters attach before the history is requested, setupAutoDebit
        // sets the panel's visibility, and the auto-click reads it.
        binding = ScrollContentBinding2.inflate(inflater, container, false);
        View root = binding.getRoot();
        remoteConfig.logScreenView("pendientes de pago");
        registerListeners();
        initPaymentViews();
        setupAutoDebit();
        autoClickDebitIfFlagged();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the binding null checks throughout make late presenter callbacks do nothing
        // once the view is gone.
        binding = null;
    }

    @Override
    public void onLoginDialogClosed() {
        loginDialog = null;
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        // Two components inject into this same instance: the app component first, then one built
        // around the current activity and repository bindings.
        appComponent.inject(this);
        AppComponent2.builder()
                .appComponent(appComponent)
                .activityHolder(new ActivityHolder(getActivity()))
                .repositoryBindings(new RepositoryBindings())
                .build()
                .inject(this);
    }
}
