/*
 * Binds a form panel rooted in a ConstraintLayout. It combines two radio buttons and a RadioGroup,
 * a spinner, an image, two constraint Groups, two text views and a divider. bind casts the root up
 * front, then resolves ten children in a fixed order, each lookup guarded by the previous one's
 * success. The root fills both rootView and layout. A failed lookup ends in a NullPointerException
 * naming the first missing child's resource.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;


public final class RadioPanelBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final Group firstGroup;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RadioButton firstRadio;

    @NonNull
    public final RadioButton secondRadio;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View divider;

    /**
     * Private; bind is its shown caller, and bind supplies the same root for rootView and layout.
     */
    private RadioPanelBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout,
            @NonNull Group firstGroup,
            @NonNull Group secondGroup,
            @NonNull ImageView imageView,
            @NonNull RadioButton firstRadio,
            @NonNull RadioButton secondRadio,
            @NonNull RadioGroup radioGroup,
            @NonNull Spinner spinner,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull View divider) {
        this.rootView = rootView;
        this.layout = layout;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.imageView = imageView;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.radioGroup = radioGroup;
        this.spinner = spinner;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    @NonNull
    public static RadioPanelBinding bind(@NonNull View root) {
        // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when every child is present.
        ConstraintLayout constraintLayout = (ConstraintLayout) root;
        int id = 2131362430;
        Group first_group = ViewBindings.findChildViewById(root, id);
        if (first_group != null) {
            id = 2131362432;
            Group second_group = ViewBindings.findChildViewById(root, id);
            if (second_group != null) {
                id = 2131362584;
                ImageView imageView = ViewBindings.findChildViewById(root, id);
                if (imageView != null) {
                    id = 2131363142;
                    // The radio buttons and their RadioGroup are each found independently by ID.
                    // bind does not check that the buttons sit inside that group.
                    RadioButton radio_0 = ViewBindings.findChildViewById(root, id);
                    if (radio_0 != null) {
                        id = 2131363143;
                        RadioButton radio_1 = ViewBindings.findChildViewById(root, id);
                        if (radio_1 != null) {
                            id = 2131363156;
                            RadioGroup radioGroup = ViewBindings.findChildViewById(root, id);
                            if (radioGroup != null) {
                                id = 2131363386;
                                Spinner spinner = ViewBindings.findChildViewById(root, id);
                                if (spinner != null) {
                                    id = 2131363874;
                                    TextView tv_title = ViewBindings.findChildViewById(root, id);
                                    if (tv_title != null) {
                                        id = 2131363920;
                                        TextView tv_top = ViewBindings.findChildViewById(root, id);
                                        if (tv_top != null) {
                                            id = 2131363950;
                                            // The divider is typed as plain View, so a view of any
                                            // class with this ID satisfies the lookup.
                                            View line_separator = ViewBindings.findChildViewById(root, id);
                                            if (line_separator != null) {
                                                // Argument order follows the constructor: the
                                                // tv_title lookup becomes titleText and the tv_top
                                                // lookup becomes subtitleText.
                                                return new RadioPanelBinding(
                                                        constraintLayout, constraintLayout, first_group, second_group, imageView, radio_0, radio_1, radioGroup, spinner, tv_title, tv_top, line_separator);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Suppose both Groups and the image are found but the first radio button is not. Then id
        // holds the value set just before that lookup, and the message names that radio button.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
