/*
 * Full-screen block page. onCreate takes the model from the launching intent's REQUEST_DATA extra,
 * or builds a fresh one, and sets its call type to 14. It then applies optional theme, image and
 * text overrides from the SDK's cookie store and shows or hides transaction details according to a
 * string resource. onStart reports the call type unless the screen was opened from analytics. Back
 * exits the whole app, and the contact button opens an email chooser that carries the transaction
 * ID.
 */
package com.valdafen.ss2_android_sdk.activity;

import com.quadevio.miclaro.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import attestation.ResourceIds;
import attestation.ShieldManager;

import captcha.CookieCache2;

import com.valdafen.ss2_android_sdk.service.SSModel;

import diagnostics.DiagnosticUtils;

import java.util.Objects;

import app.shield.request.DeviceSession;

import app.shield.ShieldSdk;

public class BlockActivity extends Activity {

    private final String logTag = BlockActivity.class.getSimpleName();
    private SSModel model;

    /**
     * Sends the user to the home screen, then finishes every activity in this task affinity,
     * removes the task, kills the own process and calls System.exit(1), so nothing after this call
     * runs.
     */
    private void exitToHome() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finishAffinity();
        finishAndRemoveTask();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    private void sendAnalytics() {
        // A missing extra reads as false, so the report is sent unless the launcher set
        // IS_FROM_ANALYTICS to true.
        if (getIntent().getBooleanExtra("IS_FROM_ANALYTICS", false)) {
            return;
        }
        // Relies on onCreate having filled model; the call type sent is the 14 set there.
        ShieldManager.getInstance().sendCallType(model.getRequestInfo().toString(), model.callType);
    }

    private void applyTheme() {
        CookieCache2 customTheme = ShieldSdk.getInstance().getCookieStore();
        if (customTheme != null) {
            // An image id of 0 means no override; the contact button colour changes only together
            // with the image.
            if (customTheme.getImageResId() != 0) {
                ((ImageView) findViewById(R.id.blockImage)).setImageResource(customTheme.getImageResId());
                ((Button) findViewById(R.id.contactButton)).setBackgroundColor(getResources().getColor(R.color.blockButton));
            }
            // Null or empty override texts keep the layout's own title and message.
            if (!TextUtils.isEmpty(customTheme.getPrimaryText())) {
                ((TextView) findViewById(R.id.blockTitle)).setText(customTheme.getPrimaryText());
            }
            if (!TextUtils.isEmpty(customTheme.getSecondaryText())) {
                ((TextView) findViewById(R.id.blockMessage)).setText(customTheme.getSecondaryText());
            }
        }
    }

    private void showTransactionInfo() {
        // Only the exact resource value "yes" shows the details; any other value removes the
        // details view from the layout.
        String showDetails = ShieldSdk.getInstance().getApplication().getString(R.string.showBlockDetails);
        DeviceSession deviceSession = DeviceSession.getInstance();
        // Copies the session's app key into the model before the details string is built.
        model.appKey = deviceSession.getAppKey();
        String details = model.getTransactionDetails();
        if (Objects.equals(showDetails, "yes")) {
            ((TextView) findViewById(R.id.blockDetailsText)).setText(details);
        } else {
            findViewById(R.id.blockDetailsText).setVisibility(View.GONE);
        }
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // Back never returns to an earlier screen; it ends the app through exitToHome.
        exitToHome();
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CookieCache2 customTheme = ShieldSdk.getInstance().getCookieStore();
        // setTheme runs before setContentView so the inflated views pick up the theme; a theme id
        // of 0 means no override.
        if (!(customTheme == null || customTheme.getThemeResId() == 0)) {
            setTheme(customTheme.getThemeResId());
        }
        setContentView(ResourceIds.activityBlock);
        setTitle("Block");
        findViewById(R.id.contactButton).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                String subject = ShieldSdk.getInstance().getApplication().getResources().getString(R.string.emailSubject);
                String text = ShieldSdk.getInstance().getApplication().getResources().getString(R.string.emailBody);
                String defaultSupportEmail = ShieldSdk.getInstance().getApplication().getResources().getString(R.string.supportEmail);

                // The SDK's bundle id is used as the recipient; when it is null or empty the
                // supportEmail resource is used instead.
                String supportEmail = ShieldSdk.getInstance().getBundleId();

                if (TextUtils.isEmpty(supportEmail)) {
                    supportEmail = defaultSupportEmail;
                }

                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("text/html");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{supportEmail});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                // The email body starts with a line holding the model's transaction ID, followed
                // by the emailBody resource text.
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Transaction ID: " + model.transactionId + "\n" + text);

                startActivity(Intent.createChooser(emailIntent, "Send email using"));
            }
        });

        // Without the extra a fresh SSModel is used; if reading the extra throws, the error is
        // logged at level 3 and model is left unset.
        if (getIntent().hasExtra("REQUEST_DATA")) {
            try {
                model = getIntent().getParcelableExtra("REQUEST_DATA");
            } catch (Exception e) {
                DiagnosticUtils.Logger.log("ERROR GETTING MODEL" + e, 3);
            }
        } else {
            model = new SSModel();
        }

        // This is the call type that sendAnalytics later reports from onStart.
        model.callType = 14;


        // Theme overrides run after setContentView because they look up views in the inflated
        // layout.
        applyTheme();

        showTransactionInfo();
    }

    @Override // android.app.Activity
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, so one instance can report more
        // than once.
        sendAnalytics();
    }
}
