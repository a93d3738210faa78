/*
 * Binds a management screen whose ConstraintLayout root holds an icon, two linear panels, a
 * RecyclerView and three text views. inflate creates the layout detached, optionally adds it to
 * the parent and calls bind on the root. bind looks up the seven children by id in a fixed order.
 * It stores the root in both rootView and contentLayout, and throws, naming the first child it
 * cannot find.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class OtherManagementBinding {
    /**
     * Returned by getRootView; it is the same object as contentLayout.
     */
    private final ConstraintLayout rootView;

    public final ImageView iconImage;

    public final LinearLayout leftPanel;

    public final LinearLayout rightPanel;

    public final ConstraintLayout contentLayout;

    public final RecyclerView recyclerList;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView footerText;

    private OtherManagementBinding(ConstraintLayout rootView, ImageView iconImage,
            LinearLayout leftPanel, LinearLayout rightPanel, ConstraintLayout contentLayout,
            RecyclerView recyclerList, TextView titleText, TextView subtitleText,
            TextView footerText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.contentLayout = contentLayout;
        this.recyclerList = recyclerList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    public static OtherManagementBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return this layout's root, which bind needs; the parent
        // is used only for layout parameters and, when attachToParent is true, for addView.
        View root = inflater.inflate(2131558563, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OtherManagementBinding bind(View rootView) {
        int id;
        // Each step records its id before searching, so a break leaves id set to the first view
        // that could not be found below the root.
        missingId: {
            id = 2131362039;
            // The generic lookup casts to ImageView on assignment; a view of another type with
            // this id throws ClassCastException rather than the missing-view error.
            ImageView iconImage = ViewBindings.findChildViewById(rootView, 2131362039);
            if (iconImage == null) {
                break missingId;
            }
            id = 2131362100;
            LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, 2131362100);
            if (leftPanel == null) {
                break missingId;
            }
            id = 2131362444;
            LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, 2131362444);
            if (rightPanel == null) {
                break missingId;
            }
            // The root view itself serves as the content layout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = 2131363277;
            // The recycler list must exist under the root; bind fails here before looking up any
            // of the three text views.
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, 2131363277);
            if (recyclerList == null) {
                break missingId;
            }
            id = 2131363604;
            TextView titleText = ViewBindings.findChildViewById(rootView, 2131363604);
            if (titleText == null) {
                break missingId;
            }
            id = 2131363605;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, 2131363605);
            if (subtitleText == null) {
                break missingId;
            }
            id = 2131363735;
            TextView footerText = ViewBindings.findChildViewById(rootView, 2131363735);
            if (footerText == null) {
                break missingId;
            }
            // contentLayout is passed for both rootView and contentLayout, so getRootView and the
            // contentLayout field return the same object.
            return new OtherManagementBinding(contentLayout, iconImage, leftPanel, rightPanel, contentLayout, recyclerList, titleText, subtitleText, footerText);
        }
        // Only the first missing id is reported, turned from its number into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
