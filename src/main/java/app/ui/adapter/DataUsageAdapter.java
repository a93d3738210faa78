/*
 * Shows data usage history rows, each with a date and an animated progress bar, plus a value label
 * placed along the bar. bindItem parses the usage percentage and then waits for the row
 * container's layout pass, because the label offset needs the measured width. It then animates the
 * bar from zero to the percentage over 1600 ms, and when the animation ends it moves and colours
 * the label. The context set through setContext supplies the display density, the colours and the
 * progress drawable.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.domain.bean.responseConsumoGigas.ResponseConsumoGigas;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.ProgressAnimation;
import com.quadevio.miclaro.view.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class DataUsageAdapter extends RecyclerView.Adapter {
    private List items = new ArrayList();
    private Context context;

    public void bindItem(@NonNull DataUsageViewHolder holder, int position) {
        try {
            final ResponseConsumoGigas.Consumo consumo = (ResponseConsumoGigas.Consumo) items.get(position);

            holder.dateView.setText(consumo.getFechaHistorial());

            // A row without a percentage shows only its date, and its bar and label are left
            // untouched.
            if (ViewUtils.isNotEmpty(consumo.getPorcentajeConsumido())) {
                // A percentage that is not a number throws NumberFormatException, which is caught
                // below, so the row keeps only its date.
                final float percent = (float) Double.parseDouble(consumo.getPorcentajeConsumido());
                holder.container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener on its first call makes the setup run once per
                        // bind instead of on every later layout.
                        holder.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        int width  = holder.container.getMeasuredWidth();
                        int height = holder.container.getMeasuredHeight();

                        String text = consumo.getValor() + " " + consumo.getUnidad();

                        // Pixel offset of the bar's end. For example, a width of 400 and a percent
                        // of 25 give 100.
                        float position = width * (percent/100);

                        float scale = context.getResources().getDisplayMetrics().density;
                        // Estimates the label width at 8dp per character after the first, then
                        // rounds. For example, "1.5 GB" has 6 characters, so at density 2 it gives
                        // 8*2*5+0.5 = 80.5, which becomes 80.
                        int textWidth = (int) ((8*scale*(text.length() - 1)) + 0.5f);

                        context.getResources();
                        Drawable mDrawable = ViewUtils.getDrawable(context, R.drawable.progress_color);
                        // Sets the animation target. 0 stays 0, any other value below 1 becomes 1
                        // so small usage still shows, and the rest are truncated, so 37.8 becomes
                        // 37.
                        Animation progressAnimation = new ProgressAnimation(holder.progressBar, 0.0f, percent != 0 ? percent < 1 ?  1 : (int) percent : 0);
                        progressAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // Below 20 percent the label sits 10px past the bar's end in grey.
                                // Otherwise it is pulled left by textWidth into the bar and uses
                                // its original colour. For example, width 400, percent 50 and
                                // textWidth 80 give a translation of 200-80 = 120.
                                if (percent < 20) {
                                    holder.valueView.setTranslationX(position + 10);
                                    holder.valueView.setTextColor(context.getColor(R.color.hardGrey));
                                } else {
                                    holder.valueView.setTranslationX(position - textWidth);
                                    holder.valueView.setTextColor(holder.defaultValueColors);
                                }
                                holder.valueView.setText(text);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        progressAnimation.setDuration(1600);
                        holder.progressBar.startAnimation(progressAnimation);

                        // A max of 100 matches the percentage scale that the animation targets.
                        holder.progressBar.setMax(100);
                        holder.progressBar.setProgressDrawable(mDrawable);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public DataUsageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DataUsageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_data_usage , parent, false));
    }

    // Setters
    public void setContext(Context context){
        this.context = context;
    }

    public void setItems(List items) {
        this.items = items;
    }

    // Overrides
    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so a holder is reused only for its own row.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((DataUsageViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list passed to setItems counts as zero rows.
        return items != null ? items.size() : 0;
    }


    // Subclasses
    class DataUsageViewHolder extends RecyclerView.ViewHolder {
        TextView dateView, valueView;
        ProgressBar progressBar;
        LinearLayout container;
        /**
         * Saved at construction so a label that a low-percentage row turned grey can return to its
         * layout colours.
         */
        ColorStateList defaultValueColors;

        public DataUsageViewHolder(@NonNull View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.date_view);
            valueView = itemView.findViewById(R.id.value_view);
            defaultValueColors = valueView.getTextColors();
            progressBar = itemView.findViewById(R.id.progress_bar);
            container = itemView.findViewById(R.id.view_container);
        }
    }
}
