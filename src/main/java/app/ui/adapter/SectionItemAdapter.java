/*
 * Fills a menu section list where each item may show a title, description, icon and link icon, and
 * a row can be hidden entirely. The item's own visibility flag can hide a row, and so can its
 * action. The action value maps to a MenuFragment.Section; for AGENDAMIENTO, a full session with
 * no mobile branch (checked through the MainPresenter) hides the row. Taps on a row with an action
 * go to ItemClickListener. setContext, setUser, setActionHandler and setItemClickListener must be
 * called before binding or tapping, since binding and the click handler use them.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.MenuFragment;
import app.presenter.MainPresenter;

import com.quadevio.domain.bean.Usuario;
import com.quadevio.domain.bean.section_mas.Item;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.GlideUtils;
import com.quadevio.miclaro.view.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SectionItemAdapter extends RecyclerView.Adapter<SectionItemAdapter.ItemViewHolder> {

    private Context context;
    private MainPresenter actionHandler;
    private List<Item> items = new ArrayList<>();
    private ItemClickListener itemClickListener;

    /**
     * Overwritten on each bind with the section name of the item just bound, so it reflects the
     * last bound row.
     */
    private String actionType = "";
    /**
     * Read only for AGENDAMIENTO items, and there it must be non-null.
     */
    private Usuario user;

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom, parent, false);
        return new ItemViewHolder(view);
    }

    public void bindItem(final ItemViewHolder holder, int position) {

        final Item item = items.get(position);

        // An empty title or description hides its view instead of showing blank text.
        if (ViewUtils.isNotEmpty(item.getTitle()))
            holder.title.setText(item.getTitle());
        else
            holder.title.setVisibility(View.GONE);


        if (ViewUtils.isNotEmpty(item.getDescription()))
            holder.description.setText(item.getDescription());
        else
            holder.description.setVisibility(View.GONE);

        // A missing icon is made INVISIBLE, which keeps its space in the layout, while a missing
        // link icon below is made GONE.
        if (ViewUtils.isNotEmpty(item.getIconItem()))
            GlideUtils.getRequestManager(context)
                    .load(item.getIconItem())
                    .into(holder.icon);
        else
            holder.icon.setVisibility(View.INVISIBLE);

        // Only the row titled exactly "Mis operaciones" caps its link icon at 52 by 22 dp; all
        // other rows cap it at 48 by 48 dp.
        if (ViewUtils.isNotEmpty(item.getTitle()) && item.getTitle().equals("Mis operaciones")) {
            holder.linkIcon.setMaxWidth(ViewUtils.dpToPx(context, 52));
            holder.linkIcon.setMaxHeight(ViewUtils.dpToPx(context, 22));
        } else {
            holder.linkIcon.setMaxWidth(ViewUtils.dpToPx(context, 48));
            holder.linkIcon.setMaxHeight(ViewUtils.dpToPx(context, 48));
        }


        if (ViewUtils.isNotEmpty(item.getIconLink()))
            GlideUtils.getRequestManager(context)
                    .load(item.getIconLink())
                    .into(holder.linkIcon);
        else
            holder.linkIcon.setVisibility(View.GONE);

        // A row flagged not visible loses both its root and its divider view.
        if (!item.isVisible()) {
            hideViews(holder);
        }

        // The item's action must be non-null here, because its value is read to find the section.
        MenuFragment.Section section = MenuFragment.Section.fromName(item.getAction().getValor());
        actionType = section.getName();

        // Only AGENDAMIENTO has a rule; every other section leaves the row as bound above.
        switch (section) {
            case AGENDAMIENTO:
                if (user.isSesionFull()) {
                    if (!getActionHandler().hasMovilSucursal()) {
                        hideViews(holder);
                    }
                }
                break;
        }

        // The lambda captures this row's item. A tap does nothing when the item has no action.
        holder.root.setOnClickListener(view -> {
            if (item.getAction() != null) {
                itemClickListener.onItemClick(item);
            }
        });
    }


    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // One view type per position, so rows are never recycled into another position
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public void setItems(List<Item> items) {
        this.items = items;

    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setActionHandler(MainPresenter actionHandler) {
        this.actionHandler = actionHandler;
    }

    public MainPresenter getActionHandler() {
        return actionHandler;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Hides the row content and the view with id divider together.
     */
    private void hideViews(ItemViewHolder holder) {
        holder.root.setVisibility(View.GONE);
        holder.overlay.setVisibility(View.GONE);
    }

    public void setUser(Usuario user) {
        this.user = user;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView description;
        ImageView icon;
        ImageView linkIcon;
        ConstraintLayout root;
        View overlay;

        public ItemViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.item_root);
            icon = itemView.findViewById(R.id.icon);
            linkIcon = itemView.findViewById(R.id.icon_link);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
            overlay = itemView.findViewById(R.id.divider);
        }
    }

    public interface ItemClickListener {
        void onItemClick(Item item);
    }
}
