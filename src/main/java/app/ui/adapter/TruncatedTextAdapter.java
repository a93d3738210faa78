/*
 * Shows a list of short texts, cutting long ones and, when the flag is set, coloring every row
 * with the highlight color. The texts, the flag and the context all come from the constructor, and
 * each row is filled by bindText.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.ViewUtils;

import java.util.List;

public class TruncatedTextAdapter extends RecyclerView.Adapter<TruncatedTextAdapter.TextViewHolder> {
    private List<String> texts;

    private Context context;
    private boolean  highlighted;

    /**
     * The list is held by reference, so the caller's later changes appear on rebinding.
     */
    public TruncatedTextAdapter(List<String> texts, boolean highlighted, Context context) {

        this.texts = texts;
        this.context = context;
        this.highlighted = highlighted;
    }

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    public void bindText(TextViewHolder holder, int position) {
        try {
            if(texts.get(position).length() > 22){
                String text = texts.get(position).substring(0, 21)+"...";
                holder.textView.setText(text);
            }else {
                holder.textView.setText(texts.get(position));
            }

             // The flag covers the whole adapter, so either every row gets the highlight color or
             // none changes from the layout's color.
             if(highlighted){
                  holder.textView.setTextColor(ViewUtils.getColor(context, R.color.blue_title));
              }

        } catch (Exception e) {
                e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public TextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.message_recycler_item_2, parent, false);
        return new TextViewHolder(v);
    }


    @Override
    public int getItemCount() {
        return texts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position as view type gives each row its own holder.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull TextViewHolder holder, int position) {
        bindText(holder, position);
    }

    class TextViewHolder extends RecyclerView.ViewHolder {
        TextView textView;


        public TextViewHolder(@NonNull View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.message_view);

        }
    }
}
