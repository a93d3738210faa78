/*
 * Lists Sucursal branches as alias and "name number" rows, and passes a row tap to a
 * BranchListener. getItemViewType returns the position, so each row is its own view type and
 * holders are never reused across positions. Binding errors are printed and leave the row partly
 * filled. setListener must be called before any tap, since the click handler calls the listener
 * without a null check.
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

public class BranchAdapter2 extends RecyclerView.Adapter<BranchAdapter2.BranchViewHolder> {

  private List<Sucursal> branches;
  private Context context;
  private BranchListener listener;

  public BranchAdapter2(List<Sucursal> branches, Context context) {
    this.branches = branches;
    this.context = context;
  }

  @Override public BranchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_branch_small, parent, false);
    return new BranchViewHolder(view);
  }

  public BranchListener getListener() {
    return listener;
  }

  public void setListener(BranchListener listener) {
    this.listener = listener;
  }

  @Override public int getItemCount() {
    return branches.size();
  }

  /**
   * Every position gets a distinct type, yet onCreateViewHolder ignores viewType, so each type
   * inflates the same layout.
   */
  @Override public int getItemViewType(int position) {
    return position;
  }

  @Override public void onBindViewHolder(BranchViewHolder holder, int position) {
    bindBranch(holder, position);
  }

  /**
   * The whole bind is wrapped in try/catch. An exception only prints and leaves any fields not yet
   * set as they were.
   */
  public void bindBranch(BranchViewHolder holder, int position) {
    try {
      final Sucursal branch = branches.get(position);
      holder.aliasText.setText(branch.getAlias());
      // For nombre "Casa" and numero "12" the row shows "Casa 12"; null parts appear as "null".
      holder.nameText.setText(branch.getNombre() + " " + branch.getNumero());
      holder.container.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          // The listener is read at click time, so a listener set after binding still gets taps.
          getListener().onBranchSelected(branch);
        }
      });

    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  class BranchViewHolder extends RecyclerView.ViewHolder {

    TextView nameText, aliasText;
    ConstraintLayout container;

    public BranchViewHolder(View itemView) {
      super(itemView);
      aliasText = itemView.findViewById(R.id.item_branch_detail_alias);
      nameText = itemView.findViewById(R.id.item_branch_detail_nameCode);
      container = itemView.findViewById(R.id.item_branch_detail_container);
    }
  }

  /**
   * Called with the tapped branch as it sits in the adapter's list.
   */
  public interface BranchListener{
    void onBranchSelected(Sucursal branch);
  }
}
