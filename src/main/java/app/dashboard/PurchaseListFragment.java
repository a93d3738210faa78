/*
 * Shows either a purchase history list or an error message, driven by a Bundle passed to
 * loadPurchases after the view exists rather than by creation arguments. loadPurchases stores the
 * bundle as the fragment's arguments, reads the "PURCHASE_LIST" and "PURCHASE_MESSAGE_ERROR"
 * entries, and then binds a PurchaseHistoryAdapter or hides the list and shows the message in the
 * empty-state layout. The header title is set in both cases, and binding must be non-null, so
 * calls have to fall between onCreateView and onDestroyView.
 */
package app.dashboard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quadevio.miclaro.view.util.ViewUtils;

import app.binding.RecyclerListBinding;
import app.di.AppComponent;
import app.ui.adapter.PurchaseHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class PurchaseListFragment extends BaseFragment {

    RecyclerListBinding binding;
    /**
     * Raw list that starts empty; loadPurchases replaces it with the parcelable list from the
     * bundle, which Bundle returns as null when the key is missing.
     */
    private List purchases = new ArrayList();

    private String errorMessage;

    private void bindHeader() {
        // Builds the title by formatting one string resource into the placeholder of another.
        String message = String.format(getString(2131952483), getString(2131952482));
        binding.emptyState.titleText.setText(message);
    }

    public void loadPurchases(Bundle arg) {
        try {
            // setArguments throws IllegalStateException once the fragment's state has been saved,
            // and the catch below then skips the whole load silently, as it does for any other
            // IllegalStateException in this block.
            setArguments(arg);
            if (getArguments() != null) {
                purchases = getArguments().getParcelableArrayList("PURCHASE_LIST");
                errorMessage = getArguments().getString("PURCHASE_MESSAGE_ERROR");
            }
            // A null or empty error message means the list is shown; any text switches to the
            // error state and leaves the list unbound.
            if (TextUtils.isEmpty(errorMessage)) {
                final List auxPurchases = purchases;
                PurchaseHistoryAdapter adapter = new PurchaseHistoryAdapter(auxPurchases);
                binding.recyclerView.setAdapter(adapter);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            } else {
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyState.contentLayout.setVisibility(View.VISIBLE);
                ViewUtils.setFormattedText(binding.emptyState.subtitleText, errorMessage);
            }
            bindHeader();
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = RecyclerListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Nothing to inject, since the fragment's data arrives only through loadPurchases.
     */
    @Override
    protected void injectDependencies(AppComponent appComponent) {

    }
}
