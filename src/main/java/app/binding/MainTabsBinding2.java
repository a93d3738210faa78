/*
 * Gives typed access to the four views of layout_main_tabs: a bottom navigation bar, two frames
 * and a ViewPager. The inflate overloads create that layout and pass its root to bind. bind
 * requires all four ids under a RelativeLayout root and otherwise throws a NullPointerException
 * naming the first missing id. Wiring the pager to the navigation bar is left to the caller.
 */
package app.binding;

import com.quadevio.miclaro.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainTabsBinding2 {
    private final RelativeLayout root;

    public final BottomNavigationView bottomNavigation;

    public final FrameLayout topFrame;

    public final FrameLayout bottomFrame;

    public final ViewPager pager;

    private MainTabsBinding2(RelativeLayout root, BottomNavigationView bottomNavigation,
            FrameLayout topFrame, FrameLayout bottomFrame, ViewPager pager) {
        this.root = root;
        this.bottomNavigation = bottomNavigation;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.pager = pager;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root has no parent-derived layout params and is not
     * attached.
     */
    public static MainTabsBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against the parent without attaching, then adds the root by hand when asked. A null
     * parent with attachToRoot true throws from addView.
     */
    public static MainTabsBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToRoot) {
        View root = inflater.inflate(R.layout.layout_main_tabs, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order bottomNavigation, topFrame, bottomFrame, pager, and the first
     * absent one is the id reported.
     */
    public static MainTabsBinding2 bind(View rootView) {
        // Each id is set before its lookup, so a missing view breaks out with that id.
        int id;
        missingId: {
            id = R.id.bottomNavigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.topFrame;
            FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
            if (topFrame == null) {
                break missingId;
            }

            id = R.id.bottomFrame;
            FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
            if (bottomFrame == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            return new MainTabsBinding2((RelativeLayout) rootView, bottomNavigation, topFrame,
                bottomFrame, pager);
        }
        // Resolves the failing id to its resource name for the exception message, for example one
        // ending in id/pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
