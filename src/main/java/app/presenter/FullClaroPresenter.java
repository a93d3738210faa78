/*
 * Checks whether a customer qualifies for Full Claro and registers them, forwarding validation
 * results to a FullClaroView. validateFullClaro passes document type, number and line list to the
 * password task with a FullClaroCallback, which treats only a response code of "0" as approval and
 * maps every other code, and any error, to rejection. registerFullClaro forwards its eighteen
 * arguments, in order, to the extended request with a RegisterCallback that does nothing on either
 * outcome. Post-paid data and the user come from the session store.
 */
package app.presenter;

import android.content.Context;

import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.domain.bean.ValidaFullClaro;

import app.contract.SessionStore;
import app.presentation.ErrorIgnoringSubscriber;
import app.presentation.ExtendedRequest;
import app.presentation.PasswordTask;
import app.presentation.AppSession;
import view.FullClaroView;

public class FullClaroPresenter {

    PasswordTask validator;
    SessionStore repository;
    Context context;
    PostPago postPaid;
    private FullClaroView view;

    private ExtendedRequest fullClaroInteractor;

    public FullClaroPresenter(Context context, AppSession repository, PasswordTask validator, ExtendedRequest fullClaroInteractor) {
        this.validator = validator;
        this.repository = repository;
        this.context = context;
        this.fullClaroInteractor = fullClaroInteractor;
    }

    public PostPago getPostPaid() {
        // Prefers the postPaid field when it is set; otherwise reads the value from the repository
        // on each call without storing it in the field.
        return (postPaid==null)?repository.getPostPagoValue():postPaid;
    }

    public Usuario getUser(){
        return repository.getUser();
    }

    public void validateFullClaro(String tipoDocumento, String nroDocumento, String strLineas) {
        validator.fetch(new FullClaroCallback(), tipoDocumento, nroDocumento, strLineas);
    }

    public void setView(FullClaroView view) {
        this.view = view;
    }

    private final class FullClaroCallback extends ErrorIgnoringSubscriber {
        /**
         * The view is used without a null check, so setView must run before validateFullClaro
         * starts a request.
         */
        @Override public void onError(Throwable message) {
            view.onFullClaroRejected();
        }

        @Override public void onSuccess(Object o) {
            onFullClaroValidated((ValidaFullClaro) o);
        }

        public void onFullClaroValidated(ValidaFullClaro fullClaro) {
            // Example: code "0" hands the whole response to the view; "1" or any other string is a
            // rejection. The audit response and its code must be non-null here.
            if(fullClaro.getAuditResponse().getCodigoRespuesta().equals("0")) {
                view.onFullClaroValidated(fullClaro);
            } else {
                view.onFullClaroRejected();
            }
        }
    }

    private final class RegisterCallback extends ErrorIgnoringSubscriber {

        @Override public void onError(Throwable message) { }

        @Override public void onSuccess(Object o) {
            onRegistered((String) o);
        }

        public void onRegistered(String s) {

        }
    }

    public void registerFullClaro(String idCliente, String correo, String numCuenta , String noCuenta, String tipoCliente, String tipoDocumento, String nDocumento, String nombre, String apePaterno, String apeMaterno, String genero, String dia, String mes, String ano, boolean isRegistroMAC, String direccion, String mensaje, String referencia){
       fullClaroInteractor.subscribe(new RegisterCallback(), idCliente, correo, numCuenta , noCuenta, tipoCliente, tipoDocumento, nDocumento, nombre, apePaterno, apeMaterno, genero, dia, mes, ano, isRegistroMAC, direccion, mensaje, referencia);
    }
}
