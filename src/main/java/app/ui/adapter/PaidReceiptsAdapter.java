/*
 * Shows paid receipts as a list of headed groups, each group row hosting its own nested list of
 * cards. Every bind casts the item at that position to a paid-history entry, sets its title and
 * builds a fresh ReciboAdapter for the entry's cards. The presenter, activity, analytics and
 * download flag are passed along to that inner adapter, so the setters must run before rows are
 * bound.
 */
package app.ui.adapter;

import com.quadevio.miclaro.R;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.FirebaseManager;

import com.quadevio.domain.bean.RecibosHistoria;

import java.util.List;

import app.payments.PaymentCallbacks;

public class PaidReceiptsAdapter extends RecyclerView.Adapter {
    ReciboAdapter innerAdapter;
    private List items;
    private Activity activity;
    PaymentCallbacks presenter;
    private FirebaseManager analytics;
    private boolean hideDownloadButton;

    public PaidReceiptsAdapter(PaymentCallbacks presenter, List items) {
        this.items = items;
        this.presenter = presenter;
    }

    /**
     * The activity, analytics and download flag are copied into a new inner adapter at bind time.
     * Set them before binding, because later changes reach only rows bound afterwards.
     */
    public void bindItem(PaidViewHolder holder, int position) {
        try {
            RecibosHistoria.Pagado thisItem = (RecibosHistoria.Pagado)items.get(position);
            holder.title.setText(thisItem.getTitulo());
            holder.tarjetasList.setLayoutManager(new LinearLayoutManager(activity));
            holder.tarjetasList.setHasFixedSize(true);
            // innerAdapter is overwritten on each bind, so it refers only to the adapter of the
            // most recently bound row.
            innerAdapter = new ReciboAdapter(presenter, thisItem.getTarjetas(), activity);
            innerAdapter.setAnalytics(analytics);
            innerAdapter.setHideDownloadButton(hideDownloadButton);
            holder.tarjetasList.setAdapter(innerAdapter);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    @Override
    public PaidViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_paid_receipt, viewGroup,false);
        return new PaidViewHolder(view);
    }

    public void setActivity(Activity activity) { this.activity = activity; }

    public void setListener(FirebaseManager analytics) {
        this.analytics = analytics;
    }

    /**
     * The value is stored as hideDownloadButton and handed unchanged to each inner adapter's
     * setHideDownloadButton.
     */
    public void setDownloadEnabled(boolean value) {
        this.hideDownloadButton = value;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returning the position makes every row its own view type, so a recycled holder is reused
     * only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItem((PaidViewHolder) holder, position);
    }

    class PaidViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        RecyclerView tarjetasList;

        public PaidViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.header_text);
            tarjetasList = view.findViewById(R.id.receipt_list);
        }
    }
}
