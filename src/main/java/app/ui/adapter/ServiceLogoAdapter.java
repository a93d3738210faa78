/*
 * Shows service logos as images loaded by URL through GlideUtils, one per row. setContext must be
 * called before binding. setLogos replaces the list without notifying the view, so the caller has
 * to trigger a refresh.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.domain.bean.Servicios;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceLogoAdapter extends RecyclerView.Adapter<ServiceLogoAdapter.LogoViewHolder> {
    @NonNull
    private List<Servicios> logos = new ArrayList<>();

    private Context context;

    /**
     * Switches getItemCount between a fixed count and the list size.
     */
    private boolean limited = false;

    @SuppressLint("SetTextI18n")
    public void bindLogo(LogoViewHolder holder, int position) {
        Servicios service = logos.get(position);
        GlideUtils
                .getRequestManager(context)
                .load(service.getUrl()).into(holder.logo);
    }

    @NonNull
    @Override
    public LogoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.model_logo, parent, false);
        return new LogoViewHolder(v);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setLogos(@NonNull List<Servicios> logos) {
        this.logos = logos;
    }

    public void setLimited(boolean limited) {
        this.limited = limited;
    }

    @Override
    public int getItemCount() {
        // When limited the count is fixed at 9; otherwise it matches the number of logos.
        return limited ? 9 : logos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position as view type keeps one holder per position.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull LogoViewHolder holder, int position) {
        bindLogo(holder, position);
    }

    class LogoViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;

        public LogoViewHolder(@NonNull View itemView) {
            super(itemView);

            logo = itemView.findViewById(R.id.amount_view);
        }
    }
}
