package app.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.miclaro.R;
import com.quadevio.miclaro.model.HistorialComprasItem;

/**
 * The day header of the purchase history: the date under which that day's operations follow.
 */
public class PurchaseItemHolder extends RecyclerView.ViewHolder {
    private final TextView date;

    public PurchaseItemHolder(View itemView) {
        super(itemView);
        date = itemView.findViewById(R.id.purchaseDate);
    }

    public void bind(HistorialComprasItem item) {
        date.setText(item.getDate());
    }
}
