/*
 * Shared base for the ZenroRen activities. It gives animated screen transitions and checks the
 * "amount" extra and the stored recurrence amounts for at most ten integer digits and two
 * decimals. While the loading view is showing, Back is ignored. Errors go back to the caller under
 * KEY_ERROR. Device profiling is started with the session token, and its stored outcome decides
 * what getAntifraud returns. Subclasses provide the layout and the creation and ready hooks, plus
 * the view callbacks this class leaves abstract.
 */
package lib.visanet.com.pe.visanetlib.presentation.ui;

import com.quadevio.miclaro.R;

import profiling.ProfilingSdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.tortazo.threatmetrix.TMXConfig;
import com.tortazo.threatmetrix.TMXEndNotifier;
import com.tortazo.threatmetrix.TMXProfiling;
import com.tortazo.threatmetrix.TMXProfilingHandle;
import com.tortazo.threatmetrix.TMXProfilingOptions;
import com.tortazo.threatmetrix.TMXStatusCode;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import lib.visanet.com.pe.visanetlib.data.model.CyberSource;
import lib.visanet.com.pe.visanetlib.data.model.response.MerchantResponse.MerchantResponse;
import lib.visanet.com.pe.visanetlib.data.model.response.SessionTokenResponse;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenParameters;
import lib.visanet.com.pe.visanetlib.data.storage.ZenroRenStorage;
import lib.visanet.com.pe.visanetlib.presentation.presenter.ZenroRenBaseActivityPresenter;
import lib.visanet.com.pe.visanetlib.presentation.presenter.ZenroRenBaseView;
import lib.visanet.com.pe.visanetlib.util.VisaNetLog;
import lib.visanet.com.pe.visanetlib.util.VisaNetUtil;


/**
 * Base for ZenroRen screens. onCreate clears the stored tokens, checks the amounts, runs the
 * subclass hooks and then requests the JWT. A session token leads to profiling plus the merchant
 * fetch, and the merchant leads to onActivityReady.
 */
abstract class ZenroRenBaseActivity extends AppCompatActivity implements ZenroRenBaseView {
    /**
     * onError uses this extra key for the message in the RESULT_CANCELED intent.
     */
    public static final String KEY_ERROR = "keyError";
    public static final String KEY_SUCCESS = "keySuccess";

    /**
     * May be null if the layout has no R.id.loadingView. Show and hide check for null.
     */
    View loadingView;

    private ZenroRenBaseActivityPresenter presenter;

    private TMXProfiling profile;
    /**
     * Null until CompletionNotifier receives a result, and checkProfile treats null as a failed
     * profile.
     */
    private TMXProfilingHandle.Result profileResult;
    /**
     * Written by initProfiling, replaced with the result's id by CompletionNotifier, and re-read
     * from storage by getAntifraud.
     */
    private String cyberSourceSessionId;

    private static final String TAG = "ZenroRenLib";

    @Override
    public Context getContext() {
        return this;
    }

    protected static void startActivityForResultWithAnimation(Activity activity, Intent intent, int requestCode) {
        // The transition override must come right after the start call so it applies to that
        // transition.
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
    }

    protected static void startActivityForResultWithAnimation(Fragment fragment, Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
        // The animation is set on the fragment's host activity.
        fragment.getActivity().overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
    }

    protected static void startActivityWithAnimation(Activity activity, Intent intent) {
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
    }

    @Override
    public void finish() {
        super.finish();
        // The same enter and exit animations also play when the screen closes, including closes
        // caused by onError.
        overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both stored tokens are emptied before any request is made, so later reads see only
        // values that this screen's requests store.
        ZenroRenStorage.saveToken(this, "");
        ZenroRenStorage.saveSessionToken(this, "");

        // The layout must be set before findViewById and before the presenter's requests can show
        // the loading view.
        setContentView(getLayoutResource());

        initializeNetWorkLibrary();

        // The presenter is created after the layout and the network hook; its constructor calls
        // getContext, which returns this activity.
        presenter = new ZenroRenBaseActivityPresenter(this);

        loadingView = findViewById(R.id.loadingView);

        // A missing extra gives 0.0, which formats as "0" and passes both checks.
        double amount = getIntent().getDoubleExtra("amount", 0.0);

        // "#.####" has no grouping and keeps up to four fraction digits, with a point in every
        // language the screen may set. For example, 12.345
        // becomes "12.345" and splits into "12" and "345", which fails the two-decimal check.
        // 12345678901 gives an 11-digit integer part and fails the ten-digit check. A fifth
        // decimal and beyond is rounded away, so 12.00001 formats as "12" and passes.
        DecimalFormat df = new DecimalFormat("#.####", DecimalFormatSymbols.getInstance(Locale.US));
        String result = df.format(amount);
        // The dot is escaped because split takes a regex; a whole number gives a single element.
        String[] split = result.split("\\.");
        // onError finishes the activity, but onCreate keeps going: the hooks and the JWT request
        // still run. 12345678901.123 fails both checks, so onError runs twice.
        evaluateMonto(split[0]);
        evaluateMontoDecimals(split);
        // The recurrence checks run against stored parameters, not the intent extras.
        evaluateRecurrence();

        // The subclass hooks run before the JWT request, so views exist before any presenter
        // callback arrives.
        onActivityCreated();

        onFindViews();

        presenter.actionGetJWT();
    }

