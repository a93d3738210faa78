/*
 * Shows a list of prepaid campaign cards, each with an optional title, a button label, a
 * description and an image, and reports a tap on a card through CampaignClickListener. Setters
 * supply the context, the click listener and the list, and bindCampaign reads all three.
 * setContext must therefore be called before rows bind, and setClickListener before a card is
 * tapped.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.domain.bean.PostPago;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.GlideUtils;
import com.quadevio.miclaro.view.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CampaignAdapter extends RecyclerView.Adapter<CampaignAdapter.CampaignViewHolder> {

    /**
     * Receives the campaign object behind the tapped card.
     */
    public interface CampaignClickListener {
        void onCampaignClick(PostPago.CampanaPrepago campana);
    }

    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 until setCampaigns is called.
     */
    private List<PostPago.CampanaPrepago> campaigns = new ArrayList<>();
    private CampaignClickListener clickListener;

    @Override
    public CampaignViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_recargas, parent, false);
        return new CampaignViewHolder(view);
    }

    public void bindCampaign(final CampaignViewHolder holder, int position) {
        // Any exception thrown while binding, for example a campaign without detail data, is
        // printed and swallowed. The row is then left only partly filled.
        try {
            final PostPago.CampanaPrepago item = campaigns.get(position);
            // An empty title hides the title view instead of leaving blank text.
            if (ViewUtils.isNotEmpty(item.getTituloCard()))
                holder.titleView.setText(item.getTituloCard());
            else
                holder.titleView.setVisibility(View.GONE);

            holder.buttonText.setText(item.getDetalle().getBoton());
            ViewUtils.setText(holder.description, item.getDetalle().getDescripcion());

            // Loads the image with the context stored by setContext, not the holder's own context.
            GlideUtils.getRequestManager(context).load(item.getDetalle().getUrlImagen()).into(holder.image);

            // The card container is the tap target, and it passes the final item captured for this
            // position.
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onCampaignClick(item);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(CampaignViewHolder holder, int position) {
        bindCampaign(holder, position);
    }

    @Override
    public int getItemCount() {
        return campaigns.size();
    }

    // One view type per position, so rows are never recycled into another position
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void setClickListener(CampaignClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Swaps the list reference only; this method calls no notify method on the adapter.
     */
    public void setCampaigns(List<PostPago.CampanaPrepago> campaigns) {
        this.campaigns = campaigns;
    }

    class CampaignViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView subtitle;
        TextView description;
        TextView buttonText;
        ImageView image;
        ConstraintLayout container;
        ImageView badge;

        public CampaignViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.title_card);
            container = itemView.findViewById(R.id.recarga_residencial_container);
            image = itemView.findViewById(R.id.image);
            subtitle = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
            buttonText = itemView.findViewById(R.id.button_text);

            badge = itemView.findViewById(R.id.new_badge);
        }
    }
}
