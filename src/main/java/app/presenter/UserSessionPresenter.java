/*
 * Holds the session user and, chosen by customer type, either the prepaid or post-paid data for a
 * survey screen.
 */
package app.presenter;

import android.content.Context;

import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.Prepago;
import com.quadevio.domain.bean.Usuario;

import app.contract.SessionStore;
import app.presentation.AppSession;
import view.SurveyView;

public class UserSessionPresenter {

    private SessionStore repository;
    private Usuario user = null;
    private Prepago prepaid = null;
    private PostPago postpaid = null;
    private SurveyView view;
    private Context context;

    public UserSessionPresenter(Context context, AppSession repository) {
        this.context = context;
        this.repository = repository;
        this.user = repository.getUser();

        // Only one plan is loaded: "prepago" in any letter case fills prepaid, any other type
        // fills postpaid and leaves prepaid null. The repository must already hold a user.
        if(user.getTipoCliente().equalsIgnoreCase("prepago")) {
            this.prepaid = repository.getPrepago();
        }
        else {
            this.postpaid = repository.getPostPagoValue();
        }

    }

    public void setView(SurveyView view) {
        this.view = view;
    }

}
