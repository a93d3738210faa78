/*
 * Shows prepaid roaming flags as a name and a Glide-loaded image, reusing the postpaid flag row
 * layout. Unlike the postpaid adapter, names are shown exactly as given. setContext must be called
 * before binding, since the image load uses that stored context, and setFlags replaces the list
 * without notifying.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.domain.bean.Prepago;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class PrepaidFlagAdapter extends RecyclerView.Adapter<PrepaidFlagAdapter.PrepaidFlagViewHolder> {

  /**
   * Empty until setFlags, giving zero rows.
   */
  private List<Prepago.Bandera> flags = new ArrayList<>();
  private Context context;

  @Override public PrepaidFlagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_postpaid_flag, parent, false);
    return new PrepaidFlagViewHolder(view);
  }

  @Override public int getItemCount() {
    return flags.size();
  }

  /**
   * Each position gets its own view type, which stops holders being reused between rows; all types
   * share one layout.
   */
  @Override public int getItemViewType(int position) {
    return position;
  }

  @Override public void onBindViewHolder(PrepaidFlagViewHolder holder, int position) {
    bindFlag(holder, position);
  }


  /**
   * There is no try/catch here, so a null name, a null context or a wrong element type throws
   * during binding.
   */
  public void bindFlag(PrepaidFlagViewHolder holder, int position) {
    Prepago.Bandera flag = flags.get(position);
    holder.nameText.setText(flag.getNombre());
    GlideUtils.getRequestManager(context).load(flag.getUrl()).into(holder.flagImage);
  }

  public void setContext(Context context) {
    this.context = context;
  }

  /**
   * Takes a raw List whose elements must be Prepago.Bandera.
   */
  public void setFlags(List flags){
    this.flags = flags;
  }

  class PrepaidFlagViewHolder extends RecyclerView.ViewHolder {

    ImageView flagImage;
    TextView nameText;

    public PrepaidFlagViewHolder(View itemView) {
      super(itemView);
      flagImage = itemView.findViewById(R.id.iv_flag_img);
      nameText = itemView.findViewById(R.id.tv_flag_name);
    }
  }

}
