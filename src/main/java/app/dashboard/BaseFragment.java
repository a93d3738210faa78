/*
 * Base class for the dashboard fragments. It runs dependency injection in onCreate through the
 * application's AppComponent and gives subclasses helpers that build loading, confirmation,
 * message and download-error dialogs. Subclasses implement injectDependencies, which runs before
 * onCreateView, so injected fields can be used when the view is built. Each dialog helper inflates
 * a layout, fills its text views, wires its buttons and shows the dialog, except
 * createLoadingDialog, which returns the dialog unshown.
 */
package app.dashboard;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.callback.ExitAction;
import app.di.AppComponent;

import com.quadevio.miclaro.AndroidApplication;
import com.quadevio.miclaro.R;

import java.io.File;

public abstract class BaseFragment extends Fragment {

    /**
     * requireActivity throws IllegalStateException when the fragment has no activity, so this only
     * works once the fragment is attached, as it is in onCreate.
     */
    private AppComponent getAppComponent() {
        return ((AndroidApplication) requireActivity().getApplication()).getAppComponent();
    }

    protected abstract void injectDependencies(AppComponent appComponent);

    public static File getDownloadDirectory() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    /**
     * Builds an indeterminate progress dialog with the given label. It is not shown here; the
     * caller decides when to show and dismiss it.
     */
    public static AlertDialog createLoadingDialog(Activity context, String title, boolean isCancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = context.getLayoutInflater();
        View convertView = inflater.inflate(R.layout.dialog_download_receipt, null);
        ProgressBar progress = convertView.findViewById(R.id.progress);
        TextView textView = convertView.findViewById(R.id.download_label);

        textView.setText(title);
        progress.setIndeterminate(true);

        builder.setView(convertView);

        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(isCancelable);

        return alertDialog;
    }

    /**
     * The negative button only dismisses. The positive button runs the action first and then
     * dismisses, so the action still runs on a live dialog.
     */
    protected void showActionDialog(final ExitAction closeActivity, Context context, String message, String positiveButtonLabel, String negativeButtonLabel) {
        final Dialog mDialog = new Dialog(context);
        mDialog.setContentView(R.layout.dialog_action_logout);
        TextView text = mDialog.findViewById(R.id.dialog_message);
        text.setText(message);
        Button negativeButton = mDialog.findViewById(R.id.highlight);
        negativeButton.setText(negativeButtonLabel);
        negativeButton.setOnClickListener(view -> mDialog.dismiss());

        Button positiveButton = mDialog.findViewById(R.id.options);
        positiveButton.setText(positiveButtonLabel);
        positiveButton.setOnClickListener(v -> {
            closeActivity.execute();
            mDialog.dismiss();
        });

        // A transparent window background lets the rounded shape of the layout show instead of the
        // default dialog frame.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mDialog.show();
    }

    /**
     * Uses fixed Spanish text for the title and message. The single button runs the action and
     * then closes the dialog.
     */
    protected void showDownloadErrorDialog(final ExitAction closeActivity, Context context) {
        final Dialog mDialog = new Dialog(context);
        View reason = getLayoutInflater().inflate(R.layout.dialog_retry_download, null);
        TextView title = reason.findViewById(R.id.o7);
        TextView msg = reason.findViewById(R.id.o7_res);
        title.setText("Lo sentimos, tuvimos problemas para descargar tu recibo");
        msg.setText("Por favor, vuelve a intentar descargarlo");
        mDialog.setContentView(reason);
        Button dialogButton = mDialog.findViewById(R.id.btn_dialog_ok);
        dialogButton.setOnClickListener(v -> {
            closeActivity.execute();
            mDialog.dismiss();
        });

        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate and before any view exists, so subclasses can read
        // injected fields in onCreateView.
        injectDependencies(getAppComponent());
    }

    /**
     * Only sets up a non-cancelable spinner with a fixed "Cargando..." message. Showing it is left
     * to the caller.
     */
    protected void setupProgressDialog(ProgressDialog dialog) {
        String loading = "Cargando...";
        dialog.setMessage(loading);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(false);
    }

    /**
     * Unlike setupProgressDialog, this also shows the dialog, using the caller's message.
     */
    public void showProgressDialog(ProgressDialog dialog, Context context, String message) {
        dialog.setMessage(message);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCancelable(false);
        dialog.show();
    }

    public boolean isViewAttached() {
        // True only while the fragment is added to a live activity. Callbacks that arrive late can
        // check this before touching the UI.
        return getActivity() != null && isAdded();
    }

    protected void showMessageDialog(final ExitAction closeActivity, Context context, String message, String positiveButtonLabel, String title) {
        final Dialog mDialog = new Dialog(context);
        mDialog.setContentView(R.layout.dialog_action_message);
        TextView titleText = mDialog.findViewById(R.id.o70);
        TextView text = mDialog.findViewById(R.id.dialog_message);
        text.setText(message);
        titleText.setText(title);

        Button dialogButton = mDialog.findViewById(R.id.options);
        dialogButton.setText(positiveButtonLabel);
        dialogButton.setOnClickListener(v -> {
            closeActivity.execute();
            mDialog.dismiss();
        });
        // Lets a long message scroll inside its TextView instead of stretching the dialog.
        text.setMovementMethod(new ScrollingMovementMethod());
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mDialog.show();
    }
}
