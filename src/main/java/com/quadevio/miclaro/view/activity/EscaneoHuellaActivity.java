/*
 * Lets the user pick one of two fingerprint codes, offered in a JSON "bestFingers" extra, and
 * passes the choice to the recommendation screen. onCreate inflates the binding and then calls
 * readIntentExtras, which loads the extras and preselects an option from the "dedo" prefix. It
 * then calls setupFingerprintViews, which hides the side whose code is empty and sets labels and
 * images. After that it attaches listeners that keep the two options mutually exclusive and record
 * the chosen code in selectedFinger. Submit forwards every extra plus that code, and both back
 * paths return to LoginActivity.
 */
package com.quadevio.miclaro.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.quadevio.domain.bean.BestFingerprintsResponse;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.gson.Gson;

import app.binding.RadioOptionsBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;

public class EscaneoHuellaActivity extends BaseActivity {

    /**
     * Null until onCreate inflates it, which is why onBackPressed checks it.
     */
    RadioOptionsBinding binding;
    String tipoDocumento = "";
    String nroDocumento = "";

    String correo = "";
    String numeroMovil = "";
    boolean isEmail;
    boolean recuperar;
    /**
     * Holds a finger code such as "0101". The "01" prefix is tied to optionOne and leftLayout, and
     * any other prefix to optionTwo and rightLayout.
     */
    String selectedFinger;
    String accessToken = "";
    /**
     * Null when the "bestFingers" extra is absent, since Gson returns null for a null JSON string.
     * setupFingerprintViews and both layout click handlers guard against this.
     */
    BestFingerprintsResponse.DatosMejorHuellaResponse bestFingers;

