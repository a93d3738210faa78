/*
 * Builds the user profile screen. onCreateView reads the user from profilePresenter, picks the
 * full-session or limited binding, and shows a promo card from the banner preferences. It then
 * routes every control to onClick, which logs an analytics event before opening account deletion,
 * the password flow, the terms dialog, the privacy page or the name editor. A name edit goes to
 * namePresenter with a blocking spinner, and trackUserName or showError closes that spinner. The
 * screen also writes the static DefaultValues.version and consumes ViewUtils.pendingEditNameOpen.
 */
package app.dashboard;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import javax.inject.Inject;

import app.binding.DetailItemBinding;
import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.UserDataProvider;
import app.presenter.UserInfoPresenter;
import view.AnalyticsTracker;

import com.quadevio.domain.bean.BandejaNotificacion;
import com.quadevio.domain.bean.PostPago;
import com.quadevio.domain.bean.Prepago;
import com.quadevio.domain.bean.Usuario;
import com.quadevio.domain.bean.cambioplan.BannerMiClaro;
import com.quadevio.domain.bean.features.EliminarPerfil;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.CambiaContrasenaActivity;
import com.quadevio.miclaro.view.util.DefaultValues;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.android.material.snackbar.Snackbar;

import java.util.Iterator;
import java.util.List;

public class ProfileFragment extends BaseFragment implements AnalyticsTracker, View.OnClickListener {

    @Inject
    FirebaseManager screenConfig;
    @Inject
    UserDataProvider profilePresenter;
    @Inject
    UserInfoPresenter namePresenter;
    /**
     * user is set in onCreateView; the two plan fields are set only in bindLimitedProfile.
     */
    private Usuario user;
    private PostPago postPaidPlan;
    private Prepago prepaidPlan;
    /**
     * Created only when Save is pressed in the name dialog; trackUserName and showError dismiss
     * it.
     */
    ProgressDialog progressDialog;
    DetailItemBinding binding;

