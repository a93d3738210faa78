/*
 * Shows the payments screen: a two-tab pager over receipt history, a total-debt header, and a
 * digital receipt button that opens a web portal for a logged-in user. onCreateView inflates the
 * binding, attaches this fragment as the presenter's view, starts presenter.reload and wires the
 * receipt button. The presenter then calls back displayHistory, showLoading, hideLoading or the
 * error methods. displayHistory saves the history through the presenter and builds the pager and
 * header in bindHistory. All these callbacks share the binding, so each method that touches views
 * returns early once onDestroyView has set it to null.
 */
package app.dashboard;

import io.reactivex.Completable;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.ui.adapter.PaymentsPagerAdapter;
import app.analytics.FirebaseManager;
import app.banner.LoginPromptDialog;
import app.binding.FragmentPaymentsBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.endpoints.ApiEndpoints;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.MainPresenter;
import app.presenter.ReceiptHistoryPresenter;

import com.quadevio.data.util.AppUtils;
import com.quadevio.domain.bean.ReciboDigital;
import com.quadevio.domain.bean.RecibosHistoria;
import com.quadevio.domain.bean.Sucursal;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.domain.bean.features.ClaroWebOsiptel;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.LoginActivity;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.gson.Gson;


import view.ActivityCallbacks;
import view.BaseView;
import view.PaymentViewListener;

import java.util.List;

import javax.inject.Inject;

