/*
 * Gives typed access to the views of the activity_list_item layout. inflate builds the tree from
 * that resource and passes its root to bind. bind finds twelve children by id and hands them, with
 * the root, to the private constructor. One child is an included section: bind finds its outer
 * view and wraps it with DetailCardSection.bind, so that field holds a nested binding rather than
 * a view. The first child that is not found stops bind, and its resource name is reported in a
 * NullPointerException.
 */
package app.binding;

import com.quadevio.miclaro.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding2 {
    /**
     * The same object as the view passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconView;

    /**
     * Bound from the id list_linear_container.
     */
    @NonNull
    public final LinearLayout linearContainer;

    /**
     * Not a view but a nested DetailCardSection binding, built from the view with id
     * list_included_section. The views inside the include are reached through that binding's own
     * fields.
     */
    @NonNull
    public final DetailCardSection includedOne;

    @NonNull
    public final LinearLayout secondContainer;

    @NonNull
    public final ImageView imageStart;

    @NonNull
    public final ImageView imageEnd;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textSix;

    private ListItemBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
            @NonNull LinearLayout linearContainer, @NonNull DetailCardSection includedOne,
            @NonNull LinearLayout secondContainer, @NonNull ImageView imageStart,
            @NonNull ImageView imageEnd, @NonNull TextView textOne, @NonNull TextView textTwo,
            @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive,
            @NonNull TextView textSix) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.linearContainer = linearContainer;
        this.includedOne = includedOne;
        this.secondContainer = secondContainer;
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attaching, so the caller decides where the returned root
     * goes.
     */
    @NonNull
    public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false, the root only gets LayoutParams from parent and stays detached.
     * With true, parent must be non-null, because addView is called on it directly.
     */
    @NonNull
    public static ListItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the twelve ids in the order of the statements below and stops at the first one that
     * has no matching view under rootView.
     */
    @NonNull
    public static ListItemBinding2 bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // For example, if text_three is absent, the break runs with id set to R.id.text_three.
        // text_four through text_six are never looked up, and the thrown message carries
        // text_three's resource name.
        missingId: {
            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.list_linear_container;
            LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
            if (linearContainer == null) {
                break missingId;
            }

            // The include is first found as a plain View and null-checked like the other children.
            // This way an absent include is reported by its own id before any wrapping is tried.
            id = R.id.list_included_section;
            View includedOne = ViewBindings.findChildViewById(rootView, id);
            if (includedOne == null) {
                break missingId;
            }
            // If DetailCardSection.bind throws, the exception leaves this method at once and does
            // not pass through the missing-id report below.
            DetailCardSection binding_includedOne = DetailCardSection.bind(includedOne);

            id = R.id.second_container;
            LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
            if (secondContainer == null) {
                break missingId;
            }

            id = R.id.image_start;
            ImageView imageStart = ViewBindings.findChildViewById(rootView, id);
            if (imageStart == null) {
                break missingId;
            }

            id = R.id.image_end;
            ImageView imageEnd = ViewBindings.findChildViewById(rootView, id);
            if (imageEnd == null) {
                break missingId;
            }

            id = R.id.text_one;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.text_two;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.text_three;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.text_four;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.text_five;
            TextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            id = R.id.text_six;
            TextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }

            // This is reached only after all twelve lookups succeed. The cast requires the view
            // given to bind to be a ConstraintLayout.
            return new ListItemBinding2((ConstraintLayout) rootView, iconView, linearContainer,
                    binding_includedOne, secondContainer, imageStart, imageEnd, textOne, textTwo,
                    textThree, textFour, textFive, textSix);
        }
        // Builds the message from the last id assigned, which is the one whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
