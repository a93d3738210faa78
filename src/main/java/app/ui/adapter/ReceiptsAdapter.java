/*
 * Lists pending receipts, one row per receipt, each with a nested services list, a pay checkbox
 * and a download button. Checking a row adds the receipt to selectedItems and reports its amount
 * to the presenter. The download button either shows a short popup, when no receipt file is
 * available, or opens a confirmation dialog whose confirm button asks the presenter to download. A
 * full-session flag in AppUtils acts as a one-shot trigger: binding the last row may schedule a
 * download click, which then auto-confirms the dialog.
 */
package app.ui.adapter;

import com.quadevio.miclaro.R;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.data.util.AppUtils;
import com.quadevio.domain.bean.RecibosHistoria;
import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.analytics.EventParams;
import app.analytics.FirebaseManager;

import app.payments.PaymentCallbacks;

public class ReceiptsAdapter extends RecyclerView.Adapter {
    /**
     * Maps a customer ID to the receipt IDs of the first checked row bound for that customer;
     * checkedCustomers keeps each customer to a single entry.
     */
    Map recibosByCustomer = new HashMap();
    ArrayList checkedCustomers = new ArrayList();
    /**
     * Receipts currently marked for payment, seeded by the constructor and kept in step with the
     * checkboxes; getSelected returns this same list, so callers see later changes.
     */
    public ArrayList selectedItems = new ArrayList();
    ReceiptServicesAdapter serviceAdapter;
    /**
     * Written by DownloadPermissionListener, or set true directly above API 29, and read only when
     * the dialog's confirm button is tapped.
     */
    boolean permissionGranted = false;
    private List items;
    Activity activity;
    private FirebaseManager analytics;
    PaymentCallbacks presenter;
    private boolean hideDownload;
    private boolean canDownload;
    /**
     * Runs work passed to post; when it is unset, posted work is dropped and the automatic
     * download click never happens.
     */
    private RunnableScheduler scheduler;

    /**
     * Preselects every receipt whose pending flag is false, regardless of its checked flag: for A
     * (pending) and B (not pending), selectedItems becomes [B]. Every element must be a
     * TarjetaPendiente, or the cast throws.
     */
    public ReceiptsAdapter(PaymentCallbacks presenter, List items, Activity activity) {
        this.items = items;
        this.presenter = presenter;
        this.activity = activity;
        Iterator thisIterator = this.items.iterator();

        while(true) {
            RecibosHistoria.TarjetaPendiente recibo;
            do {
                if (!thisIterator.hasNext()) {
                    return;
                }

                recibo = (RecibosHistoria.TarjetaPendiente)thisIterator.next();
            } while(recibo.isFlagEstadoPendiente());

            this.selectedItems.add(recibo);
        }
    }

    /**
     * Preselects only receipts that are both checked and not pending; an unchecked receipt is
     * skipped whatever its pending flag.
     */
    public ReceiptsAdapter(PaymentCallbacks presenter, List items, Activity activity, boolean checkCustomer) {
        this.items = items;
        this.presenter = presenter;
        this.activity = activity;
        Iterator thisIterator = this.items.iterator();

        while(true) {
            RecibosHistoria.TarjetaPendiente recibo;
            do {
                if (!thisIterator.hasNext()) {
                    return;
                }

                recibo = (RecibosHistoria.TarjetaPendiente)thisIterator.next();
            } while(!recibo.isFlagChecked());

            if (!recibo.isFlagEstadoPendiente()) {
                this.selectedItems.add(recibo);
            }
        }
    }

    /**
     * Dereferences analytics directly, so callers check it for null first, as both dialog buttons
     * do.
     */
    private void trackDownloadClick(String widget) {
        this.analytics.logEvent((new EventParams.EventParamsBuilder()).setEventName("descarga_recibo_click").setElement(widget).build());
    }

