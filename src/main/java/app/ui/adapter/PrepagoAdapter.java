/*
 * Lists Prepago.Item entries as title and value rows with a divider below each row except the
 * last. Items come in through setItems, and onBindViewHolder hands each row to bindItem, which
 * catches and prints any failure.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.domain.bean.Prepago;
import com.quadevio.miclaro.R;

import java.util.ArrayList;
import java.util.List;

public class PrepagoAdapter extends RecyclerView.Adapter {
    private List items = new ArrayList();
    private Context context;

    public void bindItem(@NonNull PrepagoViewHolder holder, int position) {
        try {
            // A wrong item type or a failing getter is caught below, leaving the row partly
            // filled.
            Prepago.Item item = (Prepago.Item) items.get(position);

            holder.titleView.setText(item.getTitulo());
            holder.valueView.setText(item.getValor());

            // Hide separator for last item
            if (position == (items.size() - 1)){
                // INVISIBLE keeps the separator's space, so the last row stays the same height as
                // the others.
                holder.separator.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public PrepagoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PrepagoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prepag, parent, false));
    }

    // Setters
    public void setContext(Context context){
        this.context = context;
    }

    public void setItems(List items) {
        this.items = items;
    }

    // Overrides
    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are reused only for the same position.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((PrepagoViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // setItems must not receive null, because the size is read directly.
        return items.size();
    }

    // Subclasses
    class PrepagoViewHolder extends RecyclerView.ViewHolder {
        TextView titleView, valueView;
        View separator;

        public PrepagoViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            valueView = itemView.findViewById(R.id.value);
            separator = itemView.findViewById(R.id.separator);
        }
    }
}
