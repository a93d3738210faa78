/*
 * Lists ChatbotCard.Language entries as tappable text rows. Tapping a row passes its action_call
 * value to ViewUtils.openAction along with the activity set through setActivity. Items and the
 * activity come in through setters, and bindItem does the per-row work for onBindViewHolder.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.domain.bean.features.ChatbotCard;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatbotAdapter extends RecyclerView.Adapter {
    private List items = new ArrayList();
    private Activity activity;

    public void bindItem(@NonNull ChatbotViewHolder holder, int position) {
        // No exception is caught here, so an item that is not a Language makes binding throw.
        final ChatbotCard.Language language = (ChatbotCard.Language) items.get(position);

        ViewUtils.setText(holder.textView, language.getText());

        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // activity is read at tap time, so setActivity must have run before a tap.
                ViewUtils.openAction(activity, language.getAction_call());
            }
        });
    }

    @NonNull
    @Override
    public ChatbotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChatbotViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chatbot, parent, false));
    }

    // Setters
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setItems(List items) {
        this.items = items;
    }

    // Overrides
    @Override
    public int getItemViewType(int position) {
        // With one view type per position, holders are reused only for the same row.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ChatbotViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // setItems must not receive null, because the size is read directly.
        return items.size();
    }

    // Subclasses
    class ChatbotViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ChatbotViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_view);
        }
    }
}
