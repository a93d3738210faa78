/*
 * Renders postpaid plan characteristics as rows with a title, value and optional description. The
 * title is either text or a remote image loaded with Glide. When a characteristic has a non-empty
 * tooltip, an info icon reports it to the CharacteristicListener. setContext must be called before
 * binding rows whose image URL needs a fixed size, since dpToPx reads the context. setItems swaps
 * the list without notifying the RecyclerView.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.domain.bean.PostPago;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class CharacteristicAdapter extends RecyclerView.Adapter<CharacteristicAdapter.CharacteristicViewHolder> {

  /**
   * Starts empty, so the list shows no rows until setItems is called.
   */
  private List<PostPago.Caracteristica> items = new ArrayList<>();
  private Context context;
  private CharacteristicListener listener;

  /**
   * The listener is fixed at construction and used by every info icon tap.
   */
  public CharacteristicAdapter(CharacteristicListener listener){
    this.listener = listener;
  }

  @Override public CharacteristicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_postpaid_price, parent, false);
    return new CharacteristicViewHolder(view);
  }

  @Override public int getItemCount() {
    return items.size();
  }

  /**
   * Returning the position makes each row its own view type, so visibility changes made for one
   * row never carry over to another through recycling.
   */
  @Override public int getItemViewType(int position) {
    return position;
  }

  @Override public void onBindViewHolder(CharacteristicViewHolder holder, int position) {
    bindCharacteristic(holder, position);
  }

  public void bindCharacteristic(CharacteristicViewHolder holder, int position){
    try {
      final PostPago.Caracteristica characteristic = items.get(position);
      // The info icon is shown and clickable only when the tooltip is non-null and non-empty.
      if (characteristic.getTooltip()!=null){
        if (!characteristic.getTooltip().isEmpty()){
          holder.infoIcon.setVisibility(View.VISIBLE);
          holder.infoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              listener.onCharacteristicClick(characteristic);
            }
          });
        }else{
          holder.infoIcon.setVisibility(View.GONE);
        }
      }else{
        holder.infoIcon.setVisibility(View.GONE);
      }
      holder.titleText.setText(characteristic.getTitulo());
      holder.valueText.setText(characteristic.getValor());
      // A null description throws here, and the catch at the end stops binding, so the divider and
      // image steps are skipped for that row.
      if (!characteristic.getDescripcion().isEmpty()){
        holder.descText.setText(characteristic.getDescripcion());
      }else{
        holder.descText.setVisibility(View.GONE);
      }
      // Only the last row hides its divider; INVISIBLE keeps its space so row heights match.
      if (position == items.size()-1){
        holder.divider.setVisibility(View.INVISIBLE);
      }
      /* Imagenes */
      if (TextUtils.isEmpty(characteristic.getImagenTitulo())){
        // A null or empty image URL shows the text title; otherwise the image replaces the text.
        holder.titleText.setVisibility(View.VISIBLE);
        holder.imageTitle.setVisibility(View.GONE);
      }else {
        holder.titleText.setVisibility(View.GONE);
        holder.imageTitle.setVisibility(View.VISIBLE);
        GlideUtils.getRequestManager(holder.itemView.getContext()).load(characteristic.getImagenTitulo()).into(holder.imageTitle);
        // URLs containing either of these substrings get fixed sizes of 66x16 dp or 84x16 dp.
        // Other images keep their layout size.
        if (characteristic.getImagenTitulo().contains("fullclaro")){
          LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(66), dpToPx(16));
          holder.imageTitle.setLayoutParams(params);
        }else if (characteristic.getImagenTitulo().contains("claromusica")){
          LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(84), dpToPx(16));
          holder.imageTitle.setLayoutParams(params);
        }
      }
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  /**
   * Converts dp to pixels, rounding to the nearest pixel with +0.5. Example: 84 dp at density
   * 2.625 gives 220.5 + 0.5 = 221 px.
   */
  private int dpToPx(int dp) {
    float density = context.getResources().getDisplayMetrics().density;
    return (int) ((float) dp * density + 0.5f);
  }

  public void setContext(Context context) {
    this.context = context;
  }

  /**
   * Takes a raw List, and its elements must be PostPago.Caracteristica or binding will throw a
   * ClassCastException, which the bind catch prints.
   */
  public void setItems(List items) {
    this.items = items;
  }

  class CharacteristicViewHolder extends RecyclerView.ViewHolder {

    TextView titleText;
    TextView valueText;
    TextView descText;
    ImageView imageTitle;
    ImageView infoIcon;
    View divider;

    public CharacteristicViewHolder(View itemView) {
      super(itemView);
      titleText = itemView.findViewById(R.id.tv_postpaid_price_title);
      valueText = itemView.findViewById(R.id.tv_postpaid_price);
      descText = itemView.findViewById(R.id.tv_postpaid_description);
      imageTitle = itemView.findViewById(R.id.iv_postpaid_price_title);
      infoIcon = itemView.findViewById(R.id.ib_postpaid_info);
      divider = itemView.findViewById(R.id.view_divider);
      infoIcon.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
      });
    }
  }

  /**
   * Called with the characteristic whose info icon was tapped.
   */
  public interface CharacteristicListener {

    void onCharacteristicClick(PostPago.Caracteristica characteristic);

  }

}
