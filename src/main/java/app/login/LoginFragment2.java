/*
 * Lets the user enter a phone number, enables the continue button only when the prefix and length
 * fit, and sends the number to the SMS presenter. onCreateView inflates the binding, attaches the
 * presenter, builds the progress dialog, disables the button and wires the listeners, then tells
 * the host activity that the view exists. The presenter answers through the LoginView2 callbacks
 * to show loading, show errors or open the next screen. onDestroyView clears the binding,
 * presenter and dialog, so most later callbacks return early on the null binding. The
 * package-private tracker, navigator and presenter fields let LoginFragmentInjector assign them.
 */
package app.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.quadevio.domain.bean.Usuario;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.activity.LoginActivity;
import com.quadevio.miclaro.view.activity.LoginNumeroSegundoPasoActivity;
import com.quadevio.miclaro.view.activity.RegistraUsuarioActivity;
import com.quadevio.miclaro.view.util.ViewUtils;

import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.binding.LoginBinding2;
import app.dashboard.BaseFragment;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.MainPresenter;
import app.presenter.SmsPresenter;
import view.HostContract;
import view.LoginView2;

public class LoginFragment2 extends BaseFragment implements LoginView2 {
    LoginBinding2 binding;
    ProgressDialog progressDialog;

    HostContract listener;
    Context context;

    SmsPresenter presenter;

    FirebaseManager tracker;

    MainPresenter navigator;

    /**
     * Reduces the entered number to nine digits: a 9-character string is returned unchanged, and
     * any other is cut to characters 2 through 10, so "51987654321" becomes "987654321". A string
     * shorter than 11 characters that is not 9 long makes substring throw, which the click handler
     * catches.
     */
    private String formatPhone(String phone) {
        if (phone.length() == 9) {
            return phone;
        } else {
            return phone.substring(2, 11);
        }
    }

