/*
 * Shows a prepaid balance card and a list of recharges in a recycler layout. onCreateView only
 * inflates the binding; the card and list are filled later, when loadRecharges is called with a
 * bundle holding RECHARGE_LIST and RECHARGE_MESSAGE_ERROR. The card's visibility, messages and
 * button come from a remote config JSON parsed with Gson, combined with the prepaid data from the
 * session presenter. The recharge button records a transaction and opens the recharge portal in a
 * browser.
 */
package app.dashboard;

import androidx.browser.customtabs.CustomTabsIntent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapter.PurchaseHistoryAdapter;
import app.analytics.FirebaseManager;
import app.binding.RecyclerLayoutBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.endpoints.ApiEndpoints;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.MainPresenter;

import com.quadevio.domain.bean.Prepago;
import com.quadevio.domain.bean.features.CardRechargePrepagoPortal;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class RechargeFragment extends BaseFragment {
  /**
   * Null outside the view lifecycle. loadPrepagoCard checks for null, but loadRecharges and
   * setupTitle need the binding to be set.
   */
  RecyclerLayoutBinding binding;

  @Inject MainPresenter session;
  @Inject FirebaseManager config;
  String userType;
  Prepago prepago;
  private List rechargeList = new ArrayList<>();
  private String rechargeMessageError;

  public RechargeFragment() {}

  /**
   * Fills the lista_de_pagos_realizados_por template with the recharges string and shows it as the
   * header title.
   */
  private void setupTitle() {
    String tipoCliente = getString(R.string.recharges);
    String titulo =
        String.format(getString(R.string.lista_de_pagos_realizados_por), tipoCliente);
    binding.header.titleText.setText(titulo);
  }

  /**
   * Hides the card for non-prepago users, for a missing prepago record, or when the config hides
   * it. Otherwise it shows the balance and picks the message and button style.
   */
  private void loadPrepagoCard() {
    if (binding == null) {
      return;
    }
    userType = session.getTipoCliente4();
    if (!userType.equalsIgnoreCase("prepago")) {
      binding.prepaidCard.container.setVisibility(View.GONE);
      return;
    }

    prepago = session.getPrepago();
    if (prepago == null) {
      binding.prepaidCard.container.setVisibility(View.GONE);
      return;
    }

    // The balance stays a string and is parsed with Double.parseDouble below, so a value that is
    // not numeric throws there.
    String currentBalance = prepago.getRecargaPrepago().getSaldoRecarga();
    String balanceDate = prepago.getRecargaPrepago().getFechaVencimiento();
    String balanceText = "S/ " + currentBalance;
    binding.prepaidCard.balanceAmount.setText(balanceText);
    Gson gson = new Gson();
    String cardJson = config.getString(FirebaseManager.RemoteConfigKey.MICLAROCARDRECHARGEPREPAGOPORTAL);
    CardRechargePrepagoPortal cardRechargePrepagoPortal =
        gson.fromJson(cardJson, CardRechargePrepagoPortal.class);
    if (cardRechargePrepagoPortal.isCardIsHidden()) {
      binding.prepaidCard.container.setVisibility(View.GONE);
      return;
    }
    binding.prepaidCard.container.setVisibility(View.VISIBLE);
    // The history button is hidden but keeps its layout space.
    binding.prepaidCard.historyButton.setVisibility(View.INVISIBLE);
    // A hidden recharge button keeps its space. A visible one records a transaction request on
    // click and then opens the portal.
    if (cardRechargePrepagoPortal.isBtnRechargeIsHidden()) {
      binding.prepaidCard.rechargeButton.setVisibility(View.INVISIBLE);
    } else {
      binding.prepaidCard.rechargeButton.setOnClickListener(
          view -> {
            String urlPortalRecargas = cardRechargePrepagoPortal.getUrlPortalRecargas();
            session.sendTransactionRequest(
                "Operación exitosa",
                "success",
                ApiEndpoints.Endpoint.PORTAL_RECARGAS.getCode(),
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "historial de recargas",
                "",
                "",
                urlPortalRecargas,
                false,
                "",
                "",
                "");
            openPortal(cardRechargePrepagoPortal.getUrlPortalRecargas());
          });
    }
    // A zero balance, such as "0.00", shows the empty-balance message. A nonzero balance shows the
    // past-due message in crimson when flagged, or else the expiry date.
    if (Double.parseDouble(currentBalance) == 0) {
      ViewUtils.setHtmlText(
          binding.prepaidCard.expirationMessage, cardRechargePrepagoPortal.getMessageBalance());
    } else {
      if (prepago.getRecargaPrepago().isFlagVencimiento()) {
        ViewUtils.setHtmlText(
            binding.prepaidCard.expirationMessage, cardRechargePrepagoPortal.getMessagePastBalance());
        ViewUtils.setTextColorRes(getContext(), binding.prepaidCard.balanceLabel, R.color.crimson);
        ViewUtils.setTextColorRes(getContext(), binding.prepaidCard.balanceAmount, R.color.crimson);
      } else {
        String messageOK = "Tu saldo vence el<br><b>" + balanceDate + "</b> ";
        ViewUtils.setHtmlText(binding.prepaidCard.expirationMessage, messageOK);
        // Balances above the configured threshold get the green recharge button
        if (Double.parseDouble(currentBalance)
            > cardRechargePrepagoPortal.getBalancePointBreak()) {
          // For example, a balance of 25.5 with a break point of 20 gets the green background and
          // text. A balance equal to the break point keeps the default style.
          binding
              .prepaidCard
              .rechargeButton
              .setBackground(
                  ResourcesCompat.getDrawable(getResources(), R.drawable.buttoncustom_green, null));
          ViewUtils.setTextColorRes(
              getContext(), binding.prepaidCard.rechargeButtonText, R.color.greenClaro);
        }
      }
    }
  }

  /**
   * Appends the number-list parameter, built from the shopping portal key, to the URL and opens
   * the result with ViewUtils.openBrowser. Failures are printed and swallowed.
   */
  public void openPortal(String urlPortal) {
    try {
      String userNumbers = session.getCredentials().getShoppingPortalKey();
      String urlPortalRecarga = urlPortal.concat(session.buildListNumParam(userNumbers));
      CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
      builder.setStartAnimations(requireContext(), R.anim.activity_fade_in, R.anim.abc_fade_out);
      builder.setExitAnimations(
          Objects.requireNonNull(getContext()),
          R.anim.activity_slide_down_in,
          R.anim.activity_slide_down_out);
      ViewUtils.openBrowser(urlPortalRecarga, getActivity());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Replaces the fragment's arguments with the given bundle and reads the list and error message
   * from it. A null bundle keeps the previous list and message.
   */
  public void loadRecharges(Bundle savedInstance) {
    try {
      loadPrepagoCard();
      this.setArguments(savedInstance);
      if (this.getArguments() != null) {
        rechargeList = this.getArguments().getParcelableArrayList("RECHARGE_LIST");
        rechargeMessageError = this.getArguments().getString("RECHARGE_MESSAGE_ERROR");
      }
      // A non-empty error message hides the list and shows the message as HTML under the header.
      // Otherwise the list gets the adapter and a vertical layout manager.
      if (!TextUtils.isEmpty(rechargeMessageError)) {
        binding.list.setVisibility(View.GONE);
        binding.header.contentLayout.setVisibility(View.VISIBLE);
        ViewUtils.setHtmlText(binding.header.subtitleText, rechargeMessageError);
      } else {
        binding.list.setAdapter(new PurchaseHistoryAdapter(rechargeList));
        LinearLayoutManager layoutManager =
            new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.list.setLayoutManager(layoutManager);
      }
      setupTitle();
    } catch (IllegalStateException ise) {
      // Only IllegalStateException is caught; the trace is printed and the remaining steps are
      // skipped.
      ise.printStackTrace();
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    binding = RecyclerLayoutBinding.inflate(inflater, container, false);

    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    binding = null;
  }

  @Override
  public void onDetach() {

    super.onDetach();
  }

  @Override
  protected void injectDependencies(AppComponent appComponent) {
    // Injects from the app component, then from an AppComponent2 built with the current activity
    // and new repository bindings.
    appComponent.inject(this);
    AppComponent2.builder()
        .appComponent(appComponent)
        .activityHolder(new ActivityHolder(getActivity()))
        .repositoryBindings(new RepositoryBindings())
        .build()
        .inject(this);
  }
}
