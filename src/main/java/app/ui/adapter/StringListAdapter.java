/*
 * Shows a list of strings, one TextView per row, writing each entry through ViewUtils only when
 * ViewUtils.isValid accepts it. Rows are never recycled across positions, because getItemViewType
 * returns the position. The list is set with setItems, and the RecyclerView is not notified.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.StringViewHolder> {

  /**
   * Empty by default, so zero rows until setItems.
   */
  private List<String> items = new ArrayList<>();
  private Context context;

  @Override public StringViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_string_simple, parent, false);
    return new StringViewHolder(view);
  }

  public List<String> getItems() {
    return items;
  }

  @Override public int getItemCount() {
    // The count goes through getItems(), so it always reflects the list most recently passed to
    // setItems.
    return getItems().size();
  }

  @Override public int getItemViewType(int position) {
    return position;
  }

  @Override public void onBindViewHolder(StringViewHolder holder, int position) {
    bindItem(holder, position);
  }

  /**
   * Entries rejected by ViewUtils.isValid leave the row's TextView as inflated. Exceptions are
   * printed, not thrown.
   */
  public void bindItem(StringViewHolder holder, int position) {
    try {
      String item = getItems().get(position);
      if (ViewUtils.isValid(item))
        ViewUtils.setText(holder.text, item);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void setContext(Context context) {
    this.context = context;
  }

  /**
   * The given list is stored as is, and the adapter reads it directly.
   */
  public void setItems(List<String> items) {
    this.items = items;
  }

  class StringViewHolder extends RecyclerView.ViewHolder {

    TextView text;

    public StringViewHolder(View itemView) {
      super(itemView);
      text = itemView.findViewById(R.id.text);

    }
  }
}
