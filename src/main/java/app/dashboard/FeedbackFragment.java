/*
 * Shows one of three panels (fault report, suggestion or terms) chosen by the static type string,
 * which newInstance sets and onCreateView reads back from the arguments. A send shows a
 * non-cancelable spinner, disables its button and passes the text to the report or suggestion
 * presenter. The presenter answers through onSuccess or onError, which dismiss the spinner,
 * re-enable the button matching type and open HelpCenterFragment through the host activity. Both
 * presenters must be injected before onCreateView, because initPresenters links them to this
 * fragment there. onDestroyView frees the presenter picked by type.
 */
package app.dashboard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import javax.inject.Inject;

import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.binding.FeedbackBinding;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.ReporteFallaPresenter;
import app.presenter.SuggestionPresenter;
import app.ui.adapter.ListItemAdapter;

import com.quadevio.miclaro.R;
import com.quadevio.miclaro.model.ComplaintOption;

import view.ActivityCallbacks;
import app.view.FeedbackListener;
import view.SupportView;

public class FeedbackFragment extends BaseFragment implements SupportView, FeedbackListener {

    /**
     * Can also be set through FeedbackInjector; it must be non-null when onCreateView runs, since
     * initPresenters calls setView on it.
     */
    @Inject SuggestionPresenter suggestionPresenter;
    /**
     * Single no-title dialog that showErrorDialog fills again on each error; built in onCreateView
     * and dropped in onDestroyView.
     */
    private Dialog dialog;
    /**
     * Shared by every instance. The switch in onCreateView acts on "Reporte", "Sugerencia" and
     * "Terminos", and the same value decides which presenter and button the callbacks and
     * onDestroyView handle. Any other value leaves the panel visibility as the layout sets it.
     */
    static String type = "";

    TextView counterText;
    EditText suggestionInput;
    EditText reportInput;
    Button sendSuggestionButton;
    Button sendReportButton;
    TextView titleText;
    TextView reportTitleText;
    ImageView closeIcon;
    TextView subtitleText;
    Spinner managementSpinner;
    LinearLayout backButtonLayout;
    LinearLayout suggestionLayout;
    LinearLayout reportLayout;
    LinearLayout termsLayout;

    /**
     * Can also be set through FeedbackInjector; onDestroyView releases and clears it on the report
     * branch.
     */
    @Inject ReporteFallaPresenter reportPresenter;

    /**
     * Shown at the start of each send; the empty-text path, the catch blocks, onSuccess and
     * onError each dismiss it.
     */
    ProgressDialog pd;

    /**
     * The host activity cast to ActivityCallbacks, so a host that does not implement it fails with
     * ClassCastException here; used to open HelpCenterFragment.
     */
    ActivityCallbacks navigator;

    @Inject FirebaseManager analytics;

    /**
     * Used only by the suggestion watcher to compute the remaining count shown in counterText.
     */
    private int maxChars = 130;

    /**
     * View binding for the layout; cleared in onDestroyView along with the dialogs.
     */
    FeedbackBinding b;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // getString with a default keeps the current static value when the key is absent, so a
        // recreated fragment gets back the mode newInstance stored.
        if (getArguments() != null) type = getArguments().getString("type", type);

        b = FeedbackBinding.inflate(inflater, container,false);
        View v = b.getRootView();

        suggestionLayout = v.findViewById(R.id.suggestionLayout);
        reportLayout = v.findViewById(R.id.reportLayout);
        termsLayout = v.findViewById(R.id.termsLayout);
        backButtonLayout = v.findViewById(R.id.backButtonLayout);
        titleText = v.findViewById(R.id.titleText);
        managementSpinner = v.findViewById(R.id.managementSpinner);
        closeIcon = v.findViewById(R.id.closeIcon);
        counterText = v.findViewById(R.id.counterText);
        subtitleText = v.findViewById(R.id.subtitleText);
        suggestionInput = v.findViewById(R.id.suggestionInput);
        sendSuggestionButton = v.findViewById(R.id.sendSuggestionButton);
        reportInput = v.findViewById(R.id.reportInput);
        reportTitleText = v.findViewById(R.id.reportTitleText);
        sendReportButton = v.findViewById(R.id.sendReportButton);

        navigator = (ActivityCallbacks) getActivity();

        // Logo tap logs a back event, hides all three panels and pops the back stack to return to
        // the previous screen.
        b.logoImage.setOnClickListener( view -> {
            analytics.logEvent(new EventParams.EventParamsBuilder()
                    .setEventName("regresar_click")
                    .setElement("atras")
                    .build());
            LinearLayout contentView = (LinearLayout) getLayoutInflater().inflate(R.layout.pager_bienvenida_interfaz, null);
            int count = contentView.getChildCount();
            for (int i = 0; i < count; i++) {
                RelativeLayout child = (RelativeLayout) contentView.getChildAt(i);
                child.setVisibility(View.INVISIBLE);
            }
            suggestionLayout.setVisibility(View.GONE);
            reportLayout.setVisibility(View.GONE);
            termsLayout.setVisibility(View.GONE);

            getFragmentManager().popBackStack();
        });

