/*
 * Shows the user's paid receipts from the stored receipt history in a list and handles receipt
 * downloads for that list. The presenter and history model are injected in onCreate. onCreateView
 * inflates the binding and then calls setupPresenter, which registers this fragment as the loading
 * view, creates the progress dialog and fills the list. Download requests come back through the
 * PaymentCallbacks and LoadingView methods, which show the PDF preview, a spinner or error
 * dialogs.
 */
package app.dashboard;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import dashboard.PdfPreviewDialog;
import app.analytics.FirebaseManager;
import app.binding.ListScreenBinding;
import app.payments.PaymentCallbacks;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.di.factory.ActivityHolder;
import app.di.factory.RepositoryBindings;
import app.presenter.ReceiptHistoryPresenter;
import app.presenter.ReceiptPresenter;
import app.ui.adapter.PaidReceiptsAdapter;

import com.quadevio.miclaro.R;

import view.LoadingView;

public class DebtFragment extends BaseFragment implements PaymentCallbacks, LoadingView {
    ReceiptPresenter presenter;
    FirebaseManager tracker;
    ReceiptHistoryPresenter model;

    ListScreenBinding binding;

    ProgressDialog progressDialog;

    /**
     * Must run after binding is inflated, because loadBills returns early while binding is null.
     * progressDialog is created before any loading callback can call showLoading.
     */
    private void setupPresenter() {
        presenter.setLoadingView(this);
        progressDialog = new ProgressDialog(getContext());
        loadBills();
    }

    public static DebtFragment newInstance() {
        return new DebtFragment();
    }

    @Override
    public void showReceipt(String file, byte[] pdfBytes) {
        // The callback can arrive before injection or after teardown, so it returns early while
        // there is no presenter.
        if (presenter == null) return;

        // For sessions that are not full, the document sent with the download is reset to empty
        // strings once the receipt has arrived.
        if (!presenter.getCurrentUser().isSesionFull()) {
            presenter.updateDocument("", "");
        }

        PdfPreviewDialog.newInstance(file, pdfBytes).show(requireActivity().getSupportFragmentManager(), "pdf_preview");
    }

    @Override
    public void updateSelectedTotal(double amount, boolean isEnabled) {

    }

    public void showError(String errorMessage) {

    }

    @Override
    public void showDownloadError(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View dialogView = null;
        // The layout is chosen by matching the title text, ignoring case. Only the "Pronto
        // tendremos tu recibo listo" title gets the thread layout; every other title uses the
        // retry layout. Both layouts must contain the o7, o7_res and btn_dialog_ok views.
        if (title.equalsIgnoreCase("Pronto tendremos tu recibo listo")) {
            dialogView = getLayoutInflater().inflate(R.layout.dialog_retry_download_thread, null);
        } else {
            dialogView = getLayoutInflater().inflate(R.layout.dialog_retry_download, null);
        }
        TextView txtTitle = dialogView.findViewById(R.id.o7);
        TextView txtMsg = dialogView.findViewById(R.id.o7_res);
        txtTitle.setText(title);
        txtMsg.setText(message);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        dialogView.findViewById(R.id.btn_dialog_ok).setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.show();
    }

    public void loadBills() {
        // Does nothing while the view is gone or no history is stored. Nothing retries later, so a
        // list skipped here stays empty until loadBills is called again.
        if (binding != null && model.getStoredHistory() != null) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.recyclerView.setHasFixedSize(true);
            PaidReceiptsAdapter paymentsAdapter = new PaidReceiptsAdapter(this, model.getStoredHistory().getPagados());
            paymentsAdapter.setListener(tracker);
            // Download is turned on only for the "negocios" customer segment, ignoring case, and
            // only when the session is not full. A full "negocios" session, or any other segment,
            // leaves it off.
            paymentsAdapter.setDownloadEnabled(model.refreshUser().getSegmentoCliente().equalsIgnoreCase("negocios") && !model.refreshUser().isSesionFull());
            paymentsAdapter.setActivity(getActivity());
            binding.recyclerView.setAdapter(paymentsAdapter);

        }
    }

    public void onDownloadError() {
        if (presenter == null) return;

        if (!presenter.getCurrentUser().isSesionFull()) {
            presenter.updateDocument("", "");
        }

        // The action is empty, so the button only closes the dialog.
        showDownloadErrorDialog(() -> {
        }, getContext());
    }

    @Override
    public void hideLoading() {
        // progressDialog is null until setupPresenter has run.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog(progressDialog, getContext(), "Descargando Recibo...");
    }

    @Override
    public void downloadReceipt(String billingId, String invoiceType, String paymentId, String serie, String number, String filter) {
        if (presenter == null) return;

        // Sessions that are not full send the identity document number and type from the stored
        // history before the download starts. This needs getStoredHistory to be non-null at this
        // point.
        if (!presenter.getCurrentUser().isSesionFull()) {
            presenter.updateDocument(model.getStoredHistory().getDatosPersonales().getDocumentoIdentidad().getNumero(),
                    model.getStoredHistory().getDatosPersonales().getDocumentoIdentidad().getTipo());
        }
        presenter.downloadReceipt(billingId, invoiceType, paymentId, serie, number, filter);
        // The filter is saved on the model only after the download request has been made.
        model.setFilter(filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListScreenBinding.inflate(inflater, container, false);
        RelativeLayout view = binding.getRoot();

        // tracker is already set by injection in onCreate, so it can be used here.
        tracker.logScreenView("pagados");
        setupPresenter();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding makes loadBills return early once the view is destroyed.
        binding = null;
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        // Two injections run: first the app component, then a child component built with the
        // current activity and the repository bindings. getActivity is non-null here because this
        // runs from onCreate.
        appComponent.inject(this);

        AppComponent2.builder()
                .appComponent(appComponent)
                .activityHolder(new ActivityHolder(getActivity()))
                .repositoryBindings(new RepositoryBindings())
                .build()
                .inject(this);
    }
}
