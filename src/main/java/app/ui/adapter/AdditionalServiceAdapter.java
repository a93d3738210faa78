/*
 * Shows PostPago.ServicioAdicional items as RecyclerView rows. Each row has button text, an
 * optional image and an optional link image loaded through Glide, and a tap on the row is passed
 * to a listener. Callers set the context, click listener and item list through setters before the
 * list is bound. The context is used only for image loading, and the listener is read when a row
 * is tapped. onBindViewHolder casts the holder and hands the work to bindItem, which casts the
 * item at that position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.domain.bean.PostPago;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.GlideUtils;
import com.quadevio.miclaro.view.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class AdditionalServiceAdapter extends RecyclerView.Adapter {
    private Context context;
    private OnServiceClickListener clickListener;
    private List items = new ArrayList();

    /**
     * Binds one row. Any exception from the cast, a getter or image loading is caught and printed,
     * so a bad item leaves the row partly filled instead of stopping the list.
     */
    public void bindItem(@NonNull AdditionalServiceViewHolder holder, int position) {
        try {
            final PostPago.ServicioAdicional service = (PostPago.ServicioAdicional) items.get(position);

            holder.buttonText.setText(service.getBoton());
            // Each image is requested only when its URL passes ViewUtils.isNotEmpty. Otherwise the
            // ImageView keeps whatever it already shows.
            if (ViewUtils.isNotEmpty(service.getUrlImagen()))
                GlideUtils.getRequestManager(context).load(service.getUrlImagen()).into(holder.imageView);

            if (ViewUtils.isNotEmpty(service.getImagenLink()))
                GlideUtils.getRequestManager(context).load(service.getImagenLink()).into(holder.linkImageView);

            // The listener captures this row's service. clickListener is looked up at tap time, so
            // it must be set before the user taps.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onServiceClick(service);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public AdditionalServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        return new AdditionalServiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_additional_service, parent, false));
    }

    // Setters
    public void setClickListener(OnServiceClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setItems(List items) {
        this.items = items;
    }

    // Overrides
    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives every row its own type, so RecyclerView
        // reuses a holder only for the same position.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((AdditionalServiceViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list passed to setItems counts as zero rows.
        return items != null ? items.size() : 0;
    }

    // Subclasses
    class AdditionalServiceViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView linkImageView;
        TextView buttonText;
        ConstraintLayout container;

        public AdditionalServiceViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            buttonText = itemView.findViewById(R.id.button_text);
            imageView = itemView.findViewById(R.id.image_view);
            linkImageView = itemView.findViewById(R.id.link_image_view);
        }
    }

    /**
     * Receives the service of the tapped row.
     */
    public interface OnServiceClickListener {
        void onServiceClick(PostPago.ServicioAdicional servicio);
    }
}
