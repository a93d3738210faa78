/*
 * Shows a list of CharSequence values in a RecyclerView, one TextView per row using the item_text
 * layout. The list and context come from the constructor.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.miclaro.R;

import java.util.List;

public class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.TextViewHolder> {

    private List items;
    private Context context;

    public TextListAdapter(List items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so no holder is shared between positions.
        return position;
    }

    @Override
    public TextViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_text,viewGroup,false);

        return new TextViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TextViewHolder holder, int position) {
        this.bindItem(holder,position);
    }

    class TextViewHolder extends RecyclerView.ViewHolder{
        TextView textView;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_view);
        }
    }

    public void bindItem(TextViewHolder holder, int position){
        // A failed cast or any other exception is printed and leaves the row's text unset, without
        // stopping the list.
        try{
            holder.textView.setText((CharSequence)items.get(position));
        }catch ( Exception e ){
            e.printStackTrace();
        }
    }

}
