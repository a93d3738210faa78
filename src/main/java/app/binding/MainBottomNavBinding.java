/*
 * Binds an inflated screen layout that has a bottom navigation view to its child views. One of
 * those children is wrapped in a nested binding built by ButtonImagePanelBinding.bind. inflate
 * builds the tree from a layout resource and passes the root to bind. bind checks six required
 * children in order and either constructs the binding or throws a NullPointerException naming the
 * first missing one.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;


public final class MainBottomNavBinding {
    public final BottomNavigationView bottomNavigation;
    public final FrameLayout contentFrame;
    /**
     * Built in bind by passing the header child view to ButtonImagePanelBinding.bind;
     * findChildViewById never returns it directly.
     */
    public final ButtonImagePanelBinding headerBinding;
    public final LinearLayout linearTop;
    /**
     * Private and reached through getRoot. It holds the view given to bind, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final LinearLayout footerLayout;

    /**
     * Only bind calls this. headerBinding sits between linearTop and footerLayout, so the
     * parameter order differs from the field order and must be matched by position at the call.
     */
    private MainBottomNavBinding(ConstraintLayout rootLayout, BottomNavigationView bottomNavigation, FrameLayout contentFrame, LinearLayout linearTop, ButtonImagePanelBinding headerBinding, LinearLayout footerLayout, TextView titleText) {
        this.rootLayout = rootLayout;
        this.bottomNavigation = bottomNavigation;
        this.contentFrame = contentFrame;
        this.linearTop = linearTop;
        this.headerBinding = headerBinding;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Each step assigns id before its lookup, so the exception names the missing view. The root is
     * cast only in the final constructor call, after all six lookups have passed.
     */
    public static MainBottomNavBinding bind(View view) {
        int id = 2131361940;
        BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(view, 2131361940);
        if (bottomNavigationView != null) {
            id = 2131362243;
            FrameLayout contentFrame = ViewBindings.findChildViewById(view, 2131362243);
            if (contentFrame != null) {
                id = 2131362443;
                LinearLayout linearTop = ViewBindings.findChildViewById(view, 2131362443);
                if (linearTop != null) {
                    id = 2131362688;
                    // Fetched as a plain View, because the typed access comes from the nested
                    // binding built on the next line.
                    View headerView = ViewBindings.findChildViewById(view, 2131362688);
                    if (headerView != null) {
                        // The nested bind runs as soon as the header view is found and before
                        // footerLayout and titleText are checked. Any exception it throws comes
                        // out of this method ahead of a missing-view report for those two.
                        ButtonImagePanelBinding header = ButtonImagePanelBinding.bind(headerView);
                        id = 2131362763;
                        LinearLayout footerLayout = ViewBindings.findChildViewById(view, 2131362763);
                        if (footerLayout != null) {
                            id = 2131363839;
                            TextView titleText = ViewBindings.findChildViewById(view, 2131363839);
                            if (titleText != null) {
                                return new MainBottomNavBinding((ConstraintLayout) view, bottomNavigationView, contentFrame, linearTop, header, footerLayout, titleText);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static MainBottomNavBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the inflater builds no parent-based layout parameters for the root.
        return inflate(layoutInflater, null, false);
    }

    public static MainBottomNavBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent goes in with attachToRoot false, so the inflater creates suitable layout
        // parameters without adding the view. The add is done separately below.
        View root = layoutInflater.inflate(2131558442, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true. The view is attached before bind, so it stays
        // attached even if bind throws.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
