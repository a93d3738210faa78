/*
 * Shows each service as a logo and a text label built from its title and due date, and serves as
 * the inner grid of a service group. setContext and setServices must be called before binding; the
 * list starts empty.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.domain.bean.PostPago;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceListAdapter extends RecyclerView.Adapter<ServiceListAdapter.ServiceItemViewHolder> {

    private Context context;
    private List<PostPago.Servicio> services = new ArrayList<>();

    @Override
    public ServiceItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_posetpagado_servicio, parent, false);
        return new ServiceItemViewHolder(view);
    }

    public void bindService(final ServiceItemViewHolder holder, int position) {
        final PostPago.Servicio service = services.get(position);

        // An empty title adds nothing; otherwise the title gets its own line above the due date.
        String titleLine = (service.getTitulo().isEmpty() ? "" : (service.getTitulo() + "\n"));
        // Each space in the due date becomes a line break. A title T with due text "A B" shows as
        // three lines: T, A, B.
        holder.label.setText(titleLine + service.getFechaVencimiento().replace(" ", "\n"));
        // Loads the logo with the stored context, so setContext must come first.
        GlideUtils.getRequestManager(context)
                .load(service.getUrl())
                .into(holder.logo);
    }


    @Override
    public void onBindViewHolder(ServiceItemViewHolder holder, int position) {
        bindService(holder, position);
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    // One view type per position, so rows are never recycled into another position
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void setServices(List<PostPago.Servicio> services) {
        this.services = services;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    class ServiceItemViewHolder extends RecyclerView.ViewHolder {
        TextView label;
        ImageView logo;

        public ServiceItemViewHolder(View itemView) {
            super(itemView);

            logo = itemView.findViewById(R.id.service_icon);
            label = itemView.findViewById(R.id.service_label);
        }
    }
}
