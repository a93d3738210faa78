package app.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.miclaro.R;
import com.quadevio.miclaro.model.HistorialComprasItem;

/**
 * One operation of a day in the purchase history, on a timeline: the line above joins it to the
 * previous operation and the line below to the next one, each hidden where the day starts or ends.
 */
public class PurchaseDateHolder extends RecyclerView.ViewHolder {
    private final View topLine;
    private final View bottomLine;
    private final TextView name;
    private final TextView description;
    private final TextView amount;

    public PurchaseDateHolder(View itemView) {
        super(itemView);
        topLine = itemView.findViewById(R.id.purchaseTopLine);
        bottomLine = itemView.findViewById(R.id.purchaseBottomLine);
        name = itemView.findViewById(R.id.purchaseName);
        description = itemView.findViewById(R.id.purchaseDescription);
        amount = itemView.findViewById(R.id.purchaseAmount);
    }

    public void bind(HistorialComprasItem item, boolean lastOfDay, boolean firstOfDay) {
        name.setText(item.getBusinessName());
        description.setText(item.getDescription());
        amount.setText("S/ " + item.getAmount());
        topLine.setVisibility(firstOfDay ? View.INVISIBLE : View.VISIBLE);
        bottomLine.setVisibility(lastOfDay ? View.INVISIBLE : View.VISIBLE);
    }
}
