/*
 * Shows purchase history entries, HistorialComprasItem, with two row layouts. getItemViewType maps
 * PACKAGE entries to the item_purchase_date layout with PurchaseDateHolder and every other entry
 * to item_purchase with PurchaseItemHolder. onCreateViewHolder inflates the matching layout.
 * onBindViewHolder binds it, passing date-layout rows two flags that depend on their neighbours.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.holder.PurchaseDateHolder;
import app.ui.holder.PurchaseItemHolder;

import com.quadevio.miclaro.R;
import com.quadevio.miclaro.model.HistorialComprasItem;

import java.util.List;

public class PurchaseHistoryAdapter extends RecyclerView.Adapter {

    private List items;
    /**
     * getItemViewType returns only these two values, so onCreateViewHolder always assigns a
     * holder.
     */
    private final int TYPE_ITEM = 0;
    private final int TYPE_PACKAGE = 1;

    public PurchaseHistoryAdapter(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if ( ((HistorialComprasItem)this.items.get(position)).getItemType() == HistorialComprasItem.ItemType.PACKAGE ){
            return TYPE_PACKAGE;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder = null;
        switch (i){
            case TYPE_ITEM:
                View v = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_purchase,viewGroup,false);
                holder = new PurchaseItemHolder(v);
                break;
            case TYPE_PACKAGE:
                View date = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_purchase_date,viewGroup,false);
                holder = new PurchaseDateHolder(date);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if ( viewHolder instanceof PurchaseItemHolder ){
            ((PurchaseItemHolder)viewHolder).bind( (HistorialComprasItem) items.get(i) );
        } else if ( viewHolder instanceof PurchaseDateHolder ){
            boolean bottomLine, topLine;
            // The first test short-circuits on the last row, so items.get(i+1) is never read past
            // the end. With three items, i = 2 gives true at once.
            bottomLine = i == getItemCount() - 1 || ((HistorialComprasItem)items.get(i+1)).getItemType() == HistorialComprasItem.ItemType.DATE;
            // Likewise, the first row is true without reading index -1. Otherwise the flag is true
            // when the previous entry is a DATE.
            topLine = i == 0 || ((HistorialComprasItem)items.get(i-1)).getItemType() == HistorialComprasItem.ItemType.DATE;
            ((PurchaseDateHolder)viewHolder).bind(
                    (HistorialComprasItem) items.get(i),
                    bottomLine,
                    topLine
            );
        }
    }
}
