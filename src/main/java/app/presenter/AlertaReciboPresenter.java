/*
 * Holds the session data a bill-alert screen reads: the user, the prepaid or the postpaid record,
 * and the alert detail, all taken from a SessionStore. The constructor loads them once. The
 * getters for detail, postpaid and prepaid re-read the store on every call and overwrite the
 * cached field. getUsuario reloads only after clear has set the user to null. updateUsuario writes
 * to the store without changing the cached user.
 */
package app.presenter;

import android.content.Context;

import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.Prepago;
import com.quadevio.domain.bean.ResumenAlertaRecibo;
import com.quadevio.domain.bean.Usuario;

import app.contract.SessionStore;
import view.AlertaReciboView;

public class AlertaReciboPresenter {

    private SessionStore repository;
    private PostPago postPago;
    private Prepago prepago;
    private Usuario usuario;
    private ResumenAlertaRecibo.Detalle detalle;
    private AlertaReciboView view;
    private Context context;

    public AlertaReciboPresenter(Context context, SessionStore repository) {
        this.context = context;
        this.repository = repository;
        usuario = repository.getUser();
        // The comparison ignores case, so "PREPAGO" also loads the prepaid record; any other
        // value, including an empty string, takes the postpaid branch.
        if (usuario.getTipoCliente().equalsIgnoreCase("prepago")) {
            prepago = repository.getPrepago();
        } else {
            postPago = repository.getPostPagoValue();
        }
        detalle = repository.getAlertDetail();
    }

    public ResumenAlertaRecibo.Detalle getDetalle() {
        detalle = repository.getAlertDetail();
        return detalle;
    }

    public PostPago getPostPago() {
        postPago = repository.getPostPagoValue();
        return postPago;
    }

    public Prepago getPrepago() {
        prepago = repository.getPrepago();
        return prepago;
    }

    public String getTipoCliente2() {
        return repository.getUser().getTipoCliente();
    }

    public Usuario getUsuario() {
        if (usuario == null) {
            usuario = repository.getUser();
        }
        return usuario;
    }

    public void clear() {
        prepago = null;
        postPago = null;
        detalle = null;
        usuario = null;
    }

    public void updateUsuario(Usuario user) {
        repository.setUser(user);
    }

    public void setView(AlertaReciboView v) {
        view = v;
    }
}
