/*
 * Shows a list of image URL strings in a RecyclerView, one ImageView per row, loading each URL
 * through the request manager from GlideUtils. setItems supplies the URLs and setContext supplies
 * the context used for loading; both must be set before rows are bound.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageUrlAdapter extends RecyclerView.Adapter<ImageUrlAdapter.ImageUrlViewHolder> {
    private List items = new ArrayList<>();
    private Context context;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A view type per position means a holder is reused only for the same position.
        return position;
    }

    @Override
    public ImageUrlViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_imageurl,viewGroup,false);

        return new ImageUrlViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageUrlViewHolder holder, int position) {
        this.bindItem(holder,position);
    }

    public void setItems(List items) {
        // The list is swapped without notifying, so the caller must call a notify method if it is
        // already shown.
        this.items = items;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    class ImageUrlViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;

        public ImageUrlViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
        }
    }

    public void bindItem(ImageUrlViewHolder holder, int position){
        // Each element must be a String; anything else throws ClassCastException here.
        String url = (String) items.get(position);

        GlideUtils.getRequestManager(context).load(url).into(holder.imageView);
    }

}