    /**
     * Posting to the anchor defers the work until the view is laid out, so getGlobalVisibleRect
     * yields screen coordinates. Any failure while building or showing the popup is logged and
     * swallowed.
     */
    private void showPopup(final View anchorView) {
        anchorView.post(() -> {
            try {
                // VISUALIZAMOS EL POPOVER EN LA PANTALLA DEL DISPOSITIVO
                android.widget.PopupWindow popUp = new android.widget.PopupWindow(anchorView.getContext());
                LayoutInflater inflater = LayoutInflater.from(anchorView.getContext());
                View layout = inflater.inflate(R.layout.popup_manual_receipt_window, null);
                popUp.setContentView(layout);

                popUp.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                popUp.setOutsideTouchable(true);

                // CALCULAMOS LA POSICION DEL ANCLA EN LA PANTALLA
                Rect anchorLocation = new Rect();
                anchorView.getGlobalVisibleRect(anchorLocation);

                // CALCULAMOS EL DESPLAZAMIENTO DEL POPOVER EN PIXELES
                float density = activity.getResources().getDisplayMetrics().density;
                int desiredWidthDp = 147;
                int desiredHeightDp = 38;
                // Converts dp to pixels: at density 2.0 the offsets are 294 and 76, placing the
                // popup's top-left corner that far left of and above the anchor's top-left corner.
                int xOff = (int) (desiredWidthDp * density);
                int yOff = (int) (desiredHeightDp * density);

                // MOSTRAMOS EL POPOVER EN LA POSICION INDICADA
                popUp.showAtLocation(anchorView, android.view.Gravity.NO_GRAVITY,
                        anchorLocation.left - xOff, anchorLocation.top - yOff);

                // PROGRAMAMOS EL CIERRE AUTOMATICO DEL POPOVER DESPUES DE 4 SEGUNDOS
                new Handler(activity.getMainLooper()).postDelayed(popUp::dismiss, 4000);

            } catch (Exception e) {
                Log.e("showPopup", "Error al mostrar el PopupWindow", e);
            }
        });
    }

    /**
     * Triggers the automatic download only when downloads are shown and allowed, the full-session
     * flag is set, and the first seven characters of the issue date equal the current yyyy-MM.
     * Every other path clears the flag, so the trigger fires at most once. An issue date shorter
     * than seven characters makes substring throw.
     */
    public void clickIfCurrentMonth(RecibosHistoria.TarjetaPendiente item, ReceiptViewHolder holder) {
        if (!this.hideDownload && this.canDownload && AppUtils.isFullSession()) {
            String currentMonth = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date());
            // Only a receipt issued this month opens the download automatically
            if (item.getFechaEmision().substring(0, 7).equalsIgnoreCase(currentMonth)) {
                // Scheduled rather than called directly, so the click happens outside the current
                // bind; the flag stays set for performDownloadClick to consume in the dialog.
                this.post(() -> holder.downloadButton.performClick());
                return;
            }
            AppUtils.setFullSession(false);
            return;
        }
        AppUtils.setFullSession(false);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Auto-confirms the download dialog once: it clicks the button and clears the flag only when
     * the full-session flag is set.
     */
    public void performDownloadClick(Button downloadButton) {
        if (AppUtils.isFullSession()) {
            downloadButton.performClick();
            AppUtils.setFullSession(false);
        }
    }

    public List getItems() {
        return this.items;
    }

    public List getCheckedCustomers() {
        return this.checkedCustomers;
    }

    /**
     * Returns the receipt ID of the first item belonging to customerId that has the mandatory
     * flag, or an empty string when none matches; an item with a null customer ID throws
     * NullPointerException.
     */
    public String getMandatoryReceiptId(String customerId) {
        Iterator thisIterator = this.items.iterator();

        RecibosHistoria.TarjetaPendiente recibo;
        do {
            if (!thisIterator.hasNext()) {
                return "";
            }

            recibo = (RecibosHistoria.TarjetaPendiente)thisIterator.next();
        } while(!recibo.getCustomerId().equals(customerId) || !recibo.isFlagObligatorio());

        return recibo.getIdRecibo();
    }

    public List getSelected() {
        return this.selectedItems;
    }

