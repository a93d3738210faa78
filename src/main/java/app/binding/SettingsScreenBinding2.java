/*
 * Binds one inflated screen layout to 25 required child views, one of which is wrapped in a nested
 * ButtonImagePanelBinding. inflate creates the tree from a layout resource, adds it to a parent if
 * asked, and calls bind. bind looks up each view in a fixed order and builds the binding only when
 * all of them are present. The first null result ends the chain, and the resource name of that ID
 * goes into a NullPointerException. The root is cast to ConstraintLayout only in the final
 * constructor call.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomnavigation.BottomNavigationView;


public final class SettingsScreenBinding2 {
    public final Button actionButton;
    public final TextView actionText;
    public final BottomNavigationView bottomNavigation;
    public final TextView captionText;
    public final TextView descriptionText;
    public final ConstraintLayout firstCard;
    public final FrameLayout frameContent;
    public final TextView hintText;
    public final ImageView imageView;
    public final LinearLayout sectionOne;
    public final LinearLayout sectionTwo;
    public final TextView labelOne;
    public final TextView labelTwo;
    /**
     * Not found directly by findChildViewById. bind builds it by passing the header child view to
     * ButtonImagePanelBinding.bind.
     */
    public final ButtonImagePanelBinding headerBinding;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final ConstraintLayout secondCard;
    /**
     * bind finds optionOne and optionTwo by searching from the root, not from optionGroup.
     */
    public final RadioButton optionOne;
    public final RadioButton optionTwo;
    public final RadioGroup optionGroup;
    /**
     * Private and exposed through getRoot. It holds the view passed to bind, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;
    public final NestedScrollView scrollMain;
    public final NestedScrollView scrollSecond;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView footerText;

    /**
     * Only bind calls this. The parameters run in a different order from the field declarations
     * and end with eleven TextViews in a row. A swapped argument among them compiles and binds a
     * text field to the wrong view, so the call in bind must match this list position by position.
     */
    private SettingsScreenBinding2(ConstraintLayout rootLayout, BottomNavigationView bottomNavigation, Button actionButton, ImageView imageView, ConstraintLayout firstCard, ConstraintLayout secondCard, FrameLayout frameContent, ButtonImagePanelBinding headerBinding, NestedScrollView scrollMain, LinearLayout sectionOne, LinearLayout sectionTwo, RadioGroup optionGroup, RadioButton optionOne, RadioButton optionTwo, NestedScrollView scrollSecond, TextView titleText, TextView subtitleText, TextView descriptionText, TextView captionText, TextView labelOne, TextView labelTwo, TextView valueOne, TextView valueTwo, TextView hintText, TextView footerText, TextView actionText) {
        this.rootLayout = rootLayout;
        this.bottomNavigation = bottomNavigation;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.frameContent = frameContent;
        this.headerBinding = headerBinding;
        this.scrollMain = scrollMain;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.optionGroup = optionGroup;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.scrollSecond = scrollSecond;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.captionText = captionText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.hintText = hintText;
        this.footerText = footerText;
        this.actionText = actionText;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * The lookups form a nested chain in which each branch goes on only when its view was found.
     * Control reaches the constructor only if all 25 views exist; otherwise it falls out of every
     * block to the throw at the end.
     */
    public static SettingsScreenBinding2 bind(View view) {
        // id is assigned before every lookup so that, on a null result, it still holds the ID that
        // was not found. A lookup added without updating id would make the message name the wrong
        // view.
        int id = 2131361940;
        // findChildViewById returns the type the receiving variable asks for. A view of another
        // class under this ID fails with ClassCastException at the assignment instead of reaching
        // the missing-view exception.
        BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(view, 2131361940);
        if (bottomNavigationView != null) {
            id = 2131361961;
            Button actionButton = ViewBindings.findChildViewById(view, 2131361961);
            if (actionButton != null) {
                id = 2131362023;
                ImageView imageView = ViewBindings.findChildViewById(view, 2131362023);
                if (imageView != null) {
                    id = 2131362174;
                    ConstraintLayout firstCard = ViewBindings.findChildViewById(view, 2131362174);
                    if (firstCard != null) {
                        id = 2131362182;
                        ConstraintLayout secondCard = ViewBindings.findChildViewById(view, 2131362182);
                        if (secondCard != null) {
                            id = 2131362243;
                            FrameLayout frameContent = ViewBindings.findChildViewById(view, 2131362243);
                            if (frameContent != null) {
                                id = 2131362688;
                                // Fetched as a plain View, because its typed access comes from the
                                // nested binding built on the next line.
                                View headerView = ViewBindings.findChildViewById(view, 2131362688);
                                if (headerView != null) {
                                    // The nested bind runs before the remaining 18 lookups. Any
                                    // exception it throws therefore comes out of this method ahead
                                    // of a missing-view report for scrollMain or any later view.
                                    ButtonImagePanelBinding header = ButtonImagePanelBinding.bind(headerView);
                                    id = 2131362756;
                                    NestedScrollView scrollMain = ViewBindings.findChildViewById(view, 2131362756);
                                    if (scrollMain != null) {
                                        id = 2131362789;
                                        LinearLayout sectionOne = ViewBindings.findChildViewById(view, 2131362789);
                                        if (sectionOne != null) {
                                            id = 2131362763;
                                            // This lookup runs after sectionOne whatever the two
                                            // ID values are. Chain order, not numeric order,
                                            // decides which missing view is reported: with both
                                            // sections absent, sectionOne is the one named.
                                            LinearLayout sectionTwo = ViewBindings.findChildViewById(view, 2131362763);
                                            if (sectionTwo != null) {
                                                id = 2131363141;
                                                // Stored in the field optionGroup. The local name
                                                // differs, and its position in the constructor call
                                                // is what decides the field.
                                                RadioGroup radioGroup = ViewBindings.findChildViewById(view, 2131363141);
                                                if (radioGroup != null) {
                                                    id = 2131363145;
                                                    RadioButton optionOne = ViewBindings.findChildViewById(view, 2131363145);
                                                    if (optionOne != null) {
                                                        id = 2131363146;
                                                        RadioButton optionTwo = ViewBindings.findChildViewById(view, 2131363146);
                                                        if (optionTwo != null) {
                                                            id = 2131363305;
                                                            NestedScrollView scrollSecond = ViewBindings.findChildViewById(view, 2131363305);
                                                            if (scrollSecond != null) {
                                                                id = 2131363476;
                                                                TextView titleText = ViewBindings.findChildViewById(view, 2131363476);
                                                                if (titleText != null) {
                                                                    id = 2131363477;
                                                                    TextView subtitleText = ViewBindings.findChildViewById(view, 2131363477);
                                                                    if (subtitleText != null) {
                                                                        id = 2131363558;
                                                                        TextView descriptionText = ViewBindings.findChildViewById(view, 2131363558);
                                                                        if (descriptionText != null) {
                                                                            id = 2131363559;
                                                                            TextView captionText = ViewBindings.findChildViewById(view, 2131363559);
                                                                            if (captionText != null) {
                                                                                id = 2131363597;
                                                                                TextView labelOne = ViewBindings.findChildViewById(view, 2131363597);
                                                                                if (labelOne != null) {
                                                                                    id = 2131363598;
                                                                                    TextView labelTwo = ViewBindings.findChildViewById(view, 2131363598);
                                                                                    if (labelTwo != null) {
                                                                                        id = 2131363817;
                                                                                        TextView valueOne = ViewBindings.findChildViewById(view, 2131363817);
                                                                                        if (valueOne != null) {
                                                                                            id = 2131363818;
                                                                                            TextView valueTwo = ViewBindings.findChildViewById(view, 2131363818);
                                                                                            if (valueTwo != null) {
                                                                                                id = 2131363839;
                                                                                                TextView hintText = ViewBindings.findChildViewById(view, 2131363839);
                                                                                                if (hintText != null) {
                                                                                                    id = 2131363841;
                                                                                                    TextView footerText = ViewBindings.findChildViewById(view, 2131363841);
                                                                                                    if (footerText != null) {
                                                                                                        id = 2131363918;
                                                                                                        // The last lookup. If only actionText is missing,
                                                                                                        // every earlier check has passed and id holds its ID
                                                                                                        // when the throw runs.
                                                                                                        TextView actionText = ViewBindings.findChildViewById(view, 2131363918);
                                                                                                        if (actionText != null) {
                                                                                                            // The arguments are positional. This call is the
                                                                                                            // only place that ties IDs to fields.
                                                                                                            return new SettingsScreenBinding2((ConstraintLayout) view, bottomNavigationView, actionButton, imageView, firstCard, secondCard, frameContent, header, scrollMain, sectionOne, sectionTwo, radioGroup, optionOne, optionTwo, scrollSecond, titleText, subtitleText, descriptionText, captionText, labelOne, labelTwo, valueOne, valueTwo, hintText, footerText, actionText);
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
                        }
                    }
                }
            }
        }
        // This line is reached only after a null lookup. getResourceName converts id into the
        // resource's name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SettingsScreenBinding2 inflate(LayoutInflater layoutInflater) {
        // With a null parent, the inflater builds no parent-based layout parameters, so the layout
        // attributes on the root element are not applied.
        return inflate(layoutInflater, null, false);
    }

    public static SettingsScreenBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets the inflater create layout parameters for
        // that parent without adding the view. The add, when asked for, happens separately below.
        View root = layoutInflater.inflate(2131558577, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true, or addView throws NullPointerException. The
        // view is attached before bind, so it stays attached even if bind throws.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind receives the inflated root, not the parent, whether or not the root was attached,
        // so its lookups search only the inflated tree.
        return bind(root);
    }
}