    /**
     * Wires the continue button, the text watcher, the keyboard action and the title tap; with no
     * binding none of them is attached.
     */
    private void setupListeners() {
        if (binding == null) return;
        setupContinueButton();
        // Agregar TextWatcher al input field para manejar los cambios en el texto
        binding.inputField.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // no-op
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The binding is nulled in onDestroyView, so a text change that arrives after that
                // point does nothing.
                if (binding == null) return;
                try {
                    // Obtener el número ingresado
                    String phoneNumber = binding.inputField.getText().toString().trim();
                    // Empty input disables the button.
                    if (phoneNumber.length() > 0) {
                        // Obtener los primeros 2 dígitos desde el inicio hasta el segundo dígito:
                        String firstTwoDigits = binding.inputField.getText().toString().trim().substring(0, Math.min(2, phoneNumber.length()));

                        // Up to the first two characters are parsed, so "5" gives 5 and "51" gives
                        // 51; a non-digit throws here, and the catch below leaves the button as it
                        // was.
                        int numericValue = Integer.parseInt(firstTwoDigits);
                        String firstDigit = binding.inputField.getText().toString().trim().substring(0, 1);

                        int firstOneDigit = Integer.parseInt(firstDigit);

                        // Verificar el prefijo del número (9, 51 u otro)
                        if (firstOneDigit == 9) {
                            // Si empieza con 9, establecer el límite de caracteres a 9
                            binding.inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});

                            // Verificar si el número tiene exactamente 9 caracteres
                            if (binding.inputField.getText().length() == 9) {
                                // Si tiene 9 caracteres, deshabilitar el mensaje de error y habilitar el botón
                                binding.inputLayout.setErrorEnabled(false);
                                binding.inputLayout.setHintTextAppearance(R.style.LoginInputBaseTextAppearance);
                                binding.submitButton.setTextColor(ViewUtils.getColor(getContext(), R.color.material_blue_button));
                                binding.submitButton.setBackgroundResource(R.drawable.quadevio_button_ripple_blue);
                                // The button is enabled only at exactly 9 characters; for example
                                // "987654321" enables it and "98765432" does not.
                                binding.submitButton.setEnabled(true);

                            } else {
                                // Si no tiene 9 caracteres, ocultar el mensaje de error y deshabilitar el botón
                                binding.inputLayout.setErrorEnabled(false);
                                binding.inputLayout.setErrorTextAppearance(R.style.LoginInputBaseTextAppearance);
                                binding.inputLayout.setHintTextAppearance(R.style.LoginInputBaseTextAppearance);
                                binding.submitButton.setBackgroundResource(R.drawable.quadevio_button_blue_disabled_ripple);
                                binding.submitButton.setEnabled(false);
                                binding.submitButton.setTextColor(ViewUtils.getColor(getContext(), R.color.material_grey_text));
                                // Hiding the footer clears any server error message still shown
                                // from an earlier failed attempt.
                                binding.footerText.setVisibility(View.GONE);

                            }
                        } else if (numericValue == 51) {
                            // Si empieza con 51, establecer el límite de caracteres a 11
                            binding.inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

                            // Verificar si el número tiene exactamente 11 caracteres
                            if (binding.inputField.getText().length() == 11) {
                                // Si tiene 11 caracteres, habilitar el botón y deshabilitar el mensaje de error
                                binding.inputLayout.setErrorEnabled(false);
                                binding.inputLayout.setHintTextAppearance(R.style.LoginInputBaseTextAppearance);
                                // Enabling at exactly 11 characters lets formatPhone drop the
                                // first two and still get nine digits.
                                binding.submitButton.setEnabled(true);
                                binding.submitButton.setTextColor(ViewUtils.getColor(getContext(), R.color.material_blue_button));
                                binding.submitButton.setBackgroundResource(R.drawable.quadevio_button_ripple_blue);
                            } else {
                                // Si no tiene 11 caracteres, ocultar el mensaje de error y deshabilitar el botón
                                binding.inputLayout.setErrorEnabled(false);
                                binding.inputLayout.setErrorTextAppearance(R.style.LoginInputBaseTextAppearance);
                                binding.inputLayout.setHintTextAppearance(R.style.LoginInputBaseTextAppearance);
                                binding.submitButton.setTextColor(ViewUtils.getColor(getContext(), R.color.material_grey_text));
                                binding.submitButton.setBackgroundResource(R.drawable.quadevio_button_blue_disabled_ripple);
                                binding.submitButton.setEnabled(false);
                                binding.footerText.setVisibility(View.GONE);
                            }
                        } else {
                            // Si no es un número válido, ocultar el mensaje de error y deshabilitar el botón
                            binding.inputLayout.setErrorEnabled(false);
                            binding.inputLayout.setErrorTextAppearance(R.style.LoginInputBaseTextAppearance);
                            binding.inputLayout.setHintTextAppearance(R.style.LoginInputBaseTextAppearance);
                            binding.submitButton.setBackgroundResource(R.drawable.quadevio_button_blue_disabled_ripple);
                            binding.submitButton.setEnabled(false);
                            binding.footerText.setVisibility(View.GONE);
                        }
                    } else {
                        // Empty input takes this branch, which only greys out and disables the
                        // button.
                        binding.submitButton.setBackgroundResource(R.drawable.quadevio_button_blue_disabled_ripple);
                        binding.submitButton.setEnabled(false);
                        binding.submitButton.setTextColor(ViewUtils.getColor(getContext(), R.color.material_grey_text));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    final String err = e.getMessage();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // no-op
            }
        });

        // Sends the keyboard's Next action through the same submit handler as a tap on the button,
        // only while the button is enabled.
        binding.inputField.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                // The Next key submits only while the button is enabled, so it never bypasses the
                // length check. Returning true marks the action as handled even when nothing is
                // submitted, which stops the keyboard from moving focus.
                if (binding.submitButton.isEnabled()) binding.submitButton.performClick();
                return true;
            }
            return false;
        });
        // Agregar OnClickListener al botón de registro y manejar el caso null
        binding.titleText.setOnClickListener(v -> {
            if (binding == null) return;

            // Uses the same event name as the continue button, with the element value telling the
            // two taps apart.
            tracker.logEvent(new EventParams
                    .EventParamsBuilder()
                    .setEventName("inicio_sesion_click")
                    .setElement("registrarme")
                    .build());
            Intent intent = new Intent(getContext(), RegistraUsuarioActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Called before the listeners are wired, so the button starts disabled until the watcher sees
     * a valid number.
     */
    private void disableContinueButton() {
        binding.submitButton.setEnabled(false);
    }

    /**
     * Registers this fragment as the presenter's view so its callbacks reach the methods below;
     * the presenter must already be injected, or this throws a NullPointerException.
     */
    private void attachPresenter() {
        presenter.attachView(this);
    }

    public static LoginFragment2 newInstance() {
        return new LoginFragment2();
    }

    /**
     * On tap, hides the keyboard, logs the click, reduces the number to nine digits and submits
     * it; the outcome comes back through showLoading, showSmsError, navigateToHome and the other
     * callbacks.
     */
    public void setupContinueButton() {
        if (binding == null) return;
        View.OnClickListener listener = v -> {
            hideKeyboard();
            try {
                tracker.logEvent(new EventParams
                        .EventParamsBuilder()
                        .setEventName("inicio_sesion_click")
                        .setElement("continuar")
                        .build());
                String phoneNumber = binding.inputField.getText().toString().trim();
                phoneNumber = formatPhone(phoneNumber);
                presenter.submitSmsCode(phoneNumber);
            } catch (Exception exception) {
                // Any failure in logging, formatting or submitting closes the loading dialog so
                // the screen does not stay blocked.
                progressDialog.dismiss();
            }
        };
        binding.submitButton.setOnClickListener(listener);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Find the currently focused view to retrieve its window token
        View focusedView = getActivity().getCurrentFocus();
        if (focusedView == null) {
            // With no focused view, a new unattached view is used so that getWindowToken can still
            // be called.
            focusedView = new View(context);
        }
        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }

    @Override
    public void showLoading() {
        // progressDialog is null after onDestroyView, so a late presenter callback does nothing.
        if (progressDialog != null) progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    public void showError(String message) {
        showSmsError(message);
    }

    @Override
    public void showUpdateDialog(String phoneNumber, String token, String userId, boolean isFromFingerprint) {
        if (listener != null) listener.onHostNavigate(phoneNumber, token, userId, isFromFingerprint);
    }

    /**
     * Logs a success event, then opens LoginActivity and finishes the current activity so back
     * navigation does not return here.
     */
    public void onLoginSuccess() {
        if (binding == null || getContext() == null) return;
        tracker.logEventDetails(new EventParams.EventParamsBuilder()
                .setEventName("inicio_sesion")
                .setState("success")
                .build());

        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void showSmsError(String codigoError) {
        if (binding == null) return;
        // Code "2" shows the dedicated login error string, and any other code shows a generic
        // message; both switch the input to the error text style.
        if (codigoError.equals("2")) {
            binding.footerText.setText(R.string.login_error_message);
            binding.footerText.setVisibility(View.VISIBLE);
            binding.inputLayout.setErrorTextAppearance(R.style.LoginInputTextAppearance);
            binding.inputLayout.setHintTextAppearance(R.style.LoginInputTextAppearance);
        } else {
            binding.footerText.setText("Ocurrió un inconveniente");
            binding.footerText.setVisibility(View.VISIBLE);
            binding.inputLayout.setErrorTextAppearance(R.style.LoginInputTextAppearance);
            binding.inputLayout.setHintTextAppearance(R.style.LoginInputTextAppearance);
        }

        // The logged error name is the footer text just shown, so analytics records the same
        // message the user saw.
        tracker.logEventDetails(new EventParams.EventParamsBuilder()
                .setEventName("inicio_sesion")
                .setState("failure")
                .setErrorName(binding.footerText.getText().toString())
                .build());
        // Closes the loading dialog opened for the submit that failed.
        progressDialog.dismiss();

    }

    @Override
    public void navigateToHome(Usuario usuario) {
        if (binding == null || getContext() == null) return;
        // Opens the second login step with the user passed as an extra; this activity is not
        // finished, so back returns to this screen.
        Intent intent = new Intent(getContext(), LoginNumeroSegundoPasoActivity.class);
        intent.putExtra("usuario", usuario);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
    }

    public void onNavigateBack() {
        if (listener != null) listener.onNavigateBack();
    }

    @Override
    public void showNoData() {
        // A response with no data is handed to the host as a retry request.
        if (listener != null) listener.onRetryRequested();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LoginBinding2.inflate(inflater, container, false);
        LinearLayout rootView = binding.getRootView();
        // Throws ClassCastException if the host activity does not implement HostContract.
        listener = (HostContract) getActivity();
        context = getContext();
        attachPresenter();
        progressDialog = new ProgressDialog(getContext());
        setupProgressDialog(progressDialog);
        disableContinueButton();
        // Runs after the button is disabled and the dialog is built, because the listeners read
        // both.
        setupListeners();
        // The host is notified only once the view is fully set up.
        listener.onFragmentViewCreated();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (progressDialog != null) progressDialog.dismiss();
        progressDialog = null;
        presenter = null;
        binding = null; // Limpiar referencia al binding
    }

    /**
     * Injects in two passes: first the app component, then an AppComponent2 built on it with the
     * current activity and repository bindings. Any field that both components provide ends with
     * the value set by the second pass.
     */
    @Override
    protected void injectDependencies(AppComponent appComponent) {
        appComponent.inject(this);
        AppComponent2.builder()
                .appComponent(appComponent)
                .activityHolder(new ActivityHolder(getActivity()))
                .repositoryBindings(new RepositoryBindings())
                .build()
                .inject(this);
    }
}
