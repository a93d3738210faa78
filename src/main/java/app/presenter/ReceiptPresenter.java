/*
 * Coordinates receipt screens through injected tasks: it loads overdue receipt counts, downloads
 * receipt files, requests a payment token, registers payments and sends tracking events. Each
 * task's subscriber reports back to one of three views. The PaymentView receives token results and
 * the LoadingView receives download results. The ReceiptListView, always null-checked, receives
 * user refreshes, overdue counts and payment registrations. The session supplies the current user
 * and postpaid data. fetchPaymentToken stores the receipt list that confirmVisaPayment later
 * reuses, so the token step must run first.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Button;

import com.quadevio.data.exception.RecibosException;
import com.quadevio.domain.bean.RecibosVencidos;
import com.quadevio.domain.bean.Response;
import com.quadevio.domain.bean.ResponseDownload;
import com.quadevio.domain.bean.ResponseMicroservicioPagos;
import com.quadevio.domain.bean.ResponseZenroRen;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.miclaro.view.activity.MainActivity;
import com.quadevio.miclaro.view.util.ViewUtils;

import app.contract.SessionStore;
import app.contract.UserRegisterTask;
import app.dashboard.PendingPaymentsFragment;
import app.presentation.ErrorIgnoringSubscriber;
import app.presentation.ExtendedRequest;
import app.presentation.SixQueryPresenter;
import app.presentation.TripleQueryPresenter;
import app.presentation.AppSession;
import app.presentation.UserTask;
import app.presentation.ZenroRenPresenter;
import app.presentation.ZenroRenTask;
import app.presentation.ZenroRenUseCase;
import model.ServiceError;
import view.LoadingView;
import view.ReceiptListView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class ReceiptPresenter
{
    private ZenroRenUseCase tokenUseCase;
    private Context context;
    private UserTask userUseCase;
    private SessionStore session;
    /**
     * Number of the receipt being downloaded. It is set by downloadReceipt and read when the
     * download returns, so a second download started before the first returns makes both show the
     * later number.
     */
    private String receiptNumber;
    private SixQueryPresenter downloadUseCase;
    private TripleQueryPresenter overdueUseCase;
    /**
     * Raw list set by fetchPaymentToken and passed on by confirmVisaPayment; it is null until a
     * token has been requested.
     */
    private List receipts;
    private ZenroRenTask zenroRenUseCase;
    private ResponseZenroRen zenroRenResponse;
    private ZenroRenPresenter paymentUseCase;
    private ExtendedRequest receiptPaymentUseCase;
    /**
     * view and loadingView are used without null checks and must be set through their setters
     * before any method that shows loading.
     */
    private PaymentView view;
    private LoadingView loadingView;
    private ReceiptListView receiptListView;

    public ReceiptPresenter(TripleQueryPresenter overdueUseCase, ExtendedRequest receiptPaymentUseCase, ZenroRenUseCase tokenUseCase, SixQueryPresenter downloadUseCase, ZenroRenTask zenroRenUseCase, ZenroRenPresenter paymentUseCase, AppSession session, UserTask userUseCase, Context context)
    {
        this.context = context;
        this.session = session;
        this.tokenUseCase = tokenUseCase;
        this.paymentUseCase = paymentUseCase;
        this.zenroRenUseCase = zenroRenUseCase;
        this.downloadUseCase = downloadUseCase;
        this.receiptPaymentUseCase = receiptPaymentUseCase;
        this.overdueUseCase = overdueUseCase;
        this.userUseCase = userUseCase;
    }

    public void fetchPaymentToken(String orderNumber, List receipts, ResponseZenroRen zenroRenResponse)
    {
        session.clearCache();
        // Kept for confirmVisaPayment, which receives no receipt list of its own.
        this.receipts = receipts;
        view.showLoading();
        tokenUseCase.subscribe(new TokenSubscriber(orderNumber), orderNumber, receipts, zenroRenResponse);
    }

    public void confirmVisaPayment(ResponseZenroRen responseZenroRen, String tipoDocumento, String numeroDocumento, String msisdn, String preAuth, String codigoRespuesta)
    {
        // Reuses the receipts saved by fetchPaymentToken.
        zenroRenUseCase.submitZenroRen(new VisaPaymentSubscriber(), responseZenroRen, receipts, tipoDocumento, numeroDocumento, msisdn, preAuth, codigoRespuesta);
    }

    public void submitPayment(List receipts, ResponseZenroRen zenroRenResponse, String tipoDocumento, String numeroDocumento, String msisdn, String canal, String codigoServicio)
    {
        this.zenroRenResponse = zenroRenResponse;
        // The caller supplies the receipt list here, unlike confirmVisaPayment.
        // OrchestratorSubscriber reports the outcome to the list view.
        paymentUseCase.load(new OrchestratorSubscriber(), receipts, zenroRenResponse, tipoDocumento, numeroDocumento, msisdn, canal, codigoServicio);
    }

    public void sendTrackingEvent(String mensaje, String status, String codigoEndpoint, String detalle, String monto,
                                  String orden, String origen, String tipoDocumento, String applicationCode, String categoria,
                                  String medioPago, String nombreMetroPago, String deviceFromMetroPago, String referenceMonto, boolean isSessionFull,
                                  String destino, String endpoint, String sign)
    {
        // Fire-and-forget: EmptySubscriber discards both the result and any error, so a failed
        // tracking call never reaches the UI.
        receiptPaymentUseCase.subscribe(new EmptySubscriber(), mensaje, status, codigoEndpoint, detalle, monto, orden,
                origen, tipoDocumento, applicationCode, categoria, medioPago, nombreMetroPago,
                deviceFromMetroPago, referenceMonto, isSessionFull, destino, endpoint, sign);
    }

    public void loadUser()
    {
        String deviceId = ViewUtils.getDeviceId(context);
        // Stays empty when there is no session user or the user has no client type.
        String clientType = "";
        if(session.getUser() != null && session.getUser().getTipoCliente() != null) {
            clientType = session.getUser().getTipoCliente();
        }
        // Registers with empty first two arguments and the platform string "android". Whatever the
        // outcome, the list view, when set, gets onUserRefreshed.
        userUseCase.registerUser("", "", "android", deviceId, clientType, new UserRegisterTask.UserRegisterListener(){

            @Override
            public void onSuccess(Usuario user)
            {
                // Only response codes 0 and 4 copy the new token id into the session user. Without
                // a session user the token is dropped, but the view is still notified.
                if(user.getCodigoRespuesta() == 0 || user.getCodigoRespuesta() == 4) 
                {
                    if(session != null && session.getUser() != null) {
                        Usuario usuario = session.getUser();
                        usuario.setTokenId(user.getTokenId());
                        session.setUser(usuario);

                        if (receiptListView != null) {
                            receiptListView.onUserRefreshed();
                        }
                    } else {
                        if (receiptListView != null) {
                            receiptListView.onUserRefreshed();
                        }
                    }
                } else {
                    if (receiptListView != null) {
                        receiptListView.onUserRefreshed();
                    }
                }
            }

            @Override
            public void onError(ServiceError errorMessage)
            {
                if (receiptListView != null) {
                    receiptListView.onUserRefreshed();
                }
            }
        });
    }

    /**
     * Shows loading on the LoadingView, which the download subscriber hides on both success and
     * error.
     */
    public void downloadReceipt(String idRecibo, String fechaEmision, String numeroRecibo, String tipoRecibo, String tipoLinea, String idCoid)
    {
        loadingView.showLoading();
        receiptNumber = numeroRecibo;
        downloadUseCase.load(new ReceiptDownloadSubscriber(), idRecibo, fechaEmision, numeroRecibo, tipoRecibo, tipoLinea, idCoid);
    }

    /**
     * Rounds to the nearest hundredth with Math.round on the value times 100: 19.999 becomes
     * 1999.9, rounds to 2000 and gives 20.0. With value false the result is printed with two fixed
     * decimals in Locale.US ("20.00"). With value true it uses String.valueOf ("20.0"; 3.5 gives
     * "3.5").
     */
    public String formatAmount(double amount, boolean value)
    {
        if(!value) {
            amount = (double)Math.round(amount * 100.0) / 100.0;
            return String.format(Locale.US, "%.2f", amount).replaceAll(",", ".");
        }
        amount = (double)Math.round(amount * 100.0) / 100.0;
        return String.valueOf(amount);
    }

    /**
     * Reports the Visa result Intent as a T0144 tracking event. The cases are null data, null
     * extras, a non-empty keySuccess (status success), a non-empty keyError (status error), or
     * neither ("not mapped"). Every event carries the amount rounded to cents. The JSON of
     * paymentParams goes in the medioPago slot, and the numeroOrdenMotor entry of
     * PendingPaymentsFragment.paymentParams goes in the referenceMonto slot.
     */
    public void handleVisaResult(int requestCode, int resultCode, Intent data, MainActivity activity, HashMap paymentParams, double amount)
    {
        // Any exception while building the event, such as a null static paymentParams map or a
        // non-String order number, is logged and dropped.
        try {
            if(data == null) {
                String msg = "GetResult Visa resultCode: " + resultCode + "; requestCode: " + requestCode + "; data null";
                sendTrackingEvent(msg, "error", "T0144", "",
                        String.valueOf(Math.round(amount * 100.0) / 100.0), "", "",
                        "", "", "", (new JSONObject(paymentParams)).toString(), "",
                        "", (String)PendingPaymentsFragment.paymentParams.get("numeroOrdenMotor"), true, "", "",
                        "");
            } else {
                if(data.getExtras() == null) {
                    sendTrackingEvent("GetResult Visa resultCode: " + resultCode + "; requestCode: " + requestCode + "; data extras null",
                            "error", "T0144", "",
                            String.valueOf(Math.round(amount * 100.0) / 100.0), "", "", "",
                            "", "", (new JSONObject(paymentParams)).toString(), "", "",
                            (String)PendingPaymentsFragment.paymentParams.get("numeroOrdenMotor"), true, "", "", "");
                } else {
                    String msg = "GetResult Visa resultCode: " + resultCode + "; requestCode: " + requestCode;
                    if(ViewUtils.isNotEmpty(data.getExtras().getString("keySuccess"))) {
                        msg += "; keySuccess: " + data.getExtras().getString("keySuccess");
                        // Messages of 500 characters or more are cut to their first 499, so a long
                        // keySuccess value is sent truncated.
                        if(msg.length() >= 500) {
                            msg = msg.substring(0, 499);
                        }
                        sendTrackingEvent(msg, "success",
                                "T0144", "", String.valueOf(Math.round(amount * 100.0) / 100.0), "", "",
                                "", "", "", (new JSONObject(paymentParams)).toString(), "",
                                "", (String)PendingPaymentsFragment.paymentParams.get("numeroOrdenMotor"), true, "", "", "");

                    } else if(ViewUtils.isNotEmpty(data.getExtras().getString("keyError"))) {
                        msg += "; keyError: " + data.getExtras().getString("keyError");
                        if(msg.length() >= 500) {
                            msg = msg.substring(0, 499);
                        }
                        sendTrackingEvent(msg, "error",
                                "T0144", "", String.valueOf(Math.round(amount * 100.0) / 100.0), "", "",
                                "", "", "", (new JSONObject(paymentParams)).toString(), "",
                                "", (String)PendingPaymentsFragment.paymentParams.get("numeroOrdenMotor"), true, "", "", "");

                    } else {
                        sendTrackingEvent("GetResult Visa resultCode: " + resultCode + "; requestCode: " + requestCode + "; data extras not mapped",
                                "error", "T0144", "",
                                String.valueOf(Math.round(amount * 100.0) / 100.0), "", "", "",
                                "", "", (new JSONObject(paymentParams)).toString(), "", "",
                                (String)PendingPaymentsFragment.paymentParams.get("numeroOrdenMotor"), true, "", "", "");
                    }
                }
            }
        }
        catch(Exception exception) {
            Log.e("Exception", "Error: ", exception);
        }
    }

    public void trackReceiptQuery()
    {
        // Only sends when ViewUtils.webView exists. The tracking argument is a javascript: call
        // built from the session user's document type, number, names, surnames and email. Single
        // quotes are stripped from names and surnames so they cannot close the quoted JS strings.
        // The session user and its names must be non-null.
        if(ViewUtils.webView != null) {
            sendTrackingEvent("Operación exitosa", "success",
                    "T0151", "", "", "", "", "",
                    "", "", "javascript:tellComponents('5','" + getCurrentUser().getTipoDocumento() + "','" + getCurrentUser().getNumDocumento() + "','" + getCurrentUser().getNombres().replaceAll("'", "") + "','" + getCurrentUser().getApellidos().replaceAll("'", "") + "','" + getCurrentUser().getEmail() + "')", "", "", "1: consulta de recibos",
                    true, "", "", "");
        }
    }

    public void loadOverdueReceipts(String typeDocument, String userDocument, String deviceId)
    {
        overdueUseCase.load(new OverdueReceiptsSubscriber(), typeDocument, userDocument, deviceId);
    }

    /**
     * Returns the postpaid plan's user email, or an empty string when there is no postpaid value
     * or no plan detail.
     */
    public String getCustomerEmail()
    {
        String email = "";
        if(session.getPostPagoValue() != null && session.getPostPagoValue().getDetallePlanPostpago() != null) {
            email = session.getPostPagoValue().getDetallePlanPostpago().getCorreoUsuario();
        }
        return email;
    }

    public Usuario getCurrentUser()
    {
        return session.getUser();
    }

    public void setLoadingView(LoadingView loadingView)
    {
        this.loadingView = loadingView;
    }

    public void setReceiptListView(ReceiptListView receiptListView)
    {
        this.receiptListView = receiptListView;
    }

    /**
     * Writes the document number and type into the session user. The session must hold a user,
     * since a null one is not checked.
     */
    public void updateDocument(String docNum, String docType)
    {
        SessionStore session = this.session;
        if(session != null) {
            Usuario usuario = session.getUser();
            usuario.setNumDocumento(docNum);
            usuario.setTipoDocumento(docType);
            session.setUser(usuario);
        } 
    }

    /**
     * Rounds the amount to cents by formatting and reparsing it, then labels the button like
     * "Pagar S/ 20.00". If setting that text throws, it retries with the String.valueOf form
     * ("Pagar S/ 20.0"). The rounded value is returned; for example, 19.999 gives 20.0.
     */
    public double updatePayButton(Button button, double amount)
    {
        amount = Double.parseDouble(formatAmount(amount, false));
        try {
            button.setText("Pagar S/ " + formatAmount(amount, false));
        } catch(Exception exception) {
            Log.e("Exception", "Error: ", exception);
            button.setText("Pagar S/ " + formatAmount(amount, true));
        }
        return amount;
    }

    public void setView(PaymentView view){
        this.view = view;
    }

    private final class OverdueReceiptsSubscriber extends ErrorIgnoringSubscriber<RecibosVencidos>
    {
        public void onOverdueResponse(RecibosVencidos recibosVencidos)
        {
            // Only code "0" updates anything: the count goes to the static
            // ViewUtils.overdueReceiptCount and, if set, to the list view. Any other code is
            // ignored without notice.
            if(recibosVencidos.getAuditResponse().getCodigoRespuesta().equals("0"))
            {
                Log.e("recibosVencidos", "Exito");
                ViewUtils.overdueReceiptCount = recibosVencidos.getCantidadRecibosVencidos();
                if (receiptListView != null) {
                    receiptListView.showOverdueReceiptCount(recibosVencidos.getCantidadRecibosVencidos());
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.e("Exception", "Error: ", e);
        }

        @Override
        public void onSuccess(RecibosVencidos data) {
            onOverdueResponse(data);
        }
    }

    private final class TokenSubscriber extends ErrorIgnoringSubscriber<Response>
    {
        private String orderNumber;

        public TokenSubscriber(String orderNumber)
        {
            this.orderNumber = orderNumber;
        }

        /**
         * Passes the whole response and its Niubiz token to the view after hiding the loading
         * shown by fetchPaymentToken.
         */
        public void onTokenResponse(Response response)
        {
            view.hideLoading();
            view.showPaymentToken(response, response.getTokenNiubiz());
        }

        @Override
        public void onError(Throwable e) {
            // Hides loading and shows the generic error; the view receives no detail from the
            // throwable.
            view.hideLoading();
            view.showError();
        }

        @Override
        public void onSuccess(Response data) {
            onTokenResponse(data);
        }
    }

    private final class VisaPaymentSubscriber extends ErrorIgnoringSubscriber<ResponseMicroservicioPagos>
    {
        public void onVisaPaymentResponse(ResponseMicroservicioPagos visaPaymentResponse)
        {

        }

        @Override
        public void onError(Throwable e) {
            Log.e("Exception", "Error: ", e);
            view.hideLoading();
        }

        @Override
        public void onSuccess(ResponseMicroservicioPagos data) {
            onVisaPaymentResponse(data);
        }
    }

    private final class OrchestratorSubscriber extends ErrorIgnoringSubscriber<ResponseMicroservicioPagos>
    {
        public void onPaymentResponse(ResponseMicroservicioPagos orchestratorResponse)
        {
            Log.e("Success: ", "Orquestador");
            // On success, the list view is told only when the response has an audit response with
            // a non-empty code. onError notifies it in every case.
            if(orchestratorResponse != null && orchestratorResponse.getAuditResponse() != null && ViewUtils.isNotEmpty(orchestratorResponse.getAuditResponse().getCodigoRespuesta()) && receiptListView != null) {
                receiptListView.onPaymentRegistered();
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.e("Exception", "Error: ", e);
            if(receiptListView != null) {
                receiptListView.onPaymentRegistered();
            }
        }

        @Override
        public void onSuccess(ResponseMicroservicioPagos data) {
            onPaymentResponse(data);
        }
    }

    private final class EmptySubscriber extends ErrorIgnoringSubscriber<String>
    {
        public void onResponse(String empty)
        {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onSuccess(String data) {
            onResponse(data);
        }
    }

    private final class ReceiptDownloadSubscriber extends ErrorIgnoringSubscriber<ResponseDownload>
    {
        /**
         * Shows the file under the receiptNumber saved when the download started, then hides
         * loading.
         */
        public void onDownloadResponse(ResponseDownload response)
        {
            loadingView.showReceipt(receiptNumber, response.getResponse());
            loadingView.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            // Loading is always hidden. Only a RecibosException supplies a title and message for
            // the view; other errors end silently.
            loadingView.hideLoading();
            if(e instanceof RecibosException) {
                RecibosException receiptException = (RecibosException)e;
                loadingView.showDownloadError(receiptException.getTitle(), receiptException.getMessage());
            }
        }

        @Override
        public void onSuccess(ResponseDownload data) {
            onDownloadResponse(data);
        }
    }
}
