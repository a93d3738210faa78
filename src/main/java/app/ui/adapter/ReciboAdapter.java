/*
 * Shows a history of paid receipts (RecibosHistoria.TarjetaPagado). Each row has a description, a
 * subtitle, an amount in S/ and a nested list of the receipt's services. The download icon opens a
 * dialog with the same details. On API 29 and below, opening the dialog first asks for
 * write-storage permission through Dexter. The dialog's download button then hands the receipt's
 * identifiers to the PaymentCallbacks presenter. setAnalytics is called before any dialog button
 * is tapped, since both buttons log through the analytics field. Static helpers give the anonymous
 * listeners the adapter's activity and analytics.
 */
package app.ui.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.data.util.AppUtils;
import com.quadevio.domain.bean.RecibosHistoria;
import com.quadevio.miclaro.R;
import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.List;

import app.analytics.EventParams;
import app.analytics.FirebaseManager;
import app.payments.PaymentCallbacks;

public class ReciboAdapter extends RecyclerView.Adapter {

    private List<RecibosHistoria.TarjetaPagado> recibos;
    private Activity activity;
    private boolean hideDownloadButton;
    private FirebaseManager analytics;
    /**
     * Written by the Dexter listener, or set true directly on newer API levels, and read when the
     * dialog's download button is tapped. One flag is shared by all rows.
     */
    boolean permissionGranted = false;
    PaymentCallbacks presenter;
    /**
     * Reassigned on every bind and every dialog opening, so it points to the most recently created
     * services adapter.
     */
    ReceiptServicesAdapter servicesAdapter;


    public ReciboAdapter(PaymentCallbacks presenter, List<RecibosHistoria.TarjetaPagado> recibos, Activity activity){
        this.recibos = recibos;
        this.activity = activity;
        this.presenter = presenter;
    }


    public void setHideDownloadButton(boolean val){
        this.hideDownloadButton = val;
    }

    @Override
    public int getItemCount() {
        return recibos.size();
    }

