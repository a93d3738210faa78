/*
 * Binds the screen_recycler layout, a ConstraintLayout holding a RecyclerView and an empty-state
 * block that is wrapped in a nested ContentBlockBinding. inflate creates the layout and passes its
 * root to bind. bind resolves both ids or throws a NullPointerException naming the missing one.
 */
package app.binding;

import com.quadevio.miclaro.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding {
    private final ConstraintLayout root;

    public final ContentBlockBinding emptyState;

    public final RecyclerView recyclerView;

    private RecyclerListBinding(ConstraintLayout root, ContentBlockBinding emptyState,
            RecyclerView recyclerView) {
        this.root = root;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Requires a parent and attach flag; when attachToRoot is true the parent must be non-null,
     * because the root is added with addView after inflating.
     */
    public static RecyclerListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToRoot) {
        View root = inflater.inflate(R.layout.screen_recycler, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerListBinding bind(View rootView) {
        // Each id is set before its lookup, so a missing view breaks out with that id.
        int id;
        missingId: {
            // The empty-state block is resolved and bound first, so its absence, or a failure
            // inside ContentBlockBinding.bind, is reported before the RecyclerView is checked.
            id = R.id.emptyState;
            View emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }
            ContentBlockBinding binding_emptyState = ContentBlockBinding.bind(emptyState);

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only after both lookups pass, so a wrong root type
            // gives a ClassCastException rather than the missing-view error.
            return new RecyclerListBinding((ConstraintLayout) rootView, binding_emptyState,
                recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
