/*
 * Shows groups of services, each with a title, a divider and a nested grid of services. Binding a
 * group builds a new ServiceListAdapter for that group's services and passes along the context
 * from setContext. The grid is laid out five columns wide.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.domain.bean.PostPago;
import com.quadevio.miclaro.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceGroupAdapter extends RecyclerView.Adapter<ServiceGroupAdapter.ServiceGroupViewHolder> {

    private Context context;
    private List<PostPago.DetalleApps> groups = new ArrayList<>();

    @Override
    public ServiceGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_posetpagado_service_grupo, parent, false);
        return new ServiceGroupViewHolder(view);
    }

    public void bindGroup(final ServiceGroupViewHolder holder, int position) {

        final PostPago.DetalleApps item = groups.get(position);
        holder.title.setText(item.getTitulo());


        // A new inner adapter on each bind keeps each group's grid tied to its own service list.
        ServiceListAdapter serviceListAdapter = new ServiceListAdapter();
        serviceListAdapter.setContext(context);
        serviceListAdapter.setServices(item.getServicios());

        holder.servicesList.setAdapter(serviceListAdapter);
        // Five columns, so seven services fill one row of five and a second row of two.
        holder.servicesList.setLayoutManager(new GridLayoutManager(context, 5));
        // The inner grid does not take part in nested scrolling with the enclosing list.
        holder.servicesList.setNestedScrollingEnabled(false);

        // Only the last group, at position size - 1, hides its divider.
        if (position == groups.size() - 1)
            holder.divider.setVisibility(View.GONE);

    }


    @Override
    public void onBindViewHolder(ServiceGroupViewHolder holder, int position) {
        bindGroup(holder, position);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    // One view type per position, so rows are never recycled into another position
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void setGroups(List<PostPago.DetalleApps> groups) {
        this.groups = groups;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    class ServiceGroupViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        View divider;
        RecyclerView servicesList;

        public ServiceGroupViewHolder(View itemView) {
            super(itemView);

            servicesList = itemView.findViewById(R.id.service_list);
            title = itemView.findViewById(R.id.title);
            divider = itemView.findViewById(R.id.divider);
        }
    }
}
