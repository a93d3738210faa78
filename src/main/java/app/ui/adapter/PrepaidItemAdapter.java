/*
 * Lists prepaid plan items as title, value and optional description rows, with the last row's
 * divider hidden. The list comes from setItems, which does not notify the RecyclerView. A null
 * list shows as zero rows, and a bind error is printed rather than thrown.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.domain.bean.Prepago;
import com.quadevio.miclaro.R;

import java.util.ArrayList;
import java.util.List;

public class PrepaidItemAdapter extends RecyclerView.Adapter<PrepaidItemAdapter.PrepaidItemViewHolder> {

  /**
   * Starts as an empty list; setItems may later replace it with null, which getItemCount allows.
   */
  private List<Prepago.Item> items = new ArrayList<>();
  private Context context;

  @Override public PrepaidItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prepaid_characteristic, parent, false);
    return new PrepaidItemViewHolder(view);
  }

  @Override public int getItemCount() {
    // Null-safe, so setItems(null) leaves an empty list instead of crashing the RecyclerView.
    return items != null ? items.size() : 0;
  }

  @Override public int getItemViewType(int position) {
    // One view type per position, so a description hidden for one row is never carried into
    // another row's holder.
    return position;
  }

  @Override public void onBindViewHolder(PrepaidItemViewHolder holder, int position) {
    bindItem(holder, position);
  }

  /**
   * Any exception while binding is printed and leaves the rest of the row as inflated.
   */
  public void bindItem(PrepaidItemViewHolder holder, int position){
    try {
      final Prepago.Item item = items.get(position);
      holder.titleText.setText(item.getTitulo());
      holder.valueText.setText(item.getValor());
      // A null or empty description hides the description view.
      if (item.getDescripcion() != null && !item.getDescripcion().isEmpty()){
        holder.descText.setText(item.getDescripcion());
      }else{
        holder.descText.setVisibility(View.GONE);
      }
      // The last row's divider is made INVISIBLE rather than GONE, so its space is kept.
      if (position == items.size()-1){
        holder.divider.setVisibility(View.INVISIBLE);
      }
    }catch (Exception e){
      e.printStackTrace();
    }
  }


  public void setContext(Context context) {
    this.context = context;
  }

  /**
   * Elements must be Prepago.Item; a wrong type surfaces as a ClassCastException caught in
   * bindItem.
   */
  public void setItems(List items) {
    this.items = items;
  }

  class PrepaidItemViewHolder extends RecyclerView.ViewHolder {

    TextView titleText;
    TextView valueText;
    TextView descText;
    View divider;

    public PrepaidItemViewHolder(View itemView) {
      super(itemView);
      titleText = itemView.findViewById(R.id.tv_prepaid_char_title);
      valueText = itemView.findViewById(R.id.tv_prepaid_char_value);
      descText = itemView.findViewById(R.id.tv_postpaid_description);
      divider = itemView.findViewById(R.id.view_divider);
    }
  }
}
