/*
 * Shows a list of PostPago.Bandera entries as rows, each with a name and a flag image loaded
 * through Glide. The list starts empty and setBanderas replaces it as a whole. setContext supplies
 * the context that bindBandera hands to GlideUtils, so both setters are called before the
 * RecyclerView binds rows. onCreateViewHolder inflates banderas_item, and onBindViewHolder casts
 * the holder and delegates to bindBandera.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.domain.bean.PostPago;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class BanderaAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 before setBanderas is called.
     */
    private List<PostPago.Bandera> banderas = new ArrayList<>();


    public void bindBandera(BanderaViewHolder holder, int position) {
        PostPago.Bandera bandera = banderas.get(position);

        holder.name.setText(bandera.getNombre());
        // The image is loaded from the entry's URL with the context stored by setContext.
        GlideUtils.getRequestManager(context).load(bandera.getUrl()).into(holder.flag);

    }

    @NonNull
    @Override
    public BanderaAdapter.BanderaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.banderas_item, parent, false);

        return new BanderaAdapter.BanderaViewHolder(v);
    }


    public void setContext(Context context) {
        this.context = context;
    }


    public void setBanderas(List<PostPago.Bandera> banderas) {
        // Stores the caller's list reference, not a copy. No notify call is made here, so the
        // caller refreshes the RecyclerView itself.
        this.banderas = banderas;

    }

    @Override
    public int getItemCount() {
        return banderas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder is only reused for
        // the same position.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindBandera((BanderaViewHolder) holder, position);

    }

    public static class BanderaViewHolder extends RecyclerView.ViewHolder {

        ImageView flag;
        TextView name;

        public BanderaViewHolder(View v) {
            super(v);
            flag = v.findViewById(R.id.flag);
            name = v.findViewById(R.id.bandera_name);


        }
    }


}
