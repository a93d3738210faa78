/*
 * Wraps the home screen layout so callers get typed, final references to its root and twenty-four
 * named child views instead of looking each one up themselves. Callers either call inflate, which
 * builds the view tree from the layout resource and optionally attaches it to a parent, or pass an
 * already inflated root straight to bind. bind finds every required view by id in a fixed order
 * and builds the header section through HeaderBinding. The first view it cannot find aborts the
 * whole binding with an exception, so a returned instance never holds a null reference.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.quadevio.miclaro.R;
import com.quadevio.miclaro.view.util.DisableScrollRecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class HomeBinding {

    /**
     * Kept private and exposed only through getRoot. bind casts the passed view to
     * ConstraintLayout only after all child lookups succeed, so a root of another type fails there
     * with a ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final BottomNavigationView bottomNavigation;

    public final Button actionButton;

    public final ImageView iconImage;

    public final FrameLayout contentFrame;

    /**
     * Holds a nested binding object rather than a view; it is built from the root of the included
     * header layout.
     */
    public final HeaderBinding includedBinding;

    public final LinearLayout sectionOne;

    public final LinearLayout sectionTwo;

    public final LinearLayout sectionThree;

    public final DisableScrollRecyclerView recyclerView;

    public final NestedScrollView scrollView;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    public final TextView labelFive;

    public final TextView labelSix;

    public final TextView labelSeven;

    public final TextView labelEight;

    public final TextView labelNine;

    public final TextView labelTen;

    public final TextView labelEleven;

    public final TextView labelTwelve;

    public final TextView labelThirteen;

    public final TextView labelFourteen;

    /**
     * Private, so bind is the only way to build an instance, and bind reaches this constructor
     * only once every argument has passed its null check.
     */
    private HomeBinding(ConstraintLayout rootView, BottomNavigationView bottomNavigation,
            Button actionButton, ImageView iconImage, FrameLayout contentFrame,
            HeaderBinding includedBinding, LinearLayout sectionOne, LinearLayout sectionTwo,
            LinearLayout sectionThree, DisableScrollRecyclerView recyclerView,
            NestedScrollView scrollView, TextView labelOne, TextView labelTwo, TextView labelThree,
            TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven,
            TextView labelEight, TextView labelNine, TextView labelTen, TextView labelEleven,
            TextView labelTwelve, TextView labelThirteen, TextView labelFourteen) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.contentFrame = contentFrame;
        this.includedBinding = includedBinding;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.labelTwelve = labelTwelve;
        this.labelThirteen = labelThirteen;
        this.labelFourteen = labelFourteen;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment, so the root's layout parameters are not resolved
     * against any container.
     */
    public static HomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always passes false here, whatever the caller asked. With attachment, LayoutInflater
        // returns the parent instead of the layout's root, and bind needs the root itself.
        // Attachment is done by the explicit addView below instead.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // Asking for attachment with a null parent fails on the addView call with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every id must resolve; there are no optional views. If a lookup fails, rootView must be
     * attached to resources that can name the id, since the error message depends on them.
     */
    public static HomeBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.bottomNavigation;
            // ViewBindings.findChildViewById searches below rootView; it does not match rootView
            // itself. A missing view or a non-ViewGroup root yields null here.
            BottomNavigationView bottomNavigation =
                    ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.content_frame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.included_binding;
            // Looked up as a plain View because only HeaderBinding knows the header's inner
            // structure.
            View includedBinding = ViewBindings.findChildViewById(rootView, id);
            if (includedBinding == null) {
                break missingId;
            }
            // HeaderBinding.bind runs its own required-view checks. A failure inside the header
            // propagates from here, before any of the later views are searched.
            HeaderBinding _includedBinding = HeaderBinding.bind(includedBinding);

            id = R.id.section_one;
            LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
            if (sectionOne == null) {
                break missingId;
            }

            id = R.id.section_two;
            LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
            if (sectionTwo == null) {
                break missingId;
            }

            id = R.id.section_three;
            LinearLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
            if (sectionThree == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            DisableScrollRecyclerView recyclerView =
                    ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView =
                    ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.label_one;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.label_two;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.label_three;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.label_four;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.label_five;
            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = R.id.label_six;
            TextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            id = R.id.label_seven;
            TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
            if (labelSeven == null) {
                break missingId;
            }

            id = R.id.label_eight;
            TextView labelEight = ViewBindings.findChildViewById(rootView, id);
            if (labelEight == null) {
                break missingId;
            }

            id = R.id.label_nine;
            TextView labelNine = ViewBindings.findChildViewById(rootView, id);
            if (labelNine == null) {
                break missingId;
            }

            id = R.id.label_ten;
            TextView labelTen = ViewBindings.findChildViewById(rootView, id);
            if (labelTen == null) {
                break missingId;
            }

            id = R.id.label_eleven;
            TextView labelEleven = ViewBindings.findChildViewById(rootView, id);
            if (labelEleven == null) {
                break missingId;
            }

            id = R.id.label_twelve;
            TextView labelTwelve = ViewBindings.findChildViewById(rootView, id);
            if (labelTwelve == null) {
                break missingId;
            }

            id = R.id.label_thirteen;
            TextView labelThirteen = ViewBindings.findChildViewById(rootView, id);
            if (labelThirteen == null) {
                break missingId;
            }

            // The last required view. Once it is found, every local passed to the constructor
            // below is known to be non-null.
            id = R.id.label_fourteen;
            TextView labelFourteen = ViewBindings.findChildViewById(rootView, id);
            if (labelFourteen == null) {
                break missingId;
            }

            // The cast happens only after all lookups succeed, so a wrong root type is reported as
            // a ClassCastException, not as a missing view.
            return new HomeBinding((ConstraintLayout) rootView, bottomNavigation, actionButton,
                    iconImage, contentFrame, _includedBinding, sectionOne, sectionTwo, sectionThree,
                    recyclerView, scrollView, labelOne, labelTwo, labelThree, labelFour, labelFive,
                    labelSix, labelSeven, labelEight, labelNine, labelTen, labelEleven, labelTwelve,
                    labelThirteen, labelFourteen);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry form. For example, if labels one to five are found but label_six is
        // absent, id still equals R.id.label_six and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a partially filled binding.
        // The message gives the resource name of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
