/*
 * Lists PostPago.Zonas entries in a RecyclerView. Each row shows the zone's name and a nested
 * RecyclerView of that zone's getBanderas list in a four-column grid. setZones and setContext must
 * be called first; the context is handed to every nested adapter and layout manager.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.domain.bean.PostPago;
import com.quadevio.miclaro.R;

import java.util.ArrayList;
import java.util.List;

public class ZoneAdapter extends RecyclerView.Adapter<ZoneAdapter.ZoneViewHolder> {

    private List zones = new ArrayList<>();
    private Context context;


    @Override
    public int getItemCount() {
        return zones.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so each row holder serves only one position.
        return position;
    }

    @Override
    public ZoneViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_zone_flags,viewGroup,false);

        return new ZoneViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ZoneViewHolder holder, int position) {
        this.bindItem(holder,position);
    }

    public void setZones(List zones) {
        // The reference is replaced without a notify call.
        this.zones = zones;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public static class ZoneViewHolder extends RecyclerView.ViewHolder{
        TextView zoneTitleView;
        RecyclerView zonesList;

        public ZoneViewHolder(@NonNull View itemView) {
            super(itemView);
            zoneTitleView = itemView.findViewById(R.id.zone);
            zonesList = itemView.findViewById(R.id.flags);
        }
    }

    public void bindItem(ZoneViewHolder holder, int position){
        PostPago.Zonas zone = (PostPago.Zonas) zones.get(position);

        holder.zoneTitleView.setText(zone.getZona());
        // Every bind creates a new BanderaAdapter and a new GridLayoutManager with 4 columns.
        // Binding the same row again replaces the nested list's adapter and layout manager.
        BanderaAdapter adapter = new BanderaAdapter();
        adapter.setContext(this.context);
        adapter.setBanderas( zone.getBanderas() );
        holder.zonesList.setAdapter(adapter);
        holder.zonesList.setLayoutManager(new GridLayoutManager(this.context, 4));
    }

}
