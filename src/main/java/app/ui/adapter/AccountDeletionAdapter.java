/*
 * Shows the rows of an account-deletion screen in a list, one row per EliminarCuentaScreen.Items.
 * Every row inflates the same layout with four sections: an icon, a title, a chat shortcut and a
 * button pair. The item's type string decides which sections are visible. The chat shortcut takes
 * its icons, title and URL from the EliminarWhatsapp data and opens that URL with a VIEW intent.
 * The button pair passes taps to the ActionListener given to the constructor. getView casts every
 * element of the list, so the list may hold only EliminarCuentaScreen.Items.
 */
package app.ui.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadevio.domain.bean.features.EliminarCuentaScreen;
import com.quadevio.domain.bean.features.EliminarWhatsapp;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.GlideUtils;
import com.quadevio.miclaro.view.util.ViewUtils;

import java.util.List;

public class AccountDeletionAdapter extends BaseAdapter {

    private final List items;
    Context context;
    /**
     * Read only when a visible "chatbot" row is bound, for its two icons, its title and the URL
     * its tap opens.
     */
    private final EliminarWhatsapp whatsappInfo;
    ActionListener listener;

    /**
     * Callbacks for the "buttons" row: the accept button calls onConfirm and the cancel button
     * calls cancel.
     */
    public interface ActionListener {
        void onConfirm();
        void cancel();
    }

    public AccountDeletionAdapter(Context context, List items, EliminarWhatsapp whatsappInfo, ActionListener listener) {
        this.context = context;
        this.items = items;
        this.whatsappInfo = whatsappInfo;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View itemView = convertView;

        if(convertView == null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The row is inflated with a null parent, so layout parameters declared on the root of
            // item_account_deletion are not applied.
            itemView = inflater.inflate(R.layout.item_account_deletion, null);
        }

        // The cast throws ClassCastException if the list holds any other type.
        EliminarCuentaScreen.Items screenItem = (EliminarCuentaScreen.Items) items.get(position);

        ImageView iconView = itemView.findViewById(R.id.deletion_icon_view);
        TextView titleView = itemView.findViewById(R.id.deletion_title_view);
        View chatbotAccess = itemView.findViewById(R.id.chatbot_access);
        ImageView chatbotIcon = chatbotAccess.findViewById(R.id.whatsapp_icon);
        TextView chatbotTitle = chatbotAccess.findViewById(R.id.whatsapp_title_view);
        ImageView chatbotIconRight = chatbotAccess.findViewById(R.id.whatsapp_icon_right);
        View buttonsAction = itemView.findViewById(R.id.buttons_layout);
        TextView acceptButton = buttonsAction.findViewById(R.id.accept_button);
        Button cancelButton = buttonsAction.findViewById(R.id.cancel_button);

        // Each bind first makes the row inert, so a recycled row that was a chat row does not stay
        // clickable. Only the "chatbot" case turns these flags back on.
        itemView.setClickable(false);
        itemView.setFocusable(false);
        itemView.setSelected(false);
        itemView.setEnabled(false);

        // Hidden items hide all four sections. Unknown types set nothing, so a recycled view
        // keeps the sections it showed before.
        if ( screenItem.isVisible() ) {
            // Types are matched exactly against four literal strings; "text" and "iconText" differ
            // only in using setFormattedText on the description or plain setText on the title.
            switch (screenItem.getType()) {
                case "text":
                    iconView.setVisibility(View.GONE);
                    titleView.setVisibility(View.VISIBLE);
                    chatbotAccess.setVisibility(View.GONE);
                    buttonsAction.setVisibility(View.GONE);
                    ViewUtils.setFormattedText(titleView,screenItem.getDescription());
                    break;
                case "iconText":
                    iconView.setVisibility(View.VISIBLE);
                    titleView.setVisibility(View.VISIBLE);
                    chatbotAccess.setVisibility(View.GONE);
                    buttonsAction.setVisibility(View.GONE);
                    GlideUtils.getRequestManager(this.context).load(screenItem.getIconItem()).into(iconView);
                    titleView.setText(screenItem.getTitle());
                    break;
                case "chatbot":
                    iconView.setVisibility(View.GONE);
                    titleView.setVisibility(View.GONE);
                    chatbotAccess.setVisibility(View.VISIBLE);
                    buttonsAction.setVisibility(View.GONE);
                    itemView.setClickable(true);
                    itemView.setEnabled(true);
                    GlideUtils.getRequestManager(this.context).load(this.whatsappInfo.getIconImage()).into(chatbotIcon);
                    ViewUtils.setFormattedText(chatbotTitle, this.whatsappInfo.getTitle());
                    GlideUtils.getRequestManager(this.context).load(this.whatsappInfo.getIconLink()).into(chatbotIconRight);
                    // The click listener sits on the chat section, not on the row, and is set
                    // again on every bind.
                    chatbotAccess.setOnClickListener(view -> {
                        try {
                            // If no activity can handle the VIEW intent, ActivityNotFoundException
                            // is caught and the tap has no effect.
                            Intent intent = new Intent("android.intent.action.VIEW",
                                    Uri.parse(this.whatsappInfo.getWhatsappButton().getUrl()));
                            this.context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {

                        }
                    });
                    break;
                case "buttons":
                    iconView.setVisibility(View.GONE);
                    titleView.setVisibility(View.GONE);
                    chatbotAccess.setVisibility(View.GONE);
                    buttonsAction.setVisibility(View.VISIBLE);
                    // Both button listeners are set again on every bind, so a recycled row always
                    // calls the listener held by this adapter.
                    acceptButton.setOnClickListener(view -> {
                        this.listener.onConfirm();
                    });
                    cancelButton.setOnClickListener(view -> {
                        this.listener.cancel();
                    });
                    break;
            }
        } else {
            iconView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            chatbotAccess.setVisibility(View.GONE);
            buttonsAction.setVisibility(View.GONE);
        }

        return itemView;
    }
}
