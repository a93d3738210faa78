/*
 * Reads the user from the session once, at construction, and answers the client type from that
 * stored reference, so a user set in the session later is not seen here.
 */
package app.presenter;

import android.content.Context;

import com.quadevio.domain.bean.Usuario;

import app.contract.SessionStore;
import app.presentation.AppSession;

public class ClienteTipoPresenter {

    private SessionStore repository;
    private Usuario usuario;
    private Context context;

    public ClienteTipoPresenter(Context context, AppSession session){
        this.repository = session;
        usuario = session.getUser();
        this.context = context;
    }

    public String getTipoCliente(){
        return usuario.getTipoCliente();
    }
}