    private void evaluateMonto(String integerPart) {
        if (integerPart != null) {
            // A minus sign counts toward the length, so -1234567890 has 11 characters and fails.
            if (integerPart.length() > 10) {
                onError("Error en el formato del monto, máximo de 10 digitos permitidos");
            }
        }
    }

    private void evaluateMontoDecimals(String[] split) {
        // Only a fractional part can fail here. With the four-digit pattern it holds 1 to 4
        // digits, and 3 or 4 of them fail.
        if (split.length > 1) {
            String decimalPart = split[1];
            if (decimalPart != null) {
                if (decimalPart.length() > 2) {
                    onError("Error en el formato del monto, máximo de 2 decimales permitidos");
                }
            }
        }
    }

    private void evaluateRecurrence() {
        // The recurrence checks run only when the stored recurrence flag is set.
        if (ZenroRenParameters.getRecurrence(getContext())) {
            evaluateRecurrenceAmountFormat();
            evaluateRecurrenceMaxAmountFormat();
        }
    }

    private void evaluateRecurrenceAmountFormat() {
        DecimalFormat df = new DecimalFormat("#.####", DecimalFormatSymbols.getInstance(Locale.US));
        // Only amounts above 1.00 are checked; 1.00 or less skips both checks. The return after an
        // integer error keeps this to one onError per value.
        if (ZenroRenParameters.getRecurrenceAmount(getContext()) > 1.00) {
            String result = df.format(ZenroRenParameters.getRecurrenceAmount(getContext()));
            String[] split = result.split("\\.");
            String integerPart = split[0];

            if (integerPart != null) {
                if (integerPart.length() > 10) {
                    onError("Error en el formato del monto recurrente, máximo de 10 digitos permitidos");
                    return;
                }
            }
            if (split.length > 1) {
                String decimalPart = split[1];
                if (decimalPart != null) {
                    if (decimalPart.length() > 2) {
                        onError("Error en el formato del monto recurrente, máximo de 2 decimales permitidos");
                    }
                }
            }
        }
    }

    private void evaluateRecurrenceMaxAmountFormat() {
        DecimalFormat df = new DecimalFormat("#.####", DecimalFormatSymbols.getInstance(Locale.US));
        // Same rules as evaluateRecurrenceAmountFormat, applied to the maximum recurring amount.
        if (ZenroRenParameters.getRecurrenceMaxAmount(getContext()) > 1.00) {
            String result = df.format(ZenroRenParameters.getRecurrenceMaxAmount(getContext()));
            String[] split = result.split("\\.");
            String integerPart = split[0];
            if (integerPart != null) {
                if (integerPart.length() > 10) {
                    onError("Error en el formato del monto máximo recurrente, máximo de 10 digitos permitidos");
                    return;
                }
            }
            if (split.length > 1) {
                String decimalPart = split[1];
                if (decimalPart != null) {
                    if (decimalPart.length() > 2) {
                        onError("Error en el formato del monto máximo recurrente, máximo de 2 decimales permitidos");
                    }
                }
            }
        }
    }

    public abstract int getLayoutResource();

    /**
     * Empty by default. It runs after setContentView and before the presenter is created, so an
     * override can set things up before any request.
     */
    protected void initializeNetWorkLibrary() {
    }

    public abstract void onActivityCreated();

    public abstract void onFindViews();

    public abstract void onActivityReady(MerchantResponse merchant);

    @Override
    public void showProgressIndicator() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgressIndicator() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetSessionTokenSuccess(SessionTokenResponse sessionToken) {
        initProfiling(ZenroRenStorage.getSessionToken(this));
        presenter.actionGetMerchantData();
    }