    /**
     * promoCode is assigned exactly once on every path, so the click lambda below can capture it.
     */
    private void showPromoCard() {
        String promoCode;
        binding.panelThree.setVisibility(View.GONE);
        // A missing preferences object or card list is treated the same as an empty list.
        List<BannerMiClaro.Card> cards = profilePresenter.getBannerPreferences() != null ? profilePresenter.getBannerPreferences().getCardList() : null;
        if (cards == null || cards.isEmpty()) {
            promoCode = "";
        } else {
            Iterator<BannerMiClaro.Card> iterator = cards.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    promoCode = "";
                    break;
                }
                BannerMiClaro.Card card = iterator.next();
                // The first card whose section matches the PERFIL name, ignoring case, wins.
                // panelThree then shows its title and message and keeps its promo code, and later
                // cards are not read.
                if (ViewUtils.isNotEmpty(card.getSeccion()) && card.getSeccion().equalsIgnoreCase(BandejaNotificacion.NotificationSection.PERFIL.getNotificationSectionName())) {
                    binding.panelThree.setVisibility(View.VISIBLE);
                    ViewUtils.setTextSafely(binding.emailText, card.getTitulo());
                    ViewUtils.setTextSafely(binding.phoneText, card.getMensaje());
                    promoCode = card.getCodigoPromocion();
                    break;
                }
            }
        }
        // With no matching card the code is empty, so a tap does nothing.
        binding.panelThree.setOnClickListener(view -> {
            if (ViewUtils.isNotEmpty(promoCode)) {
                screenConfig.logEvent(new EventParams.EventParamsBuilder().setEventName("perfil_click").setElement("conviertete full claro").build());
                openFragment(FullClaroFragment.newInstance(promoCode), FullClaroFragment.class.getSimpleName(), false);

            }
        });
    }

    private void bindFullSessionProfile() {
        namePresenter.setStateListener(this);
        binding.totalText.setText(user.getNombres());
        binding.statusText.setText(profilePresenter.getSessionToken());
        binding.noteText.setText(user.getEmail());
        // When isSessionActive is false, panelOne is hidden instead of showing the client version.
        if (profilePresenter.isSessionActive()) {
            binding.footerText.setText(profilePresenter.getClientVersion().isEmpty() ? "" : profilePresenter.getClientVersion());
        } else {
            binding.panelOne.setVisibility(View.GONE);
        }
        binding.panelTwo.setVisibility(View.VISIBLE);
        // The delete-account entry countText follows the remote EliminarPerfil object: it is
        // shown, with that object's title, only when isVisible is true.
        EliminarPerfil perfil = ViewUtils.getRemoteObject(screenConfig, FirebaseManager.RemoteConfigKey.MICLARO_SCREEN_PERFIL, EliminarPerfil.class);
        if (perfil.isVisible()) {
            binding.countText.setVisibility(View.VISIBLE);
            binding.countText.setText(perfil.getTitle());
        } else {
            binding.countText.setVisibility(View.GONE);
        }
    }

    /**
     * The plan data decides what is hidden. A prepaid user (tipoCliente PREPAGO, ignoring case,
     * with plan data) or else a postpaid plan with a user name gets that plan's user name on
     * screen and loses panelTwo and the edit entry titleText. panelOne stays only when the
     * claroclub flag reports an error. With neither plan, the defaults stay.
     */
    private void bindLimitedProfile() {
        namePresenter.setStateListener(this);
        postPaidPlan = profilePresenter.getPostpaidPlan();
        prepaidPlan = profilePresenter.getPrepaidPlan();
        binding.footerText.setText(profilePresenter.getClientVersion().isEmpty() ? "" : profilePresenter.getClientVersion());
        Usuario currentUser = user;
        // onCreateView calls this method only when isSesionFull is false, so from there this test
        // passes.
        if (currentUser != null && !currentUser.isSesionFull()) {
            if (prepaidPlan != null && prepaidPlan.getObtenerDatosPlan() != null && user.getTipoCliente().equalsIgnoreCase("PREPAGO")) {
                binding.panelTwo.setVisibility(View.GONE);
                binding.statusText.setText(prepaidPlan.getObtenerDatosPlan().getNombreUsuario());
                binding.titleText.setVisibility(View.GONE);
                if (!prepaidPlan.getClaroclub().isFlagError()) {
                    binding.panelOne.setVisibility(View.GONE);
                }
            } else {
                PostPago postPaid = postPaidPlan;
                if (postPaid != null && postPaid.getDetallePlanPostpago() != null && postPaidPlan.getDetallePlanPostpago().getNombreUsuario() != null) {
                    binding.panelTwo.setVisibility(View.GONE);
                    binding.statusText.setText(postPaidPlan.getDetallePlanPostpago().getNombreUsuario());
                    if (!postPaidPlan.getClaroclub().isFlagError()) {
                        binding.panelOne.setVisibility(View.GONE);
                    }
                    binding.titleText.setVisibility(View.GONE);
                }
            }
        }
        // The delete-account entry is never offered in a limited session.
        binding.countText.setVisibility(View.GONE);
    }

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    public void showMessage(String message) {
    }

    private void autoOpenEditName() {
        // performClick goes through onClick's textView case and opens the name dialog. It needs
        // the listeners in place, which is why onCreateView calls this last.
        if (ViewUtils.shouldAutoOpenEditName()) {
            binding.titleText.performClick();
        }
    }

    public void hideProgress() {
    }

    public void showProgress() {
    }

    @Override
    public void trackUserName(String message) {
        // Shows the saved name and closes the spinner opened by the Save button.
        binding.statusText.setText(message);
        progressDialog.dismiss();
    }

    @Override
    public void showError(String message) {
        progressDialog.dismiss();
        // The snackbar text is fixed; the message argument is not shown.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), "No pudimos guardar tu nombre. Vuelve a intentarlo mas tarde", Snackbar.LENGTH_LONG);
        TextView view = snackbar.getView().findViewById(R.id.snackbar_text);
        view.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        view.setGravity(Gravity.CENTER_HORIZONTAL);
        snackbar.show();
    }

    @Override
    public void identifyUser(String correo, String tipoDocumento, String nroDocumento) {
        Intent changePasswordIntent = new Intent(getContext(), CambiaContrasenaActivity.class);
        changePasswordIntent.putExtra("correo", correo);
        changePasswordIntent.putExtra("tipoDocumento", tipoDocumento);
        changePasswordIntent.putExtra("nroDocumento", nroDocumento);
        // The result for this activity returns to this fragment with request code 3214.
        startActivityForResult(changePasswordIntent, 3214);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.countText:
                screenConfig.logEvent(new EventParams.EventParamsBuilder().setEventName("perfil_click").setElement("eliminar cuenta").build());
                openFragment(DeleteAccountFragment.newInstance(), DeleteAccountFragment.class.getSimpleName(), true);
                return;
            case R.id.hintText:
                screenConfig.logEvent(new EventParams.EventParamsBuilder().setEventName("perfil_click").setElement("cambiar contrasena").build());
                profilePresenter.trackUser();
                return;
            case R.id.iconView:
                screenConfig.logEvent(new EventParams.EventParamsBuilder().setEventName("regresar_click").setElement("atras").build());
                // iconView acts as the back control, as its "atras" event shows.
                getFragmentManager().popBackStack();
                return;
            case R.id.overlayLayout:
                screenConfig.logEvent(new EventParams.EventParamsBuilder().setEventName("perfil_click").setElement("terminos y condiciones").build());
                String privacyNotice =   screenConfig.getString(FirebaseManager.RemoteConfigKey.MICLARO_PRIVACY_NOTICE);
                ViewUtils.showInfoDialog(getContext(), "Terminos y Condiciones", privacyNotice, "Listo", null);
                return;
            case R.id.subtitleText:
                screenConfig.logEvent(new EventParams.EventParamsBuilder().setEventName("perfil_click").setElement("politica de privacidad").build());
                try {
                    // If no app handles the VIEW intent, ActivityNotFoundException is caught and
                    // printed, and nothing opens.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://www.telecom.example/proteccion-datos/"));
                    startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
            // binding.titleText, whose id in fragment_profile is textView.
            case R.id.textView:
                screenConfig.logEvent(new EventParams.EventParamsBuilder().setEventName("perfil_click").setElement("editar").build());
                showEditNameDialog(new Dialog(getContext()));
                return;
            default:
                return;
        }
    }

    /**
     * replaceStack only chooses the slide animation. Every call replaces containerMain and adds a
     * back-stack entry under fragmentTag, and a null fragment does nothing. Any exception from the
     * transaction is swallowed, leaving the current screen in place.
     */
    public void openFragment(Fragment fragment, String fragmentTag, boolean replaceStack) {
        if (fragment != null) {
            try {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                if (replaceStack) {
                    transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                transaction.replace(R.id.containerMain, fragment);
                transaction.addToBackStack(fragmentTag);
                transaction.commit();
            } catch (Exception ignored) {
            }
        }
    }

    public void showEditNameDialog(Dialog dialog) {
        String currentNombre = binding.statusText.getText().toString();
        dialog.setContentView(R.layout.dialog_cambia_nombre);
        // A fully transparent window, so only the layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        dialog.getWindow().setAttributes(layoutParams);
        EditText etNombre = dialog.findViewById(R.id.etNombre);
        Button saveBtn = dialog.findViewById(R.id.saveBtn);
        // Save starts disabled and grey until onTextChanged sees a different non-blank name.
        saveBtn.setEnabled(false);
        saveBtn.setBackgroundResource(R.drawable.background_boton_gris);
        saveBtn.setTextColor(ViewUtils.getColor(getContext(), R.color.colorWhite));
        LinearLayout cancelBtn = dialog.findViewById(R.id.cancelBtn);
        // The name is set before the filter and watcher are attached, so this opening text is
        // neither filtered nor trimmed.
        etNombre.setText(currentNombre);
        final String previousValue = etNombre.getText().toString();
        if (etNombre.getText().length() == 0) {
            saveBtn.setEnabled(false);
        }
        final String[] INAPPROPRIATEWORDS = {"aaa", "bbb", "ccc"};
        // Each inserted chunk is kept only if all of it is letters, spaces or the listed Spanish
        // letters; otherwise the whole chunk is dropped, so pasting Ana1 inserts nothing.
        etNombre.setFilters(new InputFilter[]{(charSequence, start, end, spanned, dStart, dEnd) -> {
            if (charSequence.equals("") || charSequence.toString().matches("[a-zA-Z áéíóúüÁÉÍÓÚÜñÑ]+")) {
                return charSequence;
            }
            return "";
        }});
        etNombre.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    String nombre = charSequence.toString().trim();
                    // Blank or unchanged text disables Save. For example, a name opened as Ana
                    // enables Save when typed to Anas and disables it again when deleted back to
                    // Ana.
                    if (nombre.equals("") || nombre.equals(previousValue)) {
                        saveBtn.setEnabled(false);
                        saveBtn.setBackgroundResource(R.drawable.background_boton_gris);
                        saveBtn.setTextColor(ViewUtils.getColor(getContext(), R.color.colorWhite));
                        return;
                    }
                    saveBtn.setEnabled(true);
                    saveBtn.setBackgroundResource(R.drawable.boton_claro);
                    saveBtn.setTextColor(ViewUtils.getColor(getContext(), R.color.colorBackground));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Strips spaces, drops blocked words and caps the name at 16 characters
            @Override
            public void afterTextChanged(Editable editable) {
                int i = 0;
                Spannable text = editable;
                int longitud = text.toString().length();
                // setText fires this watcher again on the space-free text, and the return leaves
                // the rest to that call; for example, Ana Maria becomes AnaMaria. Because of this,
                // the split below only ever yields one word.
                if (etNombre.getText().toString().contains(" ")) {
                    etNombre.setText(etNombre.getText().toString().replaceAll(" ", ""));
                    etNombre.setSelection(etNombre.getText().length());
                    return;
                }
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                String[] palabras = {};
                boolean valido = false;
                if (text.toString().length() > 0) {
                    palabras = text.toString().split(" ");
                    boolean blockedWordFound = false;
                    // For each word, the inner loop walks the blocked list. A case-insensitive
                    // match sets blockedWordFound; reaching the last entry without a match marks
                    // the word valid and appends it to ssb with a trailing space.
                    for (int j = 0; j < palabras.length; j++) {
                        while (true) {
                            if (i >= INAPPROPRIATEWORDS.length) {
                                break;
                            } else if (INAPPROPRIATEWORDS[i].equalsIgnoreCase(palabras[j])) {
                                valido = false;
                                blockedWordFound = true;
                                break;
                            } else {
                                if (i == INAPPROPRIATEWORDS.length - 1) {
                                    valido = true;
                                    break;
                                } else {
                                    i++;
                                    valido = true;
                                }
                            }
                        }
                        if (valido) {
                            ssb.append(palabras[j] + " ");
                        }
                        i = 0;
                    }
                    // From here valido means a blocked word was found, so the replacement below
                    // only happens then. Typing AAA leaves ssb empty and clears the field.
                    valido = blockedWordFound;
                }
                // Text over 16 characters is cut to its first 16. Changing the Editable runs this
                // watcher again on the shortened text.
                if (longitud > 16) {
                    String recortado = text.toString().substring(0, 16);
                    editable.clear();
                    editable.append(recortado);
                }
                if (valido) {
                    editable.clear();
                    editable.append(ssb);
                }
            }
        });
        cancelBtn.setOnClickListener(view -> dialog.dismiss());
        saveBtn.setOnClickListener(view -> {
            // The trimmed name goes to namePresenter. The non-cancellable spinner stays until
            // trackUserName or showError dismisses it.
            namePresenter.changeUserName(etNombre.getText().toString().trim());
            dialog.dismiss();
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage("Actualizando nombre...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        });
        dialog.show();
        // Simulates a tap so the field gets focus and the keyboard opens
        new Handler().postDelayed(() -> {
            // A down and an up, both at (0,0), make a tap at the
            // field's top-left corner.
            etNombre.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0.0f, 0.0f, 0));
            etNombre.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0.0f, 0.0f, 0));
            // The caret goes to the end of a name under 16 characters, otherwise to position 16,
            // which never exceeds the text length.
            etNombre.setSelection(currentNombre.length() < 16 ? currentNombre.length() : 16);
        },200);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DetailItemBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();

        screenConfig.logScreenView("mi perfil");
        profilePresenter.setAnalyticsTracker(this);
        user = profilePresenter.getUser();
        // user must be non-null here, since isSesionFull is called on it directly.
        if (user.isSesionFull()) {
            bindFullSessionProfile();
        } else {
            bindLimitedProfile();
        }
        // showPromoCard must run before the performClick below, since it sets panelThree's
        // listener.
        showPromoCard();
        // The static flag is consumed once. panelThree is clicked, which opens FullClaroFragment
        // only if a promo code was found, and version becomes 1; otherwise version is 2.
        if (ViewUtils.pendingEditNameOpen) {
            binding.panelThree.performClick();
            DefaultValues.version = "1";
            ViewUtils.pendingEditNameOpen = false;
        } else {
            DefaultValues.version = "2";
        }
        binding.hintText.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);
        binding.overlayLayout.setOnClickListener(this);
        binding.iconView.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.countText.setOnClickListener(this);
        autoOpenEditName();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view hierarchy; methods that use binding then need a
        // new onCreateView.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        // Two components inject in turn: the app-wide one, then an AppComponent2 built from it
        // with the current activity. Any field both supply keeps the second value.
        appComponent.inject(this);
        AppComponent2.builder()
                .appComponent(appComponent)
                .activityHolder(new ActivityHolder(this.getActivity()))
                .repositoryBindings(new RepositoryBindings())
                .build()
                .inject(this);
    }
}