public class PaymentsFragment extends BaseFragment
    implements PaymentViewListener, BaseView {
  /**
   * Static one-shot flag shared across instances: any value other than -1 makes the next
   * bindHistory open the second tab, then resets the flag to -1.
   */
  static int pendingTabSelection = -1;
  /**
   * Static, so a later loginRedirect call from any instance sees a prompt that is already added
   * and does not show a second one.
   */
  public static LoginPromptDialog loadingDialog;
  final int receiptsTab = 0;
  final int debtTab = 1;
  /**
   * Filled by injectDependencies. config is read for remote config strings and screen logging, and
   * session supplies the user, branches, credentials and request helpers.
   */
  @Inject FirebaseManager config;
  @Inject MainPresenter session;
  @Inject ReceiptHistoryPresenter presenter;
  /**
   * Replaced by session.refreshUser in bindHistory and again on each receipt button click.
   */
  Usuario usuario = new Usuario();
  ProgressDialog progressDialog;
  FragmentPaymentsBinding binding;
  /**
   * The host activity, cast in onCreateView. The error paths show ErrorFragment2 through it only
   * when it is non-null.
   */
  ActivityCallbacks navigationHost;
  PaymentsPagerAdapter pagerAdapter;
  Dialog dialog;
  /**
   * Captured in onAttach and used to build the Dialog in bindHistory.
   */
  private Context context;

  public PaymentsFragment() {}

  /**
   * Static bridge that the receipt button's anonymous listener uses to show the login prompt on a
   * given fragment.
   */
  static void requestLogin(PaymentsFragment fragment) {
    fragment.loginRedirect();
  }

  /**
   * Runs presenter.reload inside Completable.fromAction. With no scheduler given, subscribe
   * executes the action on the calling thread, which is the main thread when called from
   * onCreateView.
   */
  private void loadPaymentsAsync() {
    Completable.fromAction(() -> presenter.reload()).subscribe();
  }

  /**
   * Builds the pager and debt header from a loaded history, and does nothing once the view is
   * gone. Each call creates a new adapter and attaches a new page listener.
   */
  private void bindHistory(RecibosHistoria recibosHistoria) {
    if (binding == null) {
      return;
    }

    usuario = session.refreshUser();
    dialog = new Dialog(context);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    pagerAdapter = new PaymentsPagerAdapter(getChildFragmentManager());
    binding.viewPager.setAdapter(pagerAdapter);
    binding
        .viewPager
        .addOnPageChangeListener(
            new ViewPager.OnPageChangeListener() {
              @Override
              public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
              }

              @Override
              public void onPageSelected(int position) {

                boolean isPendingTab = (pagerAdapter.getItem(position) instanceof PendingPaymentsFragment);
                boolean isPaidTab = (pagerAdapter.getItem(position) instanceof DebtFragment);
              }

              @Override
              public void onPageScrollStateChanged(int state) {
              }
            });

    // A pending request selects the second tab (index 1) and clears the flag, so later loads fall
    // back to tab 0.
    if (pendingTabSelection != -1) {
      binding.tabLayout.setViewPager(binding.viewPager);
      binding.tabLayout.setCurrentTab(1);
      pendingTabSelection = -1;
    } else {
      binding.tabLayout.setViewPager(binding.viewPager);
      binding.tabLayout.setCurrentTab(0);
    }

    // Sets both tab titles in the bold font through applyTypeface.
    applyTypeface(binding.tabLayout.getTitleView(0));
    applyTypeface(binding.tabLayout.getTitleView(1));
    binding.debtLabel.setText("Deuda total");
    binding.currencyLabel.setText("S/");
    // The amount follows a leading space next to the separate currency label. For example, an
    // amount of 120.5 gives the text " 120.5".
    binding.debtAmount.setText(" " + recibosHistoria.getDeudaTotal().getMonto());
    binding.debtDescription.setText("Documentos\npendientes de pago\nmóviles y hogar.");
    binding.receiptButton.setImageDrawable(
        ViewUtils.getDrawable(getContext(), R.drawable.sombra));
    binding.debtContainer.setVisibility(View.VISIBLE);
    binding.headerBackground.setBackground(
        ViewUtils.getDrawable(getContext(), R.drawable.ic_shadow_violet));
  }

  public static PaymentsFragment newInstance() {
    return new PaymentsFragment();
  }

  /**
   * Runs before loadPaymentsAsync in onCreateView, so this fragment is attached as the view before
   * the reload starts.
   */
  private void initPresenter() {
    presenter.attachView(this);
  }

  /**
   * Parses the digital receipt settings from a remote config JSON string with Gson. It then hides
   * the button for some settings or client segments and sets the click handler that builds the
   * portal URLs.
   */
  private void setupDigitalReceipt() {
    if (binding == null) {
      return;
    }

    Gson gson = new Gson();
    final ReciboDigital reciboDigital =
        gson.fromJson(
            config.getString(FirebaseManager.RemoteConfigKey.MICLARORECIBODIGITAL),
            ReciboDigital.class);
    // Hides the button when the config marks it not visible, or when the user's segment matches
    // negocios, mayores or empresas, ignoring case.
    if (!reciboDigital.isVisible()
        || session
            .refreshUser()
            .getSegmentoCliente()
            .equalsIgnoreCase("negocios")
        || session.refreshUser().getSegmentoCliente().equalsIgnoreCase("mayores")
        || session
            .refreshUser()
            .getSegmentoCliente()
            .equalsIgnoreCase("empresas")) {
      binding.receiptButton.setVisibility(View.GONE);
    }
    binding
        .receiptButton
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                // Reloads the user on each click, so the full-session check reflects the current
                // login state.
                usuario = session.refreshUser();
                ClaroWebOsiptel claroWebOsiptel =
                    ViewUtils.getClaroWebOsiptel(usuario.getSegmentoCliente(), config);
                // A user without a full session gets the login prompt instead. A full session goes
                // on only when at least one branch exists and the portal settings were found.
                if (usuario.isSesionFull()) {
                  if (session.getSucursales() != null && !session.getSucursales().isEmpty() && claroWebOsiptel != null) {
                    // Only the first branch is used.
                    Sucursal sucursal = (Sucursal) session.getSucursales().get(0);
                    String prodType = "";
                    String msisdn = "";
                    String coId = "";
                    String baseParams = "";
                    // A movil branch sends product type 1 and its number prefixed with 51, so
                    // number N becomes 51N. A hogar branch sends type 3 and its coId. Any other
                    // type leaves all three values empty.
                    if (sucursal.getTipo().equals("movil")) {
                      prodType = "1";
                      msisdn = "51" + sucursal.getNumero();
                    } else if (sucursal.getTipo().equals("hogar")) {
                      prodType = "3";
                      coId = sucursal.getCoId();
                    }
                    // Session parameters for the web portal, encrypted into a token
                    baseParams =
                        "userId,"
                            + usuario.getEmail()
                            + "|"
                            + "canal,1"
                            + "|"
                            + "tipoDocumento,"
                            + usuario.getTipoDocumento()
                            + "|"
                            + "numeroDocumento,"
                            + usuario.getNumDocumento()
                            + "|"
                            + "tipoProducto,"
                            + prodType
                            + "|"
                            + "msisdn,"
                            + msisdn
                            + "|"
                            + "coId,"
                            + coId
                            + "|"
                            + reciboDigital.getOpcionWeb();

                    // Key and salt come from remote config and feed ViewUtils.encrypt. The
                    // resulting token is appended to both portal URLs below.
                    String sharedKey = config.getString(FirebaseManager.RemoteConfigKey.MICLAROWEBSECRETKEY);
                    String sharedSalt = config.getString(FirebaseManager.RemoteConfigKey.MICLAROWEBSECRETSALT);
                    String claroEncryptedToken = ViewUtils.encrypt(baseParams, sharedKey, sharedSalt);
                    String encryptionKey = session.getCredentials().getShoppingPortalKey();
                    // The token is appended to the additional-services URL and every newline is
                    // removed before the result is DES-encrypted with the shopping portal key.
                    String targetPortal = (claroWebOsiptel.getFija().getAditionalServices().getUrl()).concat(claroEncryptedToken).replaceAll("\\n", "");

                    try {
                      // The DES-encrypted URL goes only into the transaction record. The web view
                      // opens the call-register URL with the plain token appended.
                      String encryptedUrlClaroweb = session.encryptDes(targetPortal, encryptionKey);
                      session.sendTransactionRequest(
                          "Operación exitosa",
                          "success",
                          ApiEndpoints.Endpoint.MI_CLARO_COM_PE.getCode(),
                          "",
                          "",
                          "",
                          "",
                          "",
                          "",
                          "1",
                          "Historial Transacciones",
                          "",
                          "",
                          encryptedUrlClaroweb,
                          false,
                          "",
                          "",
                          "");
                      ViewUtils.openWebView(
                          getActivity(),
                          (claroWebOsiptel.getPrepago().getCallRegister().getUrl())
                              .concat(claroEncryptedToken),
                          "Historial de transacciones",
                          "",
                          false);
                    } catch (Exception exception) {
                      // Any failure in encryption, in the request or in opening the web view is
                      // printed, and the click does nothing further.
                      exception.printStackTrace();
                    }
                  }
                } else {
                  requestLogin(PaymentsFragment.this);
                }
              }
            });
  }

  /**
   * Shows a non-cancelable login prompt set up for web-lite login, with the receipt message,
   * callbacks turned off and an empty section.
   */
  private void loginRedirect() {
    Bundle args = new Bundle();
    args.putBoolean("withCallbacks", false);
    args.putString("section", "");
    args.putString("message", getResources().getString(R.string.log_in_to_access_recipe));
    args.putString("loginType", LoginActivity.LoginType.LOGIN_WEB_LITE.getName());
    // Creates and shows a new prompt only when none exists or the stored one is no longer added,
    // so repeated clicks show a single prompt.
    if (loadingDialog == null || !loadingDialog.isAdded()) {
      loadingDialog = LoginPromptDialog.newInstance();
      loadingDialog.setArguments(args);
      loadingDialog.setCancelable(false);
      loadingDialog.show(requireActivity().getSupportFragmentManager(), "slideshow");
    }
  }

  /**
   * Wraps the view's current text in a TypefaceSpan over its full length, using the family of
   * ViewUtils.FONTS[3], and sets it back. The characters stay the same; only the typeface changes.
   */
  public void applyTypeface(TextView textView) {
    SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
    SpannableString stringRegular = new SpannableString(textView.getText());
    com.quadevio.miclaro.view.util.ViewUtils.FontStyle fontBold =
        ViewUtils.FONTS[3];
    stringRegular.setSpan(
        new TypefaceSpan(fontBold.getFamily()), 0, stringRegular.length(), 0);
    stringBuilder.append(stringRegular);
    textView.setText(stringBuilder);
  }

  @Override
  public void showNoHistory() {}

  @Override
  public void showCards(List list) {}

  @Override
  public void showTotal(double total) {}

  @Override
  public void displayHistory(RecibosHistoria recibosHistoria) {
    // Any exception while saving or binding replaces the screen with the payments error fragment,
    // when a host is known.
    ErrorFragment2 errorFragment = ErrorFragment2.newInstance("Pagos");
    try {
      if (presenter != null) {
        presenter.saveHistory(recibosHistoria);
      }
      bindHistory(recibosHistoria);
    } catch (Exception exception) {
      if (navigationHost != null) {
        navigationHost.showFragment(errorFragment);
      }
    }
  }

  @Override
  public void showNoCards() {}

  @Override
  public void showErrorMessage(String message) {

    // Does nothing after the view is destroyed. Otherwise it dismisses the spinner, shows the
    // error fragment and marks the session as not full through AppUtils.
    if (binding == null) {
      return;
    }

    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    ErrorFragment2 errorFragment = ErrorFragment2.newInstance("Pagos");
    if (navigationHost != null) {
      navigationHost.showFragment(errorFragment);
    }
    AppUtils.setFullSession(false);
  }

  @Override
  public void showError(String message) {
    showErrorMessage(message);
  }

  @Override
  public void hideLoading() {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
  }

  @Override
  public void showLoading() {
    // The dialog is created once and reused on later calls. Exceptions from building or showing it
    // are printed and ignored.
    try {
      if (progressDialog == null) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Cargando Pagos...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
      }
      progressDialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwards the result only to the pending-payments page, and only when it is the current page.
    // Other pages and a missing adapter are skipped.
    if (binding == null) {
      return;
    }
    try {
      if (pagerAdapter != null) {
        if (pagerAdapter.getItem(binding.viewPager.getCurrentItem()) instanceof PendingPaymentsFragment) {
          pagerAdapter
              .getFragment(binding.viewPager.getCurrentItem())
              .onActivityResult(requestCode, resultCode, data);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentPaymentsBinding.inflate(inflater, container, false);
    navigationHost = (ActivityCallbacks) getActivity();
    config.logScreenView("pagos");
    initPresenter();
    loadPaymentsAsync();
    setupDigitalReceipt();
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The presenter is released here and again in onDestroy.
    presenter.release();
    binding = null;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.release();
    binding = null;
  }

  @Override
  protected void injectDependencies(AppComponent appComponent) {
    // Injects from the app component, then again from an AppComponent2 built with the current
    // activity and new repository bindings.
    appComponent.inject(this);
    AppComponent2.builder()
        .appComponent(appComponent)
        .activityHolder(new ActivityHolder(getActivity()))
        .repositoryBindings(new RepositoryBindings())
        .build()
        .inject(this);
  }
}