    @Override
    public void onGetMerchant(MerchantResponse merchant) {
        // The base presenter calls this before it stores the merchant in its own field.
        onActivityReady(merchant);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onError(String error) {
        Intent intent = new Intent();
        intent.putExtra(KEY_ERROR, error);
        // The caller gets RESULT_CANCELED with the message. finish then closes the screen with the
        // animation.
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * The session token doubles as the profiling session id. The result arrives later through
     * CompletionNotifier, and the timeout is CYBERSOURCE_TIMEOUT seconds. As for the gateway
     * calls, a stored endpoint means production and none the test environment, which picks the
     * organisation id.
     */
    public void initProfiling(String sessionToken) {
        cyberSourceSessionId = sessionToken;
        Log.i(TAG, "initProfiling: initial");
        Log.i(TAG, "initProfiling: " + ProfilingSdk.version);
        VisaNetLog.log("ZenroRen Version " + "10.0");
        VisaNetLog.log("CyberSource Version " + ProfilingSdk.version);
        VisaNetLog.log("Starting CyberSource profiling - Timeout " + CYBERSOURCE_TIMEOUT);

        profile = TMXProfiling.getInstance();
        // Location registration is off, and the timeout unit is seconds.
        TMXConfig config = new TMXConfig()
                .disableOption(4L)
                .setProfileTimeout(CYBERSOURCE_TIMEOUT, TimeUnit.SECONDS)
                .setRegisterForLocationServices(false)
                .setContext(this.getApplicationContext())
                .setOrgId(!ZenroRenParameters.getEndpoint(this).equals("") ? CYBERSOURCE_ORGID_PROD : CYBERSOURCE_ORGID_TEST)
                .setFPServer(CYBERSOURCE_FP_SERVER);
        // The config must be passed to init before doProfile asks the same instance to profile.
        profile.init(config);

        doProfile(sessionToken);
    }

    @Override
    public CyberSource getAntifraud() {
        // Always re-reads the stored session token, overwriting whatever CompletionNotifier stored
        // in the field.
        cyberSourceSessionId = ZenroRenStorage.getSessionToken(this);

        // A filled object comes back only if profiling has finished with TMX_OK. Otherwise the
        // caller gets an empty CyberSource.
        if (checkProfile()) {
            CyberSource cs = new CyberSource();
            cs.setDeviceFingerprintId(cyberSourceSessionId);
            cs.setBillTo_city(CYBERSOURCE_BILLTO_CITY);
            cs.setBillTo_street1(CYBERSOURCE_BILLTO_STREET1);
            cs.setBillTo_country(CYBERSOURCE_BILLTO_COUNTRY);
            cs.setBillTo_state(CYBERSOURCE_BILLTO_STATE);
            cs.setBillTo_postalCode(CYBERSOURCE_BILLTO_POSTAL_CODE);
            VisaNetLog.log("CyberSource -----------");
            VisaNetLog.log(cs.toString());
            return cs;
        } else {
            return new CyberSource();
        }
    }

    /**
     * Receives the profiling outcome after doProfile; until it runs, checkProfile returns false.
     */
    private class CompletionNotifier implements TMXEndNotifier {
        @Override
        public void complete(TMXProfilingHandle.Result result) {
            VisaNetLog.log("Result Status => " + result.getStatus());
            VisaNetLog.log("Result ID=> " + result.getSessionID());
            //Save the Profiling Result For Later
            cyberSourceSessionId = result.getSessionID();
            profileResult = result;
        }
    }

    private void doProfile(String sessionToken) {
        VisaNetLog.log("Using: " + ProfilingSdk.version);
        // The session token is used as the profiling session id, so the fingerprint id in
        // getAntifraud matches it.
        TMXProfilingOptions opts = new TMXProfilingOptions().setSessionID(sessionToken);
        TMXProfilingHandle handle = TMXProfiling.getInstance().profile(opts, new CompletionNotifier());
        VisaNetLog.log("Session Id: " + handle.getSessionID());
    }

    /**
     * Only logs and reports. A missing result and a non-OK status both give false, each with its
     * own log message.
     */
    private boolean checkProfile() {
        if (profileResult != null) {
            if (profileResult.getStatus() == TMXStatusCode.TMX_OK) {
                VisaNetLog.log("Profile sessionId: " + profileResult.getSessionID());
                VisaNetLog.log("CyberSource sessionId: " + cyberSourceSessionId);
                VisaNetLog.log(ProfilingSdk.version);
                return true;
            } else {
                VisaNetLog.logError("CyberSource Profiling failed:" + profileResult.getStatus().getDesc());
                VisaNetLog.log("Forcing package scan");
                return false;
            }
        } else {
            VisaNetLog.logError("CyberSource Profiling failed!!!");
            VisaNetLog.log("Forcing package scan");
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests on all three services the presenter created.
        presenter.cancel();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored unless the loading view is GONE, so an INVISIBLE loading view also
        // blocks it.
        if (loadingView.getVisibility() == View.GONE) {
            super.onBackPressed();
        }
    }


    /**
     * Seconds; it is used as the profiling timeout and appears in the log.
     */
    private static final int CYBERSOURCE_TIMEOUT = 10;
    private static final String CYBERSOURCE_FP_SERVER = "m.fingerprint.example";
    private static final String CYBERSOURCE_BILLTO_CITY = "Mountain View";
    private static final String CYBERSOURCE_BILLTO_STREET1 = "1295 Charleston Road";
    private static final String CYBERSOURCE_BILLTO_COUNTRY = "US";
    private static final String CYBERSOURCE_BILLTO_STATE = "CA";
    private static final String CYBERSOURCE_BILLTO_POSTAL_CODE = "94043";
    private static final String CYBERSOURCE_ORGID_PROD = "YOUR_PROD_ORG_ID";
    private static final String CYBERSOURCE_ORGID_TEST = "YOUR_TEST_ORG_ID";

    @Override
    public void hideSoftKeyboard() {
        // Does nothing when no view has focus, because the window token comes from the focused
        // view.
        View view = getCurrentFocus();

        if (view != null) {
            InputMethodManager imm = VisaNetUtil.instanceOfInputMethodManager(getSystemService(INPUT_METHOD_SERVICE));
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
