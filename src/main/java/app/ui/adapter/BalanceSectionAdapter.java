/*
 * Shows the balance sections of one usage category, each as a nested list of rows driven by its
 * own BalanceItemAdapter. The category given at construction picks which of the four section lists
 * supplies both the row count and the section bound at each position. A null list for that
 * category, or a category outside the four, yields zero rows. The context and listener set here
 * are copied into each nested adapter when its section is bound, so they must be set before
 * binding.
 */
package app.ui.adapter;

import static com.quadevio.miclaro.view.util.UsageCategory.INTERNET;
import static com.quadevio.miclaro.view.util.UsageCategory.MINYSMS;
import static com.quadevio.miclaro.view.util.UsageCategory.SMS;
import static com.quadevio.miclaro.view.util.UsageCategory.VOZ;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevio.domain.bean.PostPago;
import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.UsageCategory;

import java.util.List;

public class BalanceSectionAdapter extends RecyclerView.Adapter<BalanceSectionAdapter.SectionViewHolder> {


    private final List<PostPago.SeccionDetalleSaldo> internetSections;
    private final List<PostPago.SeccionDetalleSaldo> smsSections;
    private final List<PostPago.SeccionDetalleSaldo> minySmsSections;
    private final List<PostPago.SeccionDetalleSaldo> vozSections;
    private final List<PostPago.DetallePaquetes> packages;
    private final UsageCategory category;
    private final String planType;
    private BalanceItemAdapter.DetailCallback listener;
    private Context context;

    /**
     * Lists are taken in the order internet, voz, sms, then minYsms, which differs from the field
     * order; swapping two would show one category's sections under another. planType and packages
     * are passed unchanged to every nested adapter.
     */
    public BalanceSectionAdapter(List<PostPago.SeccionDetalleSaldo> internetSections,
                                 List<PostPago.SeccionDetalleSaldo> vozSections, List<PostPago.SeccionDetalleSaldo> smsSections,
                                 List<PostPago.SeccionDetalleSaldo> minYsmsSections, UsageCategory category, String planType,
                                 List<PostPago.DetallePaquetes> packages) {

        this.internetSections = internetSections;
        this.vozSections = vozSections;
        this.smsSections = smsSections;
        this.minySmsSections = minYsmsSections;

        this.category = category;
        this.planType = planType;
        this.packages = packages;
    }

    /**
     * Binds one section: its nested RecyclerView gets a vertical layout manager and a new
     * BalanceItemAdapter built from the section's items and the shared category, planType and
     * packages. A fresh nested adapter is made on every bind, so its rows are rebuilt rather than
     * updated. Exceptions are caught and dropped, which leaves the nested list as it was.
     */
    @SuppressLint("SetTextI18n")
    public void bindSection(SectionViewHolder holder, int position) {
        try {

            // Each branch tests the same category and non-null list as getItemCount, so position
            // always indexes the list that produced the count.
            if (category == INTERNET && internetSections != null) {
                PostPago.SeccionDetalleSaldo section = internetSections.get(position);
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));

                // Fixed size tells the nested list that its own size does not depend on its
                // adapter contents, so changes to its items skip a relayout of the list itself.
                holder.recyclerView.setHasFixedSize(true);


                // Context and listener are given to the nested adapter before it is attached,
                // since its rows use the context as soon as they bind.
                final BalanceItemAdapter balanceItemAdapter = new BalanceItemAdapter(section.getItems(), category, planType, packages);
                balanceItemAdapter.setContext(context);
                balanceItemAdapter.setListener(listener);
                holder.recyclerView.setAdapter(balanceItemAdapter);

            } else if (category == VOZ && vozSections != null) {
                PostPago.SeccionDetalleSaldo section = vozSections.get(position);
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));

                holder.recyclerView.setHasFixedSize(true);

                final BalanceItemAdapter balanceItemAdapter = new BalanceItemAdapter(section.getItems(), category, planType, packages);
                balanceItemAdapter.setContext(context);
                balanceItemAdapter.setListener(listener);
                holder.recyclerView.setAdapter(balanceItemAdapter);

            } else if (category == SMS && smsSections != null) {
                PostPago.SeccionDetalleSaldo section = smsSections.get(position);
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                holder.recyclerView.setHasFixedSize(true);


                final BalanceItemAdapter balanceItemAdapter =new BalanceItemAdapter(section.getItems(), category, planType, packages);
                balanceItemAdapter.setContext(context);
                balanceItemAdapter.setListener(listener);
                holder.recyclerView.setAdapter(balanceItemAdapter);

            } else if (category == MINYSMS && minySmsSections != null) {
                PostPago.SeccionDetalleSaldo seccion = minySmsSections.get(position);
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                holder.recyclerView.setHasFixedSize(true);

                final BalanceItemAdapter balanceItemAdapter = new BalanceItemAdapter(seccion.getItems(), category, planType, packages);
                balanceItemAdapter.setContext(context);
                balanceItemAdapter.setListener(listener);
                holder.recyclerView.setAdapter(balanceItemAdapter);
            }else {
                PostPago.SeccionDetalleSaldo seccion = minySmsSections.get(position);
                holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                holder.recyclerView.setHasFixedSize(true);

                final BalanceItemAdapter balanceItemAdapter = new BalanceItemAdapter(seccion.getItems(), category, planType, packages);
                balanceItemAdapter.setContext(context);
                balanceItemAdapter.setListener(listener);
                holder.recyclerView.setAdapter(balanceItemAdapter);
            }


        } catch (Exception ignored) {
        }
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.model_section_consumption, parent, false);
        return new SectionViewHolder(v);
    }

    /**
     * Affects only sections bound after this call; nested adapters already created keep the
     * listener they were given.
     */
    public void setListener(BalanceItemAdapter.DetailCallback listener) {
        this.listener = listener;
    }

    /**
     * Needed by bindSection for the layout managers and passed on to every nested adapter.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Count follows the category. For example, category SMS with three SMS sections gives 3, while
     * a null list for the chosen category gives 0.
     */
    @Override
    public int getItemCount() {
        if (category == INTERNET && internetSections != null) {
            return internetSections.size();
        }

        if (category == VOZ && vozSections != null) {
            return vozSections.size();
        }

        if (category == SMS && smsSections != null) {
            return smsSections.size();
        }

        if (category == MINYSMS && minySmsSections != null) {
            return minySmsSections.size();
        }

        return 0;
    }

    /**
     * Position doubles as view type, so each section keeps its own holder.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
        bindSection(holder, position);
    }

    /**
     * Wraps the nested RecyclerView that shows one section's rows.
     */
    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        public SectionViewHolder(@NonNull View itemView) {
            super(itemView);

            recyclerView = itemView.findViewById(R.id.swipe_section_recycler_view);
        }
    }


}
