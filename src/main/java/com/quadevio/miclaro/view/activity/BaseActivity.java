/*
 * Base for the app's screens. onCreate hands the application's AppComponent to injectDependencies,
 * which each subclass implements, so injected fields are ready once super.onCreate returns. It
 * also manages two lazily created, non-cancelable, full-screen progress dialogs, hides the
 * keyboard, and opens the update and maintenance screens. It shows a red snackbar whose action
 * runs a caller-supplied ExitAction.
 */
package com.quadevio.miclaro.view.activity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.di.AppComponent;

import app.callback.ExitAction;

import com.quadevio.miclaro.AndroidApplication;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.ViewUtils;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;


public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created on first show and then reused. Dismissing it keeps the instance.
     */
    private ProgressDialog progressDialog;
    /**
     * Cleared on dismiss, so the next showSecondaryProgressDialog builds a new dialog.
     */
    private ProgressDialog secondaryProgressDialog;

    /**
     * Casts the Application, so the app must run with AndroidApplication as its application class,
     * or a ClassCastException follows.
     */
    private AppComponent getAppComponent() {
        return ((AndroidApplication) getApplication()).getAppComponent();
    }

    protected void refreshFirebaseToken() {
        // Deletes the Firebase instance ID on the io scheduler. An IOException is only printed.
        // The callable returns a placeholder Object because RxJava 2 treats a null result from
        // fromCallable as an error.
        Observable.fromCallable(() -> {
            try {
                FirebaseInstanceId.getInstance().deleteInstanceId();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return new Object();

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    public void dismissProgressDialog() {
        // An IllegalArgumentException thrown while dismissing is swallowed. The dialog object
        // stays in the field for reuse by showProgressDialog.
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {

        }
    }

    public void dismissSecondaryProgressDialog() {
        if (secondaryProgressDialog != null && secondaryProgressDialog.isShowing()) {
            secondaryProgressDialog.dismiss();
            secondaryProgressDialog = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the framework's onCreate and before the subclass continues its own onCreate,
        // so subclasses can use injected members right after calling super.
        injectDependencies(getAppComponent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = this.getCurrentFocus();
        // When nothing has focus, a new View stands in so that getWindowToken is not called on
        // null.
        if (focus == null) {
            focus = new View(this);
        }
        inputManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    protected abstract void injectDependencies(AppComponent appComponent);

    /**
     * Gives a dialog a spinner, a fixed message and no cancel. The show methods here do not call
     * it, so callers apply it to their own dialogs.
     */
    protected void configureDialog(ProgressDialog dialog) {
        dialog.setMessage("Cargando...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(false);
    }

    protected void showProgressBarDelayed(final ProgressBar progressBar) {
        // Shows the bar after 600 ms. The no-argument Handler binds to the calling thread's
        // Looper, so call this from the main thread.
        new Handler().postDelayed(() -> progressBar.setVisibility(View.VISIBLE), 600);
    }

    protected void openUpdateScreen(String mensajeTitulo, String mensajeDetalle, String marketUrl,
                                    boolean isHardUpdate) {
        Intent intent = new Intent(this, UpdateActivity.class);
        intent.putExtra("mensaje_titulo", mensajeTitulo);
        intent.putExtra("mensaje_detalle", mensajeDetalle);
        intent.putExtra("url_market", marketUrl);
        intent.putExtra("is_hard_update", isHardUpdate);
        startActivity(intent);
        // A hard update finishes every activity in this task's affinity, so the user cannot go
        // back past the update screen. A soft update leaves the current stack in place.
        if (isHardUpdate) {
            finishAffinity();
        }
    }

    protected void openMaintenanceScreen() {
        Intent intent = new Intent(this, MaintenanceActivity.class);
        startActivity(intent);
        // Always clears the affinity's activities, so maintenance becomes the only screen left.
        finishAffinity();
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            // Built once with a custom layout stretched to fill the window. Because it cannot be
            // cancelled, Back does not dismiss it.
            progressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle) {
                @Override
                protected void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    setContentView(R.layout.dialog_progress);
                    if (getWindow() != null) {
                        getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT,
                                ActionBar.LayoutParams.MATCH_PARENT);
                    }
                }
            };
            progressDialog.setCancelable(false);
        }

        // Calling show again while it is already showing is skipped, so repeated calls are
        // harmless.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void showSecondaryProgressDialog() {
        if (secondaryProgressDialog == null) {
            // Same setup as the primary dialog, but with the secondary layout.
            secondaryProgressDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle) {
                @Override
                protected void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    setContentView(R.layout.dialog_progress_secondary);
                    if (getWindow() != null) {
                        getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT,
                                ActionBar.LayoutParams.MATCH_PARENT);
                    }
                }
            };
            secondaryProgressDialog.setCancelable(false);
        }

        if (!secondaryProgressDialog.isShowing()) {
            secondaryProgressDialog.show();
        }
    }

    public void flashProgressDialog() {
        showProgressDialog();

        // After 300 ms the primary dialog is dismissed even if it was already showing before this
        // call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        }, 300);
    }

    public void showRetrySnackbar(ExitAction action, Activity activity) {
        // Attaches to the activity's content view with the generic error text. Tapping
        // "Reintentar" runs action.execute().
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), R.string.error_generico, Snackbar.LENGTH_LONG)
                .setAction("Reintentar", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        action.execute();
                    }
                });

        View snackbarView = snackbar.getView();
        // The colours of the snackbar background, text and action button are all set by hand after
        // the snackbar is built.
        snackbarView.setBackgroundColor(ViewUtils.getColor(getApplicationContext(), R.color.colorRed));

        TextView textView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTextColor(ViewUtils.getColor(getApplicationContext(), R.color.colorWhiteV2));

        Button button = snackbarView.findViewById(com.google.android.material.R.id.snackbar_action);
        button.setTextColor(ViewUtils.getColor(getApplicationContext(), R.color.colorGrayRedV2));

        snackbar.show();
    }
}
