/*
 * Shows postpaid roaming flags as a name plus an image that Glide loads from the flag URL.
 * setContext must be called before rows bind, because the Glide request manager is taken from that
 * field and not from the row view. Flags come from setFlags, and the RecyclerView is not notified
 * of the change.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.domain.bean.PostPago;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class PostpaidFlagAdapter extends RecyclerView.Adapter<PostpaidFlagAdapter.PostpaidFlagViewHolder> {

  /**
   * Empty by default, so the adapter reports zero rows until setFlags is called.
   */
  private List<PostPago.Bandera> flags = new ArrayList<>();
  private Context context;

  @Override public PostpaidFlagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_postpaid_flag, parent, false);
    return new PostpaidFlagViewHolder(view);
  }

  @Override public int getItemCount() {
    return flags.size();
  }

  /**
   * Each position has its own view type, but every type inflates the same flag layout.
   */
  @Override public int getItemViewType(int position) {
    return position;
  }

  @Override public void onBindViewHolder(PostpaidFlagViewHolder holder, int position) {
    bindFlag(holder, position);
  }


  public void bindFlag(PostpaidFlagViewHolder holder, int position) {
    PostPago.Bandera flag = flags.get(position);
    // Only a name equal to "estados unidos", ignoring case, is split. In the regex replacement,
    // the backslash escapes the newline after it, so each space becomes a line break, for example
    // "Estados\nUnidos".
    if (flag.getNombre().equalsIgnoreCase("estados unidos"))
      holder.nameText.setText(flag.getNombre().replaceAll(" ", "\\\n"));
    else
      holder.nameText.setText(flag.getNombre());
    // Uses the stored context, not holder.itemView's, so a null context here fails the load.
    GlideUtils.getRequestManager(context).load(flag.getUrl()).into(holder.flagImage);
  }

  public void setContext(Context context) {
    this.context = context;
  }

  /**
   * Elements must be PostPago.Bandera; there is no catch in bindFlag, so a wrong type throws while
   * binding.
   */
  public void setFlags(List flags){
    this.flags = flags;
  }

  class PostpaidFlagViewHolder extends RecyclerView.ViewHolder {

    ImageView flagImage;
    TextView nameText;

    public PostpaidFlagViewHolder(View itemView) {
      super(itemView);
      flagImage = itemView.findViewById(R.id.iv_flag_img);
      nameText = itemView.findViewById(R.id.tv_flag_name);
    }
  }
}
