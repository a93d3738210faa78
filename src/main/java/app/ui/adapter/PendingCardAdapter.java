/*
 * Lists pending payment cards, each showing a description, an amount prefixed with "S/ ", a
 * subtitle, a document number and a divider. Rows bind from the list handed to the constructor.
 * Each bind also builds a ReceiptServicesAdapter from that card's services and the same activity.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.domain.bean.RecibosHistoria;
import com.quadevio.miclaro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PendingCardAdapter extends RecyclerView.Adapter<PendingCardAdapter.PendingCardViewHolder> {

    Map cache = new HashMap<>();

    ReceiptServicesAdapter innerAdapter;
    ArrayList cardItems = new ArrayList<>();
    /**
     * Holds the constructor's cards in a separate list filled once. Later additions or removals on
     * the caller's list do not reach it.
     */
    public ArrayList<RecibosHistoria.TarjetaPendiente> cardList = new ArrayList<>();
    Activity activity;
    /**
     * The caller's own list; getItemCount and binding read it directly.
     */
    private List<RecibosHistoria.TarjetaPendiente> pendingCards;

    public PendingCardAdapter(List<RecibosHistoria.TarjetaPendiente> cards, Activity activity) {
        pendingCards = cards;
        this.activity = activity;
        for (RecibosHistoria.TarjetaPendiente item : cards) {
            cardList.add(item);
        }
    }

    @Override
    public PendingCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_posetpagado_multiple_pending_card, parent, false);
        return new PendingCardViewHolder(view);
    }

    public void bindCard(final PendingCardViewHolder holder, int position) {
        // Any exception thrown while binding is printed and swallowed, which leaves the row partly
        // filled.
        try {
            RecibosHistoria.TarjetaPendiente item = pendingCards.get(position);

            holder.description.setText(item.getDescripcion());
            // For example, a monto of 120.50 shows as "S/ 120.50".
            holder.amount.setText("S/ " + item.getMonto());
            holder.subtitle.setText(item.getSubtitulo());
            holder.documentNumber.setText(item.getNumeroDocumento());

            // Replaced on every bind, so the field holds the adapter built for the card bound most
            // recently.
            innerAdapter = new ReceiptServicesAdapter(item.getServicios(), false, activity);

            // Only the last card, at position size - 1, hides its divider.
            if (position == pendingCards.size() - 1)
                holder.divider.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBindViewHolder(PendingCardViewHolder holder, int position) {
        bindCard(holder, position);
    }

    @Override
    public int getItemCount() {
        return pendingCards.size();
    }

    // One view type per position, so rows are never recycled into another position
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class PendingCardViewHolder extends RecyclerView.ViewHolder {
        TextView description;
        TextView amount;
        TextView documentNumber;
        TextView subtitle;
        View divider;

        public PendingCardViewHolder(View itemView) {
            super(itemView);

            description = itemView.findViewById(R.id.pending_card_description);
            amount = itemView.findViewById(R.id.pending_card_amount);
            documentNumber = itemView.findViewById(R.id.pending_card_document);
            subtitle = itemView.findViewById(R.id.pending_card_subtile);
            divider = itemView.findViewById(R.id.divider_card);
        }
    }
}
