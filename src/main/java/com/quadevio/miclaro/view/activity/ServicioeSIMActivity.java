/*
 * Shows an eSIM screen whose texts, button and optional chat block come from a remote-config
 * object, with a QR image built from the launch intent. onCreate inflates the binding, reads four
 * string extras into fields, then calls bindSimData to fill the views. The extras must be read
 * first because the formatted data line and the QR bitmap use them. firebaseManager must already
 * be injected when bindSimData runs, since that method reads it at once. onDestroy drops the
 * binding reference.
 */
package com.quadevio.miclaro.view.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import com.bumptech.glide.Glide;
import com.quadevio.domain.bean.features.DataeSIM;
import com.quadevio.miclaro.view.util.GlideUtils;
import com.quadevio.miclaro.view.util.ViewUtils;

import app.binding.ListItemBinding2;

import app.analytics.FirebaseManager;

import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;

import javax.inject.Inject;

import app.presenter.MainPresenter;

public class ServicioeSIMActivity extends BaseActivity {

    ListItemBinding2 serviceEsimBenefitsView;

    @Inject
    FirebaseManager firebaseManager;

    @Inject
    MainPresenter userManager;

    String qrData;
    String codAritt;
    String qrData2;
    String phoneValue;

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        // Fields are injected twice: first by the app component, then by a child component built
        // around this activity with new repository bindings.
        appComponent.inject(this);
        AppComponent2.builder()
                .appComponent(appComponent)
                .activityHolder(new ActivityHolder(this))
                .repositoryBindings(new RepositoryBindings())
                .build()
                .inject(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serviceEsimBenefitsView = ListItemBinding2.inflate(getLayoutInflater());
        setContentView(serviceEsimBenefitsView.getRoot());

        readIntentExtras();
        bindSimData();
    }

    private void readIntentExtras() {
        // QR_STRING feeds the QR image, and DATE and PHONE_NUMBER fill the data line; any missing
        // extra reads as null.
        qrData = getIntent().getStringExtra("QR_STRING");
        codAritt = getIntent().getStringExtra("COD_ACT");
        qrData2 = getIntent().getStringExtra("DATE");
        phoneValue = getIntent().getStringExtra("PHONE_NUMBER");
    }


    private void bindSimData() {
        // The config object must be present with non-null info, button and whatsapp parts, since
        // each is dereferenced directly.
        DataeSIM data = (DataeSIM) firebaseManager.getObject(FirebaseManager.RemoteConfigKey.MICLARO_VAR_ESIM_CARD, DataeSIM.class);
        DataeSIM.Info info = data.getInfo();
        DataeSIM.ButtonData button = data.getInfo().getButton();
        DataeSIM.Whatsapp whatsapp = data.getInfo().getWhatsapp();

        serviceEsimBenefitsView.iconView.setOnClickListener(v -> finish());
        ViewUtils.setText(serviceEsimBenefitsView.textOne, info.getToolbarTitle());
        ViewUtils.setText(serviceEsimBenefitsView.textFour, info.getTitle());
        // info.getData() is a format pattern taking the date first and the phone second; for
        // pattern "%s - %s", date D and number N give "D - N".
        String dataText = String.format(info.getData(), qrData2, phoneValue);
        ViewUtils.setText(serviceEsimBenefitsView.textThree, dataText);
        Bitmap bitmap = ViewUtils.generateQrBitmap(qrData);
        serviceEsimBenefitsView.imageEnd.setImageBitmap(bitmap);
        ViewUtils.setText(serviceEsimBenefitsView.textSix, info.getSubTitle());
        ViewUtils.setText(serviceEsimBenefitsView.textFive, info.getDescription());
        ViewUtils.setText(serviceEsimBenefitsView.textTwo, button.getBtnText());
        GlideUtils.getRequestManager(this).load(button.getBtnIcon()).into(serviceEsimBenefitsView.imageStart);

        // Opens the button's redirect address in a Custom Tab with start and exit animations; the
        // address is read when the click happens.
        serviceEsimBenefitsView.linearContainer.setOnClickListener(v -> {
            String url = button.getBtnRedirect();
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            CustomTabsIntent customTabsIntent = builder
                    .setStartAnimations(this, 2130772028, 2130772027)
                    .setExitAnimations(ServicioeSIMActivity.this, 2130772024, 2130772023)
                    .build();

            customTabsIntent.launchUrl(this, Uri.parse(url));
        });

        // The chat block is filled and shown only when the config does not mark it hidden;
        // otherwise GONE removes its container from the layout.
        if (!whatsapp.isHidden()) {
            serviceEsimBenefitsView.includedOne.linearContainer.setVisibility(View.VISIBLE);
            GlideUtils.getRequestManager(this).load(whatsapp.getIconWhatsapp()).into(serviceEsimBenefitsView.includedOne.includedOne);
            ViewUtils.setText(serviceEsimBenefitsView.includedOne.textOne, whatsapp.getTitle());
            ViewUtils.setText(serviceEsimBenefitsView.includedOne.textThree, whatsapp.getDescription());
            ViewUtils.setText(serviceEsimBenefitsView.includedOne.textFour, whatsapp.getRedirectText());
            Glide.with(this).load(whatsapp.getRedirectIcon()).into(serviceEsimBenefitsView.includedOne.secondContainer);
            serviceEsimBenefitsView.includedOne.iconView.setOnClickListener(v -> ViewUtils.openBrowser(whatsapp.getRedirectLink(), this));
        } else {
            serviceEsimBenefitsView.includedOne.linearContainer.setVisibility(View.GONE);
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the binding lets the view tree be collected; anything that touches the binding
        // afterwards sees null.
        serviceEsimBenefitsView = null;
    }
}
