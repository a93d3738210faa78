/*
 * Tells the user that their wireless fixed Internet service is still waiting for activation, and
 * picks the content from the session state. onCreate inflates the binding, takes the presenter and
 * analytics from the application's AppComponent, and then calls showActivationStatus once. With a
 * full session the screen shows the benefits description and the label "Activar servicio". With
 * any other session it shows a sign-in prompt and a button that opens LoginActivity.
 */
package com.quadevio.miclaro.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quadevio.miclaro.AndroidApplication;
import com.quadevio.miclaro.view.util.DebouncedClickListener;
import com.quadevio.miclaro.view.util.ViewUtils;

import javax.inject.Inject;

import app.analytics.FirebaseManager;
import app.binding.ActivacionIfiBinding;
import app.di.AppComponent;
import app.presenter.MainPresenter;

/**
 * Contiene vistas que indican si se ha activado el servicio de Internet
 * Fijo inalámbrico
 */

public class ActivacionIFIActivity extends Activity {

    @Inject
    MainPresenter sessionManager;

    @Inject
    FirebaseManager analytics;

    ActivacionIfiBinding binding;

    /**
     * The cast throws if the Application object is not an AndroidApplication.
     */
    private AppComponent getAppComponent() {
        return ((AndroidApplication) getApplication()).getAppComponent();
    }

    private void showActivationStatus() {

        ViewUtils.setHtmlText(binding.textTitle,
                "<font color='#525252'>Tienes pendiente la activaci\u00f3n de tu<br><b>Internet Fijo Inal\u00e1mbrico</b></font>");
        // The session is read once for each onCreate, so coming back from LoginActivity does not
        // rebuild these views unless the activity is recreated.
        if (sessionManager.refreshUser().isSesionFull()) {
            ViewUtils.setHtmlText(binding.textDescription,
                    "<font color='#595959'>Activa tu servicio de Internet y empieza a<br>disfrutar los beneficios de tener Mi Claro App:<br><br>\n<font color='#2197ae ' ; size='5'>.</font>Consulta el detalle de tus consumos cuando<br>quieras<br>\n<font color='#2197ae ' ; size='5'>.</font>Paga tus recibos de manera r\u00e1pida y segura<br>\n<font color='#2197ae ' ; size='5'>.</font>Accede a todos tus servicios Claro\n</font>");
            binding.textLogin.setVisibility(View.GONE);
            binding.textDescription.setVisibility(View.VISIBLE);
            binding.buttonAction.setText("Activar servicio");
        } else {
            ViewUtils.setHtmlText(binding.textLogin,
                    "<font color='#525252'>Inicia sesi\u00f3n para activar tu Internet Fijo<br>Inal\u00e1mbrico</font>");
            // Both branches set the visibility of textLogin and textDescription, so the layout's
            // default visibility never decides which of them shows.
            binding.textLogin.setVisibility(View.VISIBLE);
            binding.textDescription.setVisibility(View.GONE);
            binding.buttonAction.setText("Iniciar sesi\u00f3n");
            binding.buttonAction.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSafeClick(View v) {
                    // This activity is not finished here, so pressing back on the login screen
                    // returns to it.
                    startActivity(new Intent(ActivacionIFIActivity.this, LoginActivity.class));
                }
            });
        }
    }

    protected void injectDependencies(AppComponent appComponent) {
        appComponent.inject(this);
        sessionManager = appComponent.mainPresenter();
        analytics = appComponent.firebaseManager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivacionIfiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection has to run before showActivationStatus, which reads sessionManager. The
        // binding also has to exist first, which is why it is inflated earlier.
        injectDependencies(getAppComponent());
        showActivationStatus();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding=null;
    }
}
