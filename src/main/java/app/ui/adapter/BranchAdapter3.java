/*
 * Lists LineasContratadas.Sucursales as rows that show each branch's number and service type,
 * reusing the title and description views of the consumption_size_item layout. The list is fixed
 * at construction. onBindViewHolder casts the holder and delegates to bindBranch.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.domain.bean.LineasContratadas;
import com.quadevio.miclaro.R;

import java.util.List;

public class BranchAdapter3 extends RecyclerView.Adapter {

    /**
     * Held as given, not copied; its size is the row count on every call to getItemCount.
     */
    private final List<LineasContratadas.Sucursales> branches;

    public BranchAdapter3(List<LineasContratadas.Sucursales> branches){
        this.branches = branches;
    }

    @Override
    public int getItemCount() {
        return branches.size();
    }

    public void bindBranch(BranchViewHolder holder, int position) {
        LineasContratadas.Sucursales item = branches.get(position);
        // The branch number fills the layout's title view and the service type fills its
        // description view.
        holder.number.setText(item.getNumero());
        holder.serviceType.setText(item.getTipoServicio());
    }

    @NonNull
    @Override
    public BranchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.consumption_size_item, parent, false);
        return new BranchViewHolder(v);
    }

    @Override
    public int getItemViewType(int position){return position; }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindBranch((BranchViewHolder)holder, position);
    }

    static class BranchViewHolder extends RecyclerView.ViewHolder{

        TextView number;
        TextView serviceType;

        public BranchViewHolder(View v) {
            super(v);
            number = v.findViewById(R.id.size_item_title);
            serviceType = v.findViewById(R.id.size_item_description);
        }
    }
}