    /**
     * Any exception during binding is printed and swallowed, leaving the row partly filled;
     * exceptions thrown later inside the click or check listeners are outside this try.
     */
    public void bindViewHolder(ReceiptViewHolder holder, int position) {
        try {
            final RecibosHistoria.TarjetaPendiente item = (RecibosHistoria.TarjetaPendiente)this.items.get(position);
            holder.description.setText(item.getDescripcion());
            holder.subtitle.setText(item.getSubtitulo());
            holder.amount.setText("S/ " + item.getMonto());
            holder.servicesList.setLayoutManager(new LinearLayoutManager(this.activity));
            holder.servicesList.setHasFixedSize(true);
            // serviceAdapter is replaced on every bind and again when a dialog opens, so it refers
            // only to the most recent one.
            this.serviceAdapter = new ReceiptServicesAdapter(item.getServicios(), item.isFlagEstadoPendiente(), this.activity);
            holder.servicesList.setAdapter(this.serviceAdapter);
            // Only hides the button; the click listener below is still attached.
            if (this.hideDownload) {
                holder.downloadButton.setVisibility(View.GONE);
            }

            holder.downloadButton.setOnClickListener(v -> {
                int resId = 0;
                // The tag, set further down in this method from isReceiptAvailable, tells which
                // icon is showing; with no drawable, resId stays 0 and the dialog path is taken.
                if (holder.downloadButton.getDrawable() != null) {
                    resId = (Integer)holder.downloadButton.getTag();
                }

                // With no receipt file available, the popup is shown and the full-session flag
                // cleared, ending any automatic flow.
                if (resId == R.drawable.ic_iconos_app_recibo_alt_2) {
                    showPopup(holder.downloadButton);
                    AppUtils.setFullSession(false);
                } else {
                    // Permission is requested only up to API 29; the result arrives
                    // asynchronously, so the dialog opens at once and permissionGranted is read
                    // only when confirm is tapped.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        Dexter.withActivity(this.activity).withPermission("android.permission.WRITE_EXTERNAL_STORAGE").withListener(new DownloadPermissionListener(this)).check();
                    } else {
                        this.permissionGranted = true;
                    }

                    Dialog downloadDialog = new Dialog(this.activity);
                    downloadDialog.setContentView(R.layout.dialog_receipt_download);
                    downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    RecyclerView list = downloadDialog.findViewById(2131363254);
                    Button confirm = downloadDialog.findViewById(R.id.dialog_download_receipt_button);
                    Button cancel = downloadDialog.findViewById(R.id.dialog_download_cancel_button);
                    TextView amountText = downloadDialog.findViewById(R.id.dialog_download_amount);
                    TextView receipt_number_text = downloadDialog.findViewById(R.id.receipt_number_text);
                    receipt_number_text.setText(item.getDescripcion());
                    cancel.setOnClickListener((cancelView) -> {
                        if (this.analytics != null) {
                            this.trackDownloadClick("cancelar");
                        }

                        downloadDialog.dismiss();

                    });
                    confirm.setOnClickListener((confirmView) -> {
                        if (this.analytics != null) {
                            this.trackDownloadClick("descargar");
                        }

                        downloadDialog.dismiss();
                        // Services are scanned in order. Until one has type 1 PLAY, 2 PLAY or 3
                        // PLAY, each other service overwrites tipo with its first product, so it
                        // must have at least one. For types X (products [P]) then 2 PLAY, the call
                        // passes 2 PLAY and an empty string. With no PLAY type it passes movil and
                        // the last service's first product.
                        if (this.permissionGranted) {
                            boolean ismobile = false;
                            String tipo = "";
                            String tipoMobile = "";
                            Iterator thisIterator = item.getServicios().iterator();

                            while (thisIterator.hasNext()) {
                                RecibosHistoria.Servicios service = (RecibosHistoria.Servicios)thisIterator.next();
                                if (!ismobile) {
                                    if (!service.getTipo().equalsIgnoreCase("1 PLAY") && !service.getTipo().equalsIgnoreCase("2 PLAY") && !service.getTipo().equalsIgnoreCase("3 PLAY")) {
                                        tipo = service.getProductos().get(0);
                                    } else {
                                        ismobile = true;
                                    }
                                }

                                // Overwritten for every service, so after the loop it holds only
                                // the last service's type plus a space, which trim removes.
                                tipoMobile = service.getTipo() + " ";
                            }

                            this.presenter.downloadReceipt(item.getCustomerId(), item.getFechaEmision(), item.getNumeroDocumento(), "REC", ismobile ? tipoMobile.trim() : "movil", ismobile ? "" : tipo);
                        } else {
                            Snackbar snackbar = Snackbar.make(this.activity.findViewById(android.R.id.content), "Debe conceder el permiso para poder descargar el recibo", Snackbar.LENGTH_SHORT);
                            View snackbarView = snackbar.getView();
                            TextView snackBarText = snackbarView.findViewById(R.id.snackbar_text);
                            snackBarText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                            snackBarText.setGravity(Gravity.CENTER_HORIZONTAL);
                            snackbar.show();
                        }

                    });
                    if (item.isFlagPagarObligatorio()) {
                        amountText.setTextColor(ContextCompat.getColor(this.activity, R.color.colorContrast));
                    }

                    amountText.setText(item.getSubtitulo());
                    list.setHasFixedSize(true);
                    list.setLayoutManager(new LinearLayoutManager(this.activity));
                    this.serviceAdapter = new ReceiptServicesAdapter(item.getServicios(), false, this.activity);
                    list.setAdapter(this.serviceAdapter);
                    downloadDialog.show();
                    downloadDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // In the full-session flow this taps confirm right after the dialog is shown,
                    // then clears the flag.
                    this.performDownloadClick(confirm);
                }

            });
            // The first checked row bound for a customer records that customer's receipt IDs;
            // later rows of the same customer are not recorded again.
            if (item.isFlagChecked()) {
                holder.checkBox.setChecked(true);
                if (!this.checkedCustomers.contains(item.getCustomerId())) {
                    this.putRecibo(item.getCustomerId(), item.getIdRecibos());
                    this.checkedCustomers.add(item.getCustomerId());
                }
            } else {
                holder.checkBox.setChecked(false);
            }

            if (item.isFlagPagarObligatorio()) {
                holder.subtitle.setTextColor(ContextCompat.getColor(this.activity, R.color.colorContrast));
                holder.paidIcon.setVisibility(View.VISIBLE);
            } else {
                holder.paidIcon.setVisibility(View.GONE);
            }

            // Attached after the setChecked calls above, so the state set during binding does not
            // reach this listener. Each change updates selectedItems and reports the parsed amount
            // to the presenter; the amount must parse as a double, or the listener throws.
            holder.checkBox.setOnCheckedChangeListener((compoundButton, checked) -> {
                item.setFlagChecked(checked);
                if (checked) {
                    this.selectedItems.add(item);
                } else {
                    this.selectedItems.remove(item);
                }

                double monto = Double.parseDouble(item.getMonto());
                this.presenter.updateSelectedTotal(monto, checked);
            });
            // Pending rows get neutral colors and no checkbox or paid icon, overriding the
            // mandatory styling applied above.
            if (item.isFlagEstadoPendiente()) {
                holder.subtitle.setTextColor(ContextCompat.getColor(this.activity, R.color.colorDarkGrey));
                holder.amount.setTextColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
                holder.description.setTextColor(ContextCompat.getColor(this.activity, R.color.colorBlack));
                holder.checkBox.setVisibility(View.INVISIBLE);
                holder.paidIcon.setVisibility(View.GONE);
            }

            if (item.isDebitAutomatic()) {
                holder.debitIcon.setVisibility(View.VISIBLE);
            } else {
                holder.debitIcon.setVisibility(View.GONE);
            }

            // The tag mirrors the drawable resource so the click handler can tell which icon is
            // showing.
            if (item.isReceiptAvailable()) {
                holder.downloadButton.setImageResource(R.drawable.ic_download_white_24dp);
                holder.downloadButton.setTag(R.drawable.ic_download_white_24dp);
            } else {
                holder.downloadButton.setImageResource(R.drawable.ic_iconos_app_recibo_alt_2);
                holder.downloadButton.setTag(R.drawable.ic_iconos_app_recibo_alt_2);
            }

            // Only the last position runs the automatic download check, and it does so each time
            // that position is bound.
            if (position == this.items.size() - 1) {
                this.clickIfCurrentMonth(item, holder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public ReceiptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_receipt, parent, false);
        return new ReceiptViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindViewHolder((ReceiptViewHolder)holder, position);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setListener(FirebaseManager analytics) {
        this.analytics = analytics;
    }

    public void putRecibo(String customerId, String idRecibo) {
        this.recibosByCustomer.put(customerId, idRecibo);
    }

    public void setHideDownload(boolean value) {
        this.hideDownload = value;
    }

    public void setCanDownload(boolean value) {
        this.canDownload = value;
    }

    public void setScheduler(RunnableScheduler scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * Forwards to the scheduler, or does nothing when none is set.
     */
    public void post(Runnable runnable) {
        if (this.scheduler != null) {
            this.scheduler.schedule(runnable);
        }
    }

    public class ReceiptViewHolder extends RecyclerView.ViewHolder {
        TextView description;
        TextView amount;
        TextView subtitle;
        AppCompatCheckBox checkBox;
        RecyclerView servicesList;
        ImageView downloadButton;
        ImageView debitIcon;
        ImageView paidIcon;
        ConstraintLayout container;

        public ReceiptViewHolder(View itemView) {
            super(itemView);
            this.description = itemView.findViewById(R.id.receipt_description);
            this.amount = itemView.findViewById(R.id.receipt_amount);
            this.subtitle = itemView.findViewById(R.id.receipt_subtitle);
            this.debitIcon = itemView.findViewById(R.id.receipt_debit_icon);
            this.checkBox = itemView.findViewById(R.id.receipt_pay_check);
            this.servicesList = itemView.findViewById(R.id.receipt_services_list);
            this.downloadButton = itemView.findViewById(R.id.iv_download_receipt);
            this.container = itemView.findViewById(R.id.receipt_container);
            this.paidIcon = itemView.findViewById(R.id.receipt_paid_icon);
        }
    }

    /**
     * Lets the host decide when, and on which thread, posted work runs.
     */
    public interface RunnableScheduler {
        void schedule(Runnable runnable);
    }
}