        // Back row: logs the same event and hides the panels as the logo does, but opens a new
        // HelpCenterFragment instead of popping.
        backButtonLayout.setOnClickListener( view -> {
            analytics.logEvent(new EventParams.EventParamsBuilder()
                    .setEventName("regresar_click")
                    .setElement("atras")
                    .build());
            LinearLayout contentView = (LinearLayout) getLayoutInflater().inflate(R.layout.pager_bienvenida_interfaz, null);
            int count = contentView.getChildCount();
            for (int i = 0; i < count; i++) {
                RelativeLayout child = (RelativeLayout) contentView.getChildAt(i);
                child.setVisibility(View.INVISIBLE);
            }
            suggestionLayout.setVisibility(View.GONE);
            reportLayout.setVisibility(View.GONE);
            termsLayout.setVisibility(View.GONE);

            navigator.showFragment(HelpCenterFragment.newInstance());
        });

        // Must run before any send button can be tapped, so presenter replies reach onSuccess and
        // onError on this fragment.
        initPresenters();
        dialog = new Dialog(this.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pd = new ProgressDialog(this.getContext());
        pd.setMessage("Cargando...");
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so the user cannot close it while a send is running; only the code paths
        // listed at the field dismiss it.
        pd.setCancelable(false);

        // Example: with 20 characters typed the counter reads "110 caracteres"; at 130 or more it
        // stays at 0 because of the floor below.
        suggestionInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int counterNumber = maxChars-s.toString().length();
                counterNumber = counterNumber < 0 ? 0 : counterNumber;
                counterText.setText(counterNumber+" caracteres");
            }
        });
        sendSuggestionButton.setOnClickListener(view -> sendSuggestion());
        // Fills the spinner before any report can be sent, because sendReport casts the selected
        // item to ComplaintOption.
        loadManagements();
        pd = new ProgressDialog(this.getContext());
        pd.setMessage("Cargando...");
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setCancelable(false);
        sendReportButton.setOnClickListener(view -> {sendReport();});

        // A String switch compares with equals, so a null type would throw NullPointerException
        // here.
        switch (type) {
            case "Reporte":
                titleText.setText("Reportar falla");
                suggestionLayout.setVisibility(View.GONE);
                reportLayout.setVisibility(View.VISIBLE);
                termsLayout.setVisibility(View.GONE);
                // Only the report and suggestion modes log a screen view; the terms mode logs
                // none.
                analytics.logScreenView("fallas");
                break;
            case "Sugerencia":
                titleText.setText("Sugerencias");
                suggestionLayout.setVisibility(View.VISIBLE);
                reportLayout.setVisibility(View.GONE);
                termsLayout.setVisibility(View.GONE);
                analytics.logScreenView("sugerencias");
                break;
            case "Terminos":
                b.titleText.setText("Terminos y Condiciones");
                suggestionLayout.setVisibility(View.GONE);
                reportLayout.setVisibility(View.GONE);
                termsLayout.setVisibility(View.VISIBLE);
                break;
        }
        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees only one presenter: the report branch releases reportPresenter, and every other
        // case destroys suggestionPresenter.
        if(type=="Reporte"){
            reportPresenter.release();
            reportPresenter=null;
        }else{
            suggestionPresenter.destroy();
            suggestionPresenter=null;
        }
        // These are rebuilt by the next onCreateView, so clearing them lets the old dialogs and
        // views be collected.
        dialog=null;
        pd=null;
        b = null;
    }

    /**
     * The mode goes into the static field and is also carried in the arguments Bundle, so it
     * survives recreation from saved state.
     */
    public static FeedbackFragment newInstance(String type) {
        FeedbackFragment.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Text that is empty after trimming counts as blank and triggers the empty-field alert, but a
     * valid entry is sent untrimmed. On a valid send the button stays disabled until onSuccess or
     * onError. Any exception thrown during the call dismisses the spinner, shows the error dialog
     * and re-enables the button.
     */
    private void sendSuggestion() {
        try {
            pd.show();
            sendSuggestionButton.setEnabled(false);
            if (!suggestionInput.getText().toString().trim().isEmpty()) {
                String body = suggestionInput.getText().toString();
                analytics.logEvent(new EventParams.EventParamsBuilder()
                        .setEventName("sugerencias_click")
                        .setElement("enviar")
                        .build());
                suggestionPresenter.loadSuggestion(body);
            }else {
                pd.dismiss();
                sendSuggestionButton.setEnabled(true);
                showEmptyFieldAlert();
            }
        }catch (Exception ex){
            pd.dismiss();
            showErrorDialog();
            sendSuggestionButton.setEnabled(true);
        }
    }

    /**
     * Builds the body as the option code, an asterisk and the typed text, and also passes the code
     * separately. Example: code "X" with text "sin linea" gives "X*sin linea". Blank text and
     * exceptions are handled as in sendSuggestion.
     */
    private void sendReport() {
        ComplaintOption selectedOption;

        try {

            pd.show();
            sendReportButton.setEnabled(false);
            if (!reportInput.getText().toString().trim().isEmpty()) {
                analytics.logEvent(new EventParams.EventParamsBuilder()
                        .setEventName("reportar_fallas_click")
                        .setElement("enviar")
                        .build());
                // If nothing is selected, getSelectedItem returns null and getCode throws. The
                // catch below handles this by showing the error dialog.
                selectedOption=(ComplaintOption) managementSpinner.getSelectedItem();
                String body=selectedOption.getCode()+
                        "*"+
                        reportInput.getText().toString();
                reportPresenter.sendReport(selectedOption.getCode(), body);
            }else {
                pd.dismiss();
                sendReportButton.setEnabled(true);
                showEmptyFieldAlert();
            }
        }catch (Exception ex){
            pd.dismiss();
            showErrorDialog();
            sendReportButton.setEnabled(true);
        }
    }

    /**
     * Success reply: dismisses the spinner, logs a success event for the mode (case-insensitive
     * match on type), re-enables that mode's button, hides all three panels and opens
     * HelpCenterFragment.
     */
    @Override
    public void onSuccess(String msg) {
        pd.dismiss();
        if(type.equalsIgnoreCase("Reporte")) {
            analytics.logEventDetails(new EventParams.EventParamsBuilder()
                    .setEventName("reportar_fallas")
                    .setState("success")
                    .build());
            sendReportButton.setEnabled(true);
        }else{
            analytics.logEventDetails(new EventParams.EventParamsBuilder()
                    .setEventName("sugerencias")
                    .setState("success")
                    .build());
            sendSuggestionButton.setEnabled(true);
        }
        LinearLayout contentView = (LinearLayout) getLayoutInflater().inflate(R.layout.pager_bienvenida_interfaz, null);
        int count = contentView.getChildCount();
        for (int i = 0; i < count; i++) {
            RelativeLayout child = (RelativeLayout) contentView.getChildAt(i);
            child.setVisibility(View.INVISIBLE);
        }
        suggestionLayout.setVisibility(View.GONE);
        reportLayout.setVisibility(View.GONE);
        termsLayout.setVisibility(View.GONE);
        navigator.showFragment(HelpCenterFragment.newInstance());
    }

    /**
     * Failure reply: shows no message of its own. It dismisses the spinner, re-enables a button
     * and opens HelpCenterFragment, just as a success does.
     */
    @Override
    public void onError(String msg) {
        pd.dismiss();
        if(type=="Reporte") {
            sendReportButton.setEnabled(true);
        }else{
            sendSuggestionButton.setEnabled(true);
        }
        navigator.showFragment(HelpCenterFragment.newInstance());
    }

    /**
     * Fills the spinner with the list from a new ComplaintOption's getOptions, using the
     * application context for the adapter.
     */
    private void loadManagements() {
        ComplaintOption complaintOption = new ComplaintOption();
        ListItemAdapter managementsAdapter = new ListItemAdapter(getContext().getApplicationContext(), complaintOption.getOptions());
        managementSpinner.setAdapter(managementsAdapter);
    }

    private void initPresenters() {
        suggestionPresenter.setView(this);
        reportPresenter.setView(this);
    }

    /**
     * Each call sets the content view of the shared dialog again. The transparent window
     * background leaves only the layout's own shape visible, and the close icon dismisses the
     * dialog.
     */
    private void showErrorDialog() {
        dialog.setContentView(R.layout.dialog_error_layout);
        ImageView closeIcon = dialog.findViewById(R.id.dialogCloseIcon);
        closeIcon.setOnClickListener(v -> {dialog.dismiss();});
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Injects in two passes: first through the app component, then through an AppComponent2 built
     * on it with a holder for the current activity and repository bindings.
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

    /**
     * Cancelable alert saying the comment field cannot be empty; its only button dismisses it.
     */
    private void showEmptyFieldAlert() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
         alert.setMessage("El campo de texto comentario no puede estar vacio")
                 .setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
             public void onClick(DialogInterface dialog, int whichButton) {
                 dialog.dismiss();
             }
         })
         .setCancelable(true).create().show();
    }
}
