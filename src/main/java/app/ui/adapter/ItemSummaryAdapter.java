/*
 * Lists Item entries as summary rows showing a name, a value, an optional total and a due date,
 * with the divider hidden under the last row. Binding is wrapped so that a failing row does not
 * stop the list. Each position gets its own view type. onBindViewHolder casts the holder and
 * delegates to bindItem.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.domain.bean.Item;
import com.quadevio.miclaro.R;

import java.util.List;

public class ItemSummaryAdapter extends RecyclerView.Adapter {

    /**
     * Held as given; its size is the row count.
     */
    private List<Item> items;

    public ItemSummaryAdapter(List<Item> items){
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindItem(ItemSummaryViewHolder holder, int position){

        // Any exception while binding is printed and leaves the row partly
        // filled instead of crashing the list.
        try {
            final Item item = items.get(position);
            holder.name.setText(item.getNombre());
            holder.value.setText(item.getValor());

            // A non-empty total is shown with a "de " prefix, so "10 GB" reads "de 10 GB". An
            // empty or null total leaves the view's layout text.
            if (item.getTotal() != null && !item.getTotal().isEmpty())
                holder.total.setText("de " + item.getTotal());
            holder.dueDate.setText(item.getVence());
            // Only the last row's divider is made INVISIBLE, which keeps its space in the layout,
            // unlike GONE.
            if (position == items.size() - 1)
                holder.divider.setVisibility(View.INVISIBLE);

                // These two lines run for every row, whatever the position: the text name is shown
                // and the title image is hidden.
                holder.name.setVisibility(View.VISIBLE);
                holder.icon.setVisibility(View.GONE);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ItemSummaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.summary_item, parent, false);
        return new ItemSummaryViewHolder(v);
    }

    @Override
    public int getItemViewType(int position){return position; }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemSummaryViewHolder)holder, position);
    }

    class ItemSummaryViewHolder extends RecyclerView.ViewHolder{

        ImageView icon;
        TextView name;
        TextView value;
        TextView total;
        TextView dueDate;
        View divider;

        public ItemSummaryViewHolder(View v) {
            super(v);

            // The name fills the layout's description view, and the icon is its title image.
            name = v.findViewById(R.id.description);
            value = v.findViewById(R.id.summary_value);
            dueDate = v.findViewById(R.id.due_date);
            total = v.findViewById(R.id.total);
            divider = v.findViewById(R.id.summary_divider);
            icon = v.findViewById(R.id.title_image);
        }
    }

}
