/*
 * Shows UserDataGooglePreferences.Item entries in a RecyclerView, each row with a title, a
 * subtitle and an icon. The icon is loaded through the request manager from GlideUtils. setItems
 * and setContext must be called before rows are bound, as bindItem uses both.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.domain.bean.features.UserDataGooglePreferences;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class UserDataAdapter extends RecyclerView.Adapter<UserDataAdapter.UserDataViewHolder> {

    private List items = new ArrayList<>();
    private Context context;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A view type per position means each row keeps its own holder.
        return position;
    }

    @Override
    public UserDataViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_user_data,viewGroup,false);

        return new UserDataViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull UserDataViewHolder holder, int position) {
        this.bindItem(holder,position);
    }

    public void setItems(List items) {
        // No notify call is made, so a list already shown needs one after this.
        this.items = items;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    class UserDataViewHolder extends RecyclerView.ViewHolder{
        TextView titleView,subtitleView;
        ImageView iconView;

        public UserDataViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title_view);
            subtitleView = itemView.findViewById(R.id.subtitle_view);
            iconView = itemView.findViewById(R.id.icon_view);
        }
    }

    public void bindItem(UserDataViewHolder holder, int position){
        // Each element must be a UserDataGooglePreferences.Item, or the cast throws.
        UserDataGooglePreferences.Item item = (UserDataGooglePreferences.Item) items.get(position);

        holder.titleView.setText( item.getTitle() );
        holder.subtitleView.setText( item.getSubtitle() );

        GlideUtils.getRequestManager(context).load(item.getIcon()).into(holder.iconView);
    }

}
