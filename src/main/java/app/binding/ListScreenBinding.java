/*
 * Binds a list screen whose RelativeLayout root holds a RecyclerView. inflate creates the layout
 * and bind checks for the one required child.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;


public final class ListScreenBinding {
    public final RecyclerView recyclerView;
    private final RelativeLayout rootLayout;

    private ListScreenBinding(RelativeLayout rootLayout, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    public RelativeLayout getRoot() {
        return rootLayout;
    }

    public static ListScreenBinding bind(View view) {
        // The single required child; its absence leads straight to the exception below, without
        // the labeled-block bookkeeping used when a layout has several children.
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, 2131363268);
        if (recyclerView != null) {
            return new ListScreenBinding((RelativeLayout) view, recyclerView);
        }
        // The message carries the resource name of the missing id rather than its number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363268)));
    }

    public static ListScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(2131558578, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true. The view is attached before bind runs.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
