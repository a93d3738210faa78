/*
 * Lists Sucursal branches with alias, "name | number" and a detail line, and reports a row tap to
 * a BranchDetailListener. It inflates a layout whose alias, name and container ids match those
 * BranchAdapter2 looks up, plus a detail view. getItemViewType returns the position, so holders
 * are not reused between rows. Binding errors are caught and printed. setListener has to be called
 * before any tap, because the click handler uses the listener without a null check.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.domain.bean.Sucursal;
import com.quadevio.miclaro.R;

import java.util.List;

public class BranchDetailAdapter extends RecyclerView.Adapter<BranchDetailAdapter.BranchDetailViewHolder> {

  private List<Sucursal> branches;
  private Context context;
  private BranchDetailListener listener;

  public BranchDetailAdapter(List<Sucursal> branches, Context context) {
    this.branches = branches;
    this.context = context;
  }

  @Override public BranchDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_branch_details, parent, false);
    return new BranchDetailViewHolder(view);
  }

  public BranchDetailListener getListener() {
    return listener;
  }

  public void setListener(BranchDetailListener listener) {
    this.listener = listener;
  }

  @Override public int getItemCount() {
    return branches.size();
  }

  /**
   * One view type per position; onCreateViewHolder ignores it and always inflates
   * item_branch_details.
   */
  @Override public int getItemViewType(int position) {
    return position;
  }

  @Override public void onBindViewHolder(BranchDetailViewHolder holder, int position) {
    bindBranch(holder, position);
  }

  /**
   * If any getter or view lookup throws, the exception is printed and the rest of the row stays
   * unbound.
   */
  public void bindBranch(BranchDetailViewHolder holder, int position) {
    try {
      final Sucursal branch = branches.get(position);
      holder.aliasText.setText(branch.getAlias());
      // For nombre "Casa" and numero "12" the row shows "Casa | 12".
      holder.nameText.setText(branch.getNombre() + " | " + branch.getNumero());
      holder.detailText.setText(branch.getDetalle());
      holder.container.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          // getListener() is read when the tap happens, not when the row is bound.
          getListener().onBranchSelected(branch);
        }
      });

    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  class BranchDetailViewHolder extends RecyclerView.ViewHolder {

    TextView nameText, aliasText, detailText;
    ConstraintLayout container;

    public BranchDetailViewHolder(View itemView) {
      super(itemView);
      aliasText = itemView.findViewById(R.id.item_branch_detail_alias);
      nameText = itemView.findViewById(R.id.item_branch_detail_nameCode);
      detailText = itemView.findViewById(R.id.item_branch_detail_detail);
      container = itemView.findViewById(R.id.item_branch_detail_container);
    }
  }

  /**
   * Receives the Sucursal behind the tapped row.
   */
  public interface BranchDetailListener{
    void onBranchSelected(Sucursal branch);
  }
}
