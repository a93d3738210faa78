/*
 * Fills each row of a list of Item values with a value, a title or a title image, an optional
 * description, a divider and an info icon. Rows bind through onBindViewHolder into bindBranch.
 * bindBranch reads the shared static ViewUtils.selectedSucursal to decide whether the info icon
 * may appear. Taps on that icon go to the fragment passed to the constructor, used as a
 * ServiceDetailView, which receives the row's tooltip text.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.domain.bean.Item;
import com.quadevio.domain.bean.Sucursal;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.GlideUtils;
import com.quadevio.miclaro.view.util.ViewUtils;

import java.util.List;

import view.ServiceDetailView;

public class BranchAdapter extends RecyclerView.Adapter<BranchAdapter.BranchViewHolder> {

    /**
     * Same object as the fragment given to the constructor, seen through the ServiceDetailView
     * type.
     */
    private ServiceDetailView listener;
    private List<Item> branches;

    /**
     * The fragment must implement ServiceDetailView, or the cast below throws ClassCastException
     * when the adapter is built. The list is kept by reference, so its size at bind time drives
     * both getItemCount and the last-row check.
     */
    public BranchAdapter(List<Item> branches, Fragment fragment) {
        this.branches = branches;
        this.listener = (ServiceDetailView) fragment;
    }

    @Override
    public BranchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_value, parent, false);
        return new BranchViewHolder(view);
    }

    public void bindBranch(final BranchViewHolder holder, int position) {
        final Item item = branches.get(position);

        holder.value.setText(item.getValor());
        holder.title.setText(item.getTitulo());

        if (!TextUtils.isEmpty(item.getImagenTitulo())) {
            // The image URL holds an XYZ placeholder that is replaced by this device's density
            // string. For example, a template logo_XYZ.png becomes logo_, then that string, then
            // .png.
            String url = item.getImagenTitulo().replace("XYZ", ViewUtils.getScreenDensity(holder.itemView.getContext()));
            // An image title stands in for the text title: the logo shows and the text title is
            // hidden, and without an image the reverse holds.
            holder.logo.setVisibility(View.VISIBLE);
            holder.title.setVisibility(View.GONE);
            GlideUtils.getRequestManager(holder.itemView.getContext()).load(url).into(holder.logo);
        } else {
            holder.logo.setVisibility(View.GONE);
            holder.title.setVisibility(View.VISIBLE);
        }

        if (item.getDescripcion() == null || item.getDescripcion().isEmpty()) {
            holder.description.setVisibility(View.GONE);
        } else {
            holder.description.setVisibility(View.VISIBLE);
        }
        ViewUtils.setText(holder.description, item.getDescripcion());

        // Only the last row, at position size - 1, hides its divider. With three items, only
        // position 2 loses it.
        if (position == branches.size() - 1)
            holder.divider.setVisibility(position == branches.size() - 1 ? View.GONE : View.VISIBLE);
        else
            holder.divider.setVisibility(View.VISIBLE);


        // ViewUtils.selectedSucursal and its getTecnologia() must be non-null whenever rows bind.
        Sucursal selectedSucursal = ViewUtils.selectedSucursal;

        // The info icon is considered only for the technologies IFI, LTE or Satelital, compared
        // ignoring case. Any other technology hides it.
        if (selectedSucursal.getTecnologia().equalsIgnoreCase("IFI") || selectedSucursal.getTecnologia().equalsIgnoreCase("LTE") || selectedSucursal.getTecnologia().equalsIgnoreCase("Satelital")) {
            if (ViewUtils.isEmpty(item.getTooltip())) {
                holder.infoIcon.setVisibility(View.GONE);
            } else {
                holder.infoIcon.setVisibility(View.VISIBLE);
                // The item is captured as final, so a tap sends this row's tooltip and not one
                // from a later bind.
                holder.infoIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.showTooltip(item.getTooltip());
                    }
                });
            }
        } else
            holder.infoIcon.setVisibility(View.GONE);


    }

    @Override
    public void onBindViewHolder(BranchViewHolder holder, int position) {
        bindBranch(holder, position);
    }

    @Override
    public int getItemCount() {
        return branches.size();
    }

    class BranchViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView value;
        ImageView logo;
        View divider;
        ImageView infoIcon;
        TextView description;

        public BranchViewHolder(View itemView) {
            super(itemView);

            description = itemView.findViewById(R.id.ontd_nota);
            title = itemView.findViewById(R.id.title);
            value = itemView.findViewById(R.id.data_value);
            logo = itemView.findViewById(R.id.type_logo);
            divider = itemView.findViewById(R.id.divider_value);
            infoIcon = itemView.findViewById(R.id.ontd_info);
        }
    }
}
