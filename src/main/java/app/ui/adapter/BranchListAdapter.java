/*
 * Lists saved branches and lets the user reorder them by dragging. A long press on a row starts a
 * drag in the given ItemTouchHelper, moveItem shifts the entry within the backing list, and
 * updateOrder writes each entry's new position into it. The list passed in is changed in place, so
 * the caller sees the new order.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.domain.bean.Sucursal;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BranchListAdapter extends RecyclerView.Adapter {

    /**
     * Used to load the home icon drawable for rows of type "hogar".
     */
    private final Activity activity;
    /**
     * Backing list, reordered in place by moveItem.
     */
    private List<Sucursal> branches;
    private ArrayList tempList=new ArrayList();

    /**
     * May be null; long presses are then consumed without starting a drag.
     */
    private ItemTouchHelper touchHelper;

    public BranchListAdapter(Activity activity,ItemTouchHelper touchHelper,List<Sucursal> list) {
        this.touchHelper = touchHelper;
        this.activity = activity;
        this.branches = list;


    }

    /**
     * Writes each branch's index as its order string, so the third entry gets "2", and returns the
     * same list object it reordered.
     */
    public  List<Sucursal> updateOrder(){

        for (int i = 0; i < branches.size(); i++) {
            branches.get(i).setOrden(String.valueOf(i));
        }
        return branches;
    }

    /**
     * Moves one entry by swapping neighbours step by step, so the entries in between shift by one.
     * Moving from 1 to 3 swaps 1 with 2, then 2 with 3: the item lands at 3, and the old entries
     * at 2 and 3 move to 1 and 2. Positions not below the list size are ignored, with no
     * notification.
     */
    public void moveItem(int fromPosition, int toPosition) {
        if(fromPosition < branches.size() && toPosition < branches.size()) {

            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(branches, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(branches, i, i - 1);
                }
            }
            // Reports a single move so the list animates it instead of rebinding every row.
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    public int getItemCount() {
        return branches.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The raw adapter type lets any holder arrive here, so the cast is guarded.
        if (holder instanceof BranchViewHolder) {
            final BranchViewHolder branchViewHolder = (BranchViewHolder) holder;
            Sucursal branch = branches.get(position);
            branchViewHolder.aliasView.setText(branch.getAlias());
            branchViewHolder.nameView.setText(branch.getNombre()+" | "+ branch.getNumero());

            // Details of 21 or more characters are shown cut to 21 plus "..."; the Sucursal keeps
            // the whole text, which updateOrder returns.
            String detailBranch = branch.getDetalle();
            if(detailBranch.length() >=21){
                detailBranch = detailBranch.substring(0,21)+"...";
            }

            branchViewHolder.detailView.setText(detailBranch);

            // Type "hogar" gets the home icon; any other type gets the drawable the layout started
            // with, which restores it on a holder reused from a home row.
            if (branch.getTipo().equals("hogar"))
                branchViewHolder.iconView.setImageDrawable(ViewUtils.getDrawable(activity, R.drawable.ic_home_2));
            else
                branchViewHolder.iconView.setImageDrawable(branchViewHolder.defaultIcon);

            // Returning true consumes the long press so it is not also handled as a click.
            branchViewHolder.container.setOnLongClickListener(v -> {
                if (touchHelper != null) {
                    touchHelper.startDrag(branchViewHolder);
                }
                return true;
            });


        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.model_branch, parent, false);
        return new BranchViewHolder(v);
    }

    private class BranchViewHolder extends RecyclerView.ViewHolder {
        private final TextView aliasView;
        private final TextView nameView;
        private final TextView detailView;
        private final ConstraintLayout container;
        private final ImageView iconView;
        /**
         * Taken from the freshly inflated layout before any bind changes the icon, so non-home
         * rows can switch back to it.
         */
        private final Drawable defaultIcon;

        BranchViewHolder(View v) {
            super(v);
            aliasView =  v.findViewById(R.id.alias_view);
            nameView =  v.findViewById(R.id.name_view_2);
            detailView =  v.findViewById(R.id.detail_view_2);
            container = v.findViewById(R.id.container);
            iconView = v.findViewById(R.id.icon_view);
            defaultIcon = iconView.getDrawable();
        }
    }
}
