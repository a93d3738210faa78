/*
 * Binds the balance rows of one usage section into list items, and opens a package-detail dialog
 * when a row's coverage text is tapped. bindItem fills each row's name or title image, remaining
 * value, total and due date, and hides the total for prepaid VOZ, SMS and MINYSMS categories.
 * bindCoverage links the coverage text to showPackageDialog. The expanded flag is shared by that
 * tap handler and the dialog's close button, so only one dialog is open at a time. setContext must
 * be called before any row is bound or any dialog is shown, because both style text and build
 * views from that context.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.domain.bean.PostPago;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.GlideUtils;
import com.quadevio.miclaro.view.util.UsageCategory;
import com.quadevio.miclaro.view.util.ViewUtils;

import java.util.List;
import java.util.Objects;

public class BalanceItemAdapter extends RecyclerView.Adapter<BalanceItemAdapter.ItemViewHolder> {
    /**
     * Rows to show, one per position, held by reference, so changes the caller makes to this list
     * appear on the next bind.
     */
    private final List<PostPago.ItemTarjetaSeccionDetalleSaldo> items;
    /**
     * Usage category of the whole section; together with planType it decides whether the total
     * view is hidden.
     */
    private final UsageCategory category;


    /**
     * Set through setContext rather than the constructor and null until then; bindItem's styled
     * text and showPackageDialog both depend on it.
     */
    private Context context;
    private final String planType;
    /**
     * Searched by showPackageDialog for the entry that matches a row's package code and name.
     */
    private final List<PostPago.DetallePaquetes> packages;
    /**
     * Optional callback, invoked through notifyListener each time a coverage tap opens the dialog.
     */
    private BalanceItemAdapter.DetailCallback listener;

    /**
     * True while a package dialog is showing; coverage taps are ignored until the close button
     * clears it, so a second dialog never stacks on the first.
     */
    private boolean expanded = false;


    public BalanceItemAdapter(List<PostPago.ItemTarjetaSeccionDetalleSaldo> items,
                              UsageCategory category, String planType,
                              List<PostPago.DetallePaquetes> packages) {

        this.items = items;
        this.category = category;
        this.planType = planType;
        this.packages = packages;
    }

    /**
     * Fills one row. With an empty total only the value is styled; when the total equals the
     * value, the value is shown alone; otherwise the value gets a "Te quedan " prefix. For
     * example, value "2 GB" with total "5 GB" shows "Te quedan 2 GB" above "de 5 GB". Any
     * exception is caught and dropped, so fields after the failing step keep what they held.
     */
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    public void bindItem(ItemViewHolder holder, int position) {
        try {
            PostPago.ItemTarjetaSeccionDetalleSaldo item = items.get(position);

            holder.nameView.setText(item.getNombre());
            if (!item.getTotal().isEmpty()) {
                if (item.getTotal().equals(item.getValor())) {
                    ViewUtils.setStyledText(context, holder.valueView, item.getValor(), 4
                            , R.color.text22);
                } else {

                    SpannableStringBuilder text = new SpannableStringBuilder();
                    text.append(ViewUtils.buildStyledText(context, "Te quedan ", 5
                            , R.color.financial_green_placeholder));
                    text.append(ViewUtils.buildStyledText(context, item.getValor(), 4
                            , R.color.text22));

                    holder.valueView.setText(text);
                }

                // The total view is only written when a total exists; with an empty total it is
                // left untouched.
                holder.totalView.setText("de " + item.getTotal());
            } else {

                ViewUtils.setStyledText(context, holder.valueView, item.getValor(), 4
                        , R.color.text22);
            }

            holder.dueView.setText(item.getVence());

            // Only the last row writes the separator. Since each position has its own view type, a
            // holder is only rebound at the position it was created for, so the hidden separator
            // stays with that row.
            if (position == items.size() - 1) {
                holder.separator.setVisibility(View.INVISIBLE);
            }

            // For prepaid plans, matched ignoring case, the total is hidden for VOZ, SMS and
            // MINYSMS. INVISIBLE keeps its space in the layout, so the row height does not change.
            if (planType.equalsIgnoreCase("prepago")) {

                if (category == UsageCategory.VOZ || category == UsageCategory.SMS || category == UsageCategory.MINYSMS)
                    holder.totalView.setVisibility(View.INVISIBLE);
            }

            // A non-empty image title replaces the text name with an image. The "XYZ" token in
            // that URL is swapped for the value from ViewUtils.getImageVariant before loading
            // through GlideUtils. Both branches set the visibility of both views, so a row shows
            // either the name or the image.
            if (!TextUtils.isEmpty(item.getImageTitle())) {
                holder.nameView.setVisibility(View.GONE);
                holder.imageView.setVisibility(View.VISIBLE);
                String image_url = item.getImageTitle().replace("XYZ", ViewUtils.getImageVariant(holder.itemView.getContext()));
                GlideUtils.getRequestManager(holder.itemView.getContext())
                        .load(image_url).into(holder.imageView);
            } else {
                holder.nameView.setVisibility(View.VISIBLE);
                holder.imageView.setVisibility(View.GONE);
            }

            bindCoverage(item, holder.coverageView);
        } catch (Exception ignored) {
        }
    }

    /**
     * Inflated without attaching to the parent so that RecyclerView can add the view itself.
     */
    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.model_item_consumption, parent, false);
        return new ItemViewHolder(v);
    }

    /**
     * Calls onDetailClosed only when a listener is set; bindCoverage calls this right after the
     * dialog is shown.
     */
    void notifyListener() {
        if (listener != null) {
            listener.onDetailClosed();
        }
    }

    public void setListener(BalanceItemAdapter.DetailCallback listener) {
        this.listener = listener;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returning the position as the view type pools holders per position, so holders are never
     * shared between rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull BalanceItemAdapter.ItemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Builds and shows the detail dialog for the package that matches the given code and name. The
     * index from ViewUtils.findPackageIndex goes straight into packages.get, so it must fall
     * within that list. expanded is set first, and only the close button resets it.
     */
    @SuppressLint("ClickableViewAccessibility")
    void showPackageDialog(String itemPackage, String itemName) {
        expanded = true;
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_package_details);
        // With cancel disabled, back presses and outside taps cannot dismiss the dialog, so it
        // cannot close without the close handler clearing expanded.
        dialog.setCancelable(false);

        // Throws if the dialog has no window; the transparent drawable removes the default window
        // background behind the content.
        Objects.requireNonNull(dialog.getWindow())
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        int result = ViewUtils.findPackageIndex(packages, itemPackage, itemName);
        PostPago.DetallePaquetes detallePaquetes = packages.get(result);

        TextView packageNameView = dialog.findViewById(R.id.package_name_view_2);
        packageNameView.setText(detallePaquetes.getNombre());

        TextView packageDetailView = dialog.findViewById(R.id.package_detail_view_2);

        ViewUtils.setText(packageDetailView, detallePaquetes.getDescripcion());

        ImageView imageView = dialog.findViewById(R.id.international_calls_banner_view);

        // The banner image, title and description all come from the same nested banner object of
        // the package, so that object must be present.
        GlideUtils
                .getRequestManager(context)
                .load(detallePaquetes.getWhatsAppViajero().getUrl()).into(imageView);

        TextView callsView = dialog.findViewById(R.id.banner_title_view_2);
        ViewUtils.setText(callsView, detallePaquetes.getWhatsAppViajero().getTitulo());

        TextView destinationsView = dialog.findViewById(R.id.destinations_view_2);
        ViewUtils.setText(destinationsView, detallePaquetes.getWhatsAppViajero().getDescripcion());


        // ViewUtils.toZoneList turns the package's zones into strings, which a new ZoneAdapter
        // with this context lists vertically.
        List<String> zones = ViewUtils.toZoneList(detallePaquetes.getZonas());
        ZoneAdapter zoneAdapter = new ZoneAdapter();
        zoneAdapter.setContext(context);
        zoneAdapter.setZones(zones);
        RecyclerView banner_whatzapp_recycler_view = dialog.findViewById(R.id.banner_whatzapp_recycler_view);
        banner_whatzapp_recycler_view.setLayoutManager(new LinearLayoutManager(context));
        banner_whatzapp_recycler_view.setAdapter(zoneAdapter);


        Button close = dialog.findViewById(R.id.close_button);
        // Dismissing and clearing expanded together lets the next coverage tap open a dialog
        // again.
        close.setOnClickListener(v -> {
            dialog.dismiss();
            expanded = false;
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        // Sized after show() to the full screen width and to the height of its content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Hides the coverage view when the item has no coverage text. Otherwise it shows the text and,
     * on tap, opens the package dialog using the item's package code and name captured at bind
     * time.
     */
    public void bindCoverage(PostPago.ItemTarjetaSeccionDetalleSaldo item, TextView coverageView){
        if (ViewUtils.isNullOrEmpty(item.getToolCobertura())) {
            coverageView.setVisibility(View.GONE);
        } else {
            coverageView.setVisibility(View.VISIBLE);
            coverageView.setText(item.getToolCobertura());
            coverageView.setOnClickListener(v -> {
                if (!expanded) {
                    showPackageDialog(item.getCodigoPaquete(),
                            item.getNombre());

                    notifyListener();
                }
            });
        }
    }

    /**
     * Holds the row's views, looked up once for each inflated layout.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView valueView;
        TextView dueView;
        TextView totalView;
        View separator;
        ImageView imageView;
        TextView coverageView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.title_package_view);
            valueView = itemView.findViewById(R.id.value_view);
            dueView = itemView.findViewById(R.id.due_view);
            totalView = itemView.findViewById(R.id.total_view);
            separator = itemView.findViewById(R.id.separator);
            imageView = itemView.findViewById(R.id.detail_hbo_image);
            coverageView = itemView.findViewById(R.id.coverage_view);
        }
    }

    /**
     * Set by the owner of the list; onDetailClosed reaches it only through notifyListener.
     */
    public interface DetailCallback {
        void onDetailClosed();
    }

}
