/*
 * Shows Item entries in a RecyclerView, each row with an image loaded from getUrlImage and the
 * item's description. setItems and setContext must both be called before rows are bound, since
 * bindItem uses the context to load images and, in accent mode, to look up the text color.
 * Descriptions go through ViewUtils.setFormattedText when htmlDescription is set, and are
 * otherwise set as plain text.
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

import com.quadevio.domain.bean.features.Item;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.GlideUtils;
import com.quadevio.miclaro.view.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class DescriptionImageAdapter extends RecyclerView.Adapter<DescriptionImageAdapter.DescriptionViewHolder> {

    private List items = new ArrayList<>();
    private Context context;
    private boolean useAccentColor = false;
    private boolean htmlDescription = false;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is never reused for a different
        // position.
        return position;
    }

    @Override
    public DescriptionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_description_image,viewGroup,false);

        return new DescriptionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull DescriptionViewHolder holder, int position) {
        this.bindItem(holder,position);
    }

    /**
     * The reference is replaced without notifying, so an attached list shows the change only after
     * a notify call.
     */
    public void setItems(List items) {
        this.items = items;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    class DescriptionViewHolder extends RecyclerView.ViewHolder{
        ImageView iconView;
        TextView descriptionView;

        public DescriptionViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.description_icon_view);
            descriptionView = itemView.findViewById(R.id.description_view);
        }
    }

    public void bindItem(DescriptionViewHolder holder, int position){
        // The cast requires every element to be an Item.
        Item item = (Item) items.get(position);

        if ( this.useAccentColor ){
            // Context.getColor needs API level 23 or later, and it needs the context passed to
            // setContext.
            holder.descriptionView.setTextColor(this.context.getColor(R.color.textbox_title));
        }

        if ( htmlDescription )
            ViewUtils.setFormattedText(holder.descriptionView,item.getDescription());
        else
            holder.descriptionView.setText(item.getDescription());

        GlideUtils.getRequestManager(context).load(item.getUrlImage()).into(holder.iconView);
    }

}