    /**
     * Enabling swaps in the red drawable with white text. Disabling uses the disabled drawable and
     * the alto text colour.
     */
    private void updateContinueButton(boolean enabled) {
        binding.submitButton.setEnabled(enabled);
        if (enabled) {
            binding.submitButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_red, null));
            binding.submitButton.setTextColor(ContextCompat.getColor(EscaneoHuellaActivity.this, R.color.white));
        } else {
            binding.submitButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_red_disable, null));
            binding.submitButton.setTextColor(ContextCompat.getColor(EscaneoHuellaActivity.this, R.color.alto));
        }
    }

    private void readIntentExtras() {
        tipoDocumento = getIntent().getStringExtra("tipoDocumento");
        nroDocumento = getIntent().getStringExtra("nroDocumento");
        // Only correo and dedo get an empty-string default. The other string extras stay null when
        // absent and are forwarded as null on submit.
        correo = getIntent().getStringExtra("correo") != null ? getIntent().getStringExtra("correo") : "";
        numeroMovil = getIntent().getStringExtra("numeroMovil");
        isEmail = getIntent().getBooleanExtra("isEmail", false);
        recuperar = getIntent().getBooleanExtra("recuperar", false);
        accessToken = getIntent().getStringExtra("accessToken");

        // Defaulting to "" lets the startsWith checks below run without a null check.
        selectedFinger = getIntent().getStringExtra("dedo") != null ? getIntent().getStringExtra("dedo") : "";

        String bestFingersJson = getIntent().getStringExtra("bestFingers");

        bestFingers = new Gson().fromJson(bestFingersJson, BestFingerprintsResponse.DatosMejorHuellaResponse.class);

        // onCreate runs on the UI thread, so this block executes at once. It runs before the check
        // listeners are attached, so these setChecked calls do not update selectedFinger or enable
        // the button. Only the no-match branch changes the button, disabling it.
        runOnUiThread(() -> {
            if (selectedFinger.startsWith("01")) {
                binding.optionOne.setChecked(true);
                binding.optionTwo.setChecked(false);
            } else if (selectedFinger.startsWith("02")) {
                binding.optionOne.setChecked(false);
                binding.optionTwo.setChecked(true);
            } else {
                binding.optionOne.setChecked(false);
                binding.optionTwo.setChecked(false);
                updateContinueButton(false);
            }
        });
    }

    private void goToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TOP removes any activities above an existing LoginActivity in the task. finish()
        // then drops this screen as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    private void setupFingerprintViews() {
        // When bestFingers is null, every view keeps its layout defaults.
        if (bestFingers != null) {
            // An empty right-hand code hides leftLayout and forces optionTwo.
            if (bestFingers.getCodigoHuellaDerecha() == null || bestFingers.getCodigoHuellaDerecha().isEmpty()) {
                binding.leftLayout.setVisibility(View.GONE);
                binding.rightLayout.setVisibility(View.VISIBLE);
                binding.optionTwo.setChecked(true);
            }
            // This check runs after the one above. If both codes are empty, this branch decides
            // the final visibility.
            if (bestFingers.getCodigoHuellaIzquierda() == null || bestFingers.getCodigoHuellaIzquierda().isEmpty()) {
                binding.rightLayout.setVisibility(View.GONE);
                binding.leftLayout.setVisibility(View.VISIBLE);
                binding.optionOne.setChecked(true);
            }
            // The labels are built from the descriptions, not from the codes. An empty code yields
            // an empty label.
            ViewUtils.setHtmlText(binding.optionOne, buildFingerLabel(bestFingers.getCodigoHuellaDerecha()));
            ViewUtils.setHtmlText(binding.optionTwo, buildFingerLabel(bestFingers.getCodigoHuellaIzquierda()));
            // A missing finger code leaves the default image in place
            if (bestFingers.getCodigoHuellaDerecha() != null) {
                // Any code outside these five cases also leaves secondImage unchanged.
                switch (bestFingers.getCodigoHuellaDerecha()) {
                    case "0101":
                        ViewUtils.setImage(binding.secondImage, R.drawable.finger_01_01);
                        break;
                    case "0102":
                        ViewUtils.setImage(binding.secondImage, R.drawable.finger_01_02);
                        break;
                    case "0103":
                        ViewUtils.setImage(binding.secondImage, R.drawable.finger_01_03);
                        break;
                    case "0104":
                        ViewUtils.setImage(binding.secondImage, R.drawable.finger_01_04);
                        break;
                    case "0105":
                        ViewUtils.setImage(binding.secondImage, R.drawable.finger_01_05);
                        break;
                }
            }
            // thirdImage mirrors the right-hand switch, using the "02" codes.
            if (bestFingers.getCodigoHuellaIzquierda() != null) {
                switch (bestFingers.getCodigoHuellaIzquierda()) {
                    case "0201":
                        ViewUtils.setImage(binding.thirdImage, R.drawable.finger_02_01);
                        break;
                    case "0202":
                        ViewUtils.setImage(binding.thirdImage, R.drawable.finger_02_02);
                        break;
                    case "0203":
                        ViewUtils.setImage(binding.thirdImage, R.drawable.finger_02_03);
                        break;
                    case "0204":
                        ViewUtils.setImage(binding.thirdImage, R.drawable.finger_02_04);
                        break;
                    case "0205":
                        ViewUtils.setImage(binding.thirdImage, R.drawable.finger_02_05);
                        break;
                }
            }
        }
    }

    /**
     * The prefix only selects which description to read, right for "01" and left otherwise. The
     * description is lower-cased and split on spaces, and must hold at least two words. The first
     * word appears plain and the second in bold, so "INDICE DERECHO" becomes "Dedo indice
     * <b>derecho</b>".
     */
    private String buildFingerLabel(String strFinger) {
        if (strFinger == null || strFinger.isEmpty()) {
            return "";
        } else {
            if (strFinger.startsWith("01")) {
                return "Dedo " + bestFingers.getDescripcionHuellaDerecha().toLowerCase().split(" ")[0] + " <b>" + bestFingers.getDescripcionHuellaDerecha().toLowerCase().split(" ")[1] + "</b>";
            } else {
                return "Dedo " + bestFingers.getDescripcionHuellaIzquierda().toLowerCase().split(" ")[0] + " <b>" + bestFingers.getDescripcionHuellaIzquierda().toLowerCase().split(" ")[1] + "</b>";
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Before the binding exists, back is swallowed and super is never called, so nothing
        // happens.
        if (binding == null) {
            return;
        }
        goToLogin();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RadioOptionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        readIntentExtras();

        setupFingerprintViews();

        // Checking an option stores its code and swaps the border drawables to highlight its
        // layout. It then unchecks the other option. That uncheck fires the other listener with
        // isChecked false, which does nothing, so the two do not loop.
        binding.optionOne.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                selectedFinger = bestFingers.getCodigoHuellaDerecha();
                binding.leftLayout.setBackgroundResource(R.drawable.down_border_large);
                binding.rightLayout.setBackgroundResource(R.drawable.up_border_large);
                binding.optionTwo.setChecked(false);
                updateContinueButton(true);
            }
        });
        binding.optionTwo.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                selectedFinger = bestFingers.getCodigoHuellaIzquierda();
                binding.rightLayout.setBackgroundResource(R.drawable.down_border_large);
                binding.leftLayout.setBackgroundResource(R.drawable.up_border_large);
                binding.optionOne.setChecked(false);
                updateContinueButton(true);
            }
        });
        // Tapping a layout checks its option. That fires the check listener above, which repeats
        // the same selection, so the explicit calls here are redundant but harmless.
        binding.leftLayout.setOnClickListener(v -> {
            if (bestFingers == null) {
                return;
            }
            selectedFinger = bestFingers.getCodigoHuellaDerecha();
            binding.optionOne.setChecked(true);
            binding.optionTwo.setChecked(false);
            updateContinueButton(true);
        });
        binding.rightLayout.setOnClickListener(v -> {
            if (bestFingers == null) {
                return;
            }
            selectedFinger = bestFingers.getCodigoHuellaIzquierda();
            binding.optionTwo.setChecked(true);
            binding.optionOne.setChecked(false);
            updateContinueButton(true);
        });
        // The submit button is not gated on a selection except where readIntentExtras disabled it.
        // In that case "dedo" may be the empty string. bestFingers is re-serialized so the next
        // screen receives it in the same JSON form.
        binding.submitButton.setOnClickListener(v -> {
            Intent intent = new Intent(EscaneoHuellaActivity.this, EscaneoHuellaRecomendacionActivity.class);
            intent.putExtra("tipoDocumento", tipoDocumento);
            intent.putExtra("nroDocumento", nroDocumento);
            intent.putExtra("recuperar", recuperar);
            intent.putExtra("isEmail", isEmail);
            intent.putExtra("correo", correo);
            intent.putExtra("dedo", selectedFinger);
            intent.putExtra("accessToken", accessToken);
            intent.putExtra("numeroMovil", numeroMovil);
            intent.putExtra("bestFingers", ViewUtils.toJson(bestFingers));
            startActivity(intent);
        });
        // The footer back button skips the binding check because it can only be tapped after
        // inflation.
        binding.footerBinding.backButton.setOnClickListener(v -> goToLogin());
    }

    @Override
    protected void injectDependencies(AppComponent component) {
        component.inject(this);
        // A second component is built on top of the first, with an ActivityHolder wrapping this
        // activity, and injects into it again.
        AppComponent2.builder()
                .appComponent(component)
                .activityHolder(new ActivityHolder(this))
                .repositoryBindings(new RepositoryBindings())
                .build().inject(this);
    }
}
