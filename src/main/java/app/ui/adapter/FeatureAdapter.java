/*
 * Shows a list of feature items, each as a description and an image loaded through GlideUtils with
 * the context given by setContext. The list starts empty and is replaced as a whole by
 * setFeatures. bindFeature reads the item at the bound position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.domain.bean.features.Item;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.GlideUtils;
import com.quadevio.miclaro.view.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class FeatureAdapter extends RecyclerView.Adapter<FeatureAdapter.FeatureViewHolder> {

    private Context context;
    private List<Item> features;

    /**
     * An empty starting list keeps getItemCount at 0 until setFeatures is called.
     */
    public FeatureAdapter() {
        this.features = new ArrayList<>();
    }

    @Override
    public FeatureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_recargas_2, parent, false);
        return new FeatureViewHolder(view);
    }

    public void bindFeature(final FeatureViewHolder holder, int position) {
        Item item = features.get(position);

        ViewUtils.setText(holder.description, item.getDescription());
        // Uses the stored context, so setContext must be called before any row binds.
        GlideUtils.getRequestManager(context).load(item.getUrlImage()).into(holder.image);
    }

    @Override
    public void onBindViewHolder(FeatureViewHolder holder, int position) {
        bindFeature(holder, position);
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    // One view type per position, so rows are never recycled into another position
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Replaces the reference; no notify call is made here.
     */
    public void setFeatures(List<Item> features) {
        this.features = features;
    }

    class FeatureViewHolder extends RecyclerView.ViewHolder {
        TextView description;
        ImageView image;

        public FeatureViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.feature_image);
            description = itemView.findViewById(R.id.feature_description);
        }
    }
}
