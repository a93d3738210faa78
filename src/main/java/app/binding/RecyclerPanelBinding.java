/*
 * Binds a list panel rooted in a RelativeLayout: a header, an action button, a content area, a
 * RecyclerView and a text view. inflate creates the tree from a layout resource, optionally adds
 * it to a parent, then hands it to bind. bind resolves each child by ID and builds the holder. The
 * root object serves as both rootView and listContainer.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;


public final class RecyclerPanelBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RelativeLayout listContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyText;

    private RecyclerPanelBinding(
            @NonNull RelativeLayout rootView,
            @NonNull LinearLayout headerLayout,
            @NonNull Button actionButton,
            @NonNull LinearLayout contentLayout,
            @NonNull RelativeLayout listContainer,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    @NonNull
    public static RecyclerPanelBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. parent only supplies layout parameters here,
        // and the addView below does any attaching.
        View view =
                inflater.inflate(2131558540, parent, false);
        // A null parent with attachToParent true throws a NullPointerException on addView.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RecyclerPanelBinding bind(@NonNull View root) {
        int id = 2131361972;
        LinearLayout header_layout = ViewBindings.findChildViewById(root, id);
        if (header_layout != null) {
            id = 2131362009;
            Button action_button = ViewBindings.findChildViewById(root, id);
            if (action_button != null) {
                id = 2131362687;
                LinearLayout contentLayout = ViewBindings.findChildViewById(root, id);
                if (contentLayout != null) {
                    // Cast after the first three lookups succeed. A root of the wrong type that
                    // has those children fails here, before the RecyclerView lookup.
                    RelativeLayout relativeLayout = (RelativeLayout) root;
                    id = 2131363269;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
                    if (recyclerView != null) {
                        id = 2131363674;
                        TextView emptyText = ViewBindings.findChildViewById(root, id);
                        if (emptyText != null) {
                            // relativeLayout appears twice, as rootView and as listContainer.
                            return new RecyclerPanelBinding(
                                    relativeLayout, header_layout, action_button, contentLayout, relativeLayout, recyclerView, emptyText);
                        }
                    }
                }
            }
        }
        // id identifies the child whose lookup returned null, since each branch sets it just
        // before searching.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Returns the same RelativeLayout that is also exposed as listContainer.
     */
    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }
}