    public void bindRecibo(ReciboViewHolder holder, int position){

        try {
            final RecibosHistoria.TarjetaPagado item = recibos.get(position);

            holder.description.setText(item.getDescripcion());
            holder.subtitle.setText(item.getSubtitulo());
            holder.amount.setText("S/ " + item.getMonto());
            // Each bind gives the nested list a fresh LinearLayoutManager and a new
            // ReceiptServicesAdapter over this receipt's services.
            holder.servicesList.setLayoutManager(new LinearLayoutManager(activity));
            holder.servicesList.setHasFixedSize(true);
            servicesAdapter = new ReceiptServicesAdapter(item.getServicios(), false, activity);
            holder.servicesList.setAdapter(servicesAdapter);

            // The button is only hidden when the flag is true; nothing here shows it again.
            if (hideDownloadButton)
                holder.downloadButton.setVisibility(View.GONE);

            holder.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog repeats the row's title, subtitle and services list, and adds its
                    // own download and cancel buttons.
                    final Dialog dialog = new Dialog(getActivity(ReciboAdapter.this));
                    dialog.setContentView(R.layout.receipt_item_detail_bottomsheet_dialog);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    RecyclerView list = dialog.findViewById(R.id.dialog_services_list);
                    TextView title = dialog.findViewById(R.id.dialog_title);
                    Button download = dialog.findViewById(R.id.download_button);
                    Button cancel = dialog.findViewById(R.id.cancel_button);

                    TextView subtitle = dialog.findViewById(R.id.dialog_subtitle);

                    title.setText(item.getDescripcion());

                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            trackReciboAction(ReciboAdapter.this,"cancelar");
                            dialog.dismiss();
                        }
                    });

                    // Up to API 29 the write-storage permission is requested, and the answer
                    // arrives later through the listener. Newer versions skip the request and mark
                    // the permission granted.
                    if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.Q) {
                        Dexter.withActivity(getActivity(ReciboAdapter.this))
                                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .withListener(new PermissionListener() {
                                    @Override
                                    public void onPermissionGranted(PermissionGrantedResponse response) {
                                        permissionGranted = true;
                                    }

                                    @Override
                                    public void onPermissionDenied(PermissionDeniedResponse response) {
                                        permissionGranted = false;
                                    }

                                    @Override
                                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                        // Continuing the request lets the system permission prompt
                                        // appear instead of stopping at the rationale step.
                                        token.continuePermissionRequest();
                                    }
                                }).check();
                    } else permissionGranted = true;

                    download.setOnClickListener(view -> {
                        trackReciboAction(ReciboAdapter.this,"descargar");
                        dialog.dismiss();
                        // The flag holds whatever the permission listener has reported by the time
                        // of the tap.
                        if (permissionGranted) {
                            String typeReceipt = "";
                            String productId = "";
                            boolean isPlay = false;
                            // The product id is taken from the services listed before the first PLAY service
                            for (RecibosHistoria.Servicios servicio : item.getServicios()) {

                                // Every service before the first PLAY type overwrites productId
                                // with its first product, so the last such service wins. Once a
                                // PLAY type is seen, productId stops changing and an empty id is
                                // sent instead. For example, MOVIL then FIJO sends FIJO's first
                                // product, while INTERNET then 2 PLAY sends an empty id.
                                if (!isPlay) {
                                    if (servicio.getTipo().equalsIgnoreCase("1 PLAY") || servicio.getTipo().equalsIgnoreCase("2 PLAY") || servicio.getTipo().equalsIgnoreCase("3 PLAY"))
                                        isPlay = true;
                                    else productId = servicio.getProductos().get(0);
                                }
                                // typeReceipt is reassigned, not appended, so it ends as the last
                                // service's type; the trailing space is trimmed in the call below.
                                // For example, INTERNET then 2 PLAY gives 2 PLAY.
                                typeReceipt = servicio.getTipo() + " ";
                            }

                            AppUtils.setFullSession(false);
                            presenter.downloadReceipt(item.getCustomerId(), item.getFechaEmision(), item.getNumeroDocumento(), "REC", typeReceipt.trim(), isPlay ? "" : productId);
                        } else {
                            // Without permission, a short snackbar with centred text on the
                            // activity's content view asks for it; the dialog has already been
                            // dismissed.
                            Snackbar snackBar = Snackbar.make(getActivity(ReciboAdapter.this).findViewById(android.R.id.content),
                                    "Debe conceder el permiso para poder descargar el recibo", Snackbar.LENGTH_SHORT);
                            TextView textView = snackBar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
                            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                            textView.setGravity(Gravity.CENTER_HORIZONTAL);
                            snackBar.show();
                        }
                    });

                    subtitle.setText(item.getSubtitulo());

                    list.setHasFixedSize(true);
                    list.setLayoutManager(new LinearLayoutManager(getActivity(ReciboAdapter.this)));
                    servicesAdapter = new ReceiptServicesAdapter(item.getServicios(), false, getActivity(ReciboAdapter.this));
                    list.setAdapter(servicesAdapter);

                    dialog.show();
                    // The size is set after show, which stretches the dialog to full width and
                    // lets its height wrap the content.
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT
                            , ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            });

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The static helpers take the adapter explicitly, and the listeners pass ReciboAdapter.this.
     */
    static void trackReciboAction(ReciboAdapter adapter, String value){
        adapter.sendAnalytics(value);
    }

    private void sendAnalytics(String value){
        // Logs the tapped button's name under descarga_recibo_click, using the analytics field set
        // through setAnalytics.
        analytics.logEvent(new EventParams.EventParamsBuilder().setEventName("descarga_recibo_click").setElement(value).build());

    }

    static Activity getActivity(ReciboAdapter adapter){
        return adapter.activity;
    }

    @NonNull
    @Override
    public ReciboViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.receipt_item, parent, false);
        return new ReciboViewHolder(v);
    }

    public void setAnalytics(FirebaseManager analytics){
        this.analytics = analytics;
    }

    @Override
    public int getItemViewType(int position){return position; }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindRecibo((ReciboViewHolder)holder, position);
    }

    class ReciboViewHolder extends RecyclerView.ViewHolder{

        TextView description;
        TextView amount;
        TextView subtitle;
        ImageView downloadButton;
        RecyclerView servicesList;

        public ReciboViewHolder(View v) {
            super(v);

            description = v.findViewById(R.id.description);
            amount = v.findViewById(R.id.amount);
            subtitle = v.findViewById(R.id.subtitle);
            servicesList = v.findViewById(R.id.services_list);
            downloadButton = v.findViewById(R.id.download_icon);
        }
    }

}
