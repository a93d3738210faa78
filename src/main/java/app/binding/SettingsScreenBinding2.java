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


/**
 * Binds the views of one layout whose root must be a ConstraintLayout. bind checks every lookup,
 * so no field is null after construction. headerBinding wraps a nested view instead of exposing it
 * directly.
 */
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
     * This is built from the view found under 2131362688; that view itself is not kept in a field.
     */
    public final ButtonImagePanelBinding headerBinding;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final ConstraintLayout secondCard;
    /**
     * optionOne, optionTwo and optionGroup are looked up independently. Nothing here checks that
     * the buttons sit inside the group.
     */
    public final RadioButton optionOne;
    public final RadioButton optionTwo;
    public final RadioGroup optionGroup;
    private final ConstraintLayout rootLayout;
    public final NestedScrollView scrollMain;
    public final NestedScrollView scrollSecond;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView footerText;

    /**
     * Private, so bind is the only way to build an instance. Parameter order differs from field
     * order, and eleven TextView parameters share one type. A reordered argument in bind still
     * compiles and silently mislabels views.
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
     * Looks up all twenty-five required views in a fixed order and stops at the first one missing.
     * A view of the wrong type fails its cast with ClassCastException. The root is cast only
     * inside the final constructor call, so a non-ConstraintLayout root is detected only after
     * every lookup has succeeded.
     */
    public static SettingsScreenBinding2 bind(View view) {
        // i is assigned before every lookup so that, on a null result, it still holds the ID that
        // was not found. A lookup added without updating i would make the message name the wrong
        // view.
        int i = 2131361940;
        BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(view, 2131361940);
        if (bottomNavigationView != null) {
            i = 2131361961;
            Button button = ViewBindings.findChildViewById(view, 2131361961);
            if (button != null) {
                i = 2131362023;
                ImageView imageView = ViewBindings.findChildViewById(view, 2131362023);
                if (imageView != null) {
                    i = 2131362174;
                    ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, 2131362174);
                    if (constraintLayout != null) {
                        i = 2131362182;
                        ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(view, 2131362182);
                        if (constraintLayout2 != null) {
                            i = 2131362243;
                            FrameLayout frameLayout = ViewBindings.findChildViewById(view, 2131362243);
                            if (frameLayout != null) {
                                i = 2131362688;
                                View headerView = ViewBindings.findChildViewById(view, 2131362688);
                                if (headerView != null) {
                                    // The nested binding is created here, before the nineteen
                                    // remaining lookups. If one of those lookups fails, the header
                                    // binding is discarded along with everything else.
                                    ButtonImagePanelBinding header = ButtonImagePanelBinding.bind(headerView);
                                    i = 2131362756;
                                    NestedScrollView nestedScrollView = ViewBindings.findChildViewById(view, 2131362756);
                                    if (nestedScrollView != null) {
                                        i = 2131362789;
                                        LinearLayout linearLayout = ViewBindings.findChildViewById(view, 2131362789);
                                        if (linearLayout != null) {
                                            // 2131362789 is checked before this smaller ID. When
                                            // several views are absent, only the first one in this
                                            // order appears in the message.
                                            i = 2131362763;
                                            LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, 2131362763);
                                            if (linearLayout2 != null) {
                                                i = 2131363141;
                                                RadioGroup radioGroup = ViewBindings.findChildViewById(view, 2131363141);
                                                if (radioGroup != null) {
                                                    i = 2131363145;
                                                    RadioButton radioButton = ViewBindings.findChildViewById(view, 2131363145);
                                                    if (radioButton != null) {
                                                        i = 2131363146;
                                                        RadioButton radioButton2 = ViewBindings.findChildViewById(view, 2131363146);
                                                        if (radioButton2 != null) {
                                                            i = 2131363305;
                                                            NestedScrollView nestedScrollView2 = ViewBindings.findChildViewById(view, 2131363305);
                                                            if (nestedScrollView2 != null) {
                                                                i = 2131363476;
                                                                TextView textView = ViewBindings.findChildViewById(view, 2131363476);
                                                                if (textView != null) {
                                                                    i = 2131363477;
                                                                    TextView textView2 = ViewBindings.findChildViewById(view, 2131363477);
                                                                    if (textView2 != null) {
                                                                        i = 2131363558;
                                                                        TextView textView3 = ViewBindings.findChildViewById(view, 2131363558);
                                                                        if (textView3 != null) {
                                                                            i = 2131363559;
                                                                            TextView textView4 = ViewBindings.findChildViewById(view, 2131363559);
                                                                            if (textView4 != null) {
                                                                                i = 2131363597;
                                                                                TextView textView5 = ViewBindings.findChildViewById(view, 2131363597);
                                                                                if (textView5 != null) {
                                                                                    i = 2131363598;
                                                                                    TextView textView6 = ViewBindings.findChildViewById(view, 2131363598);
                                                                                    if (textView6 != null) {
                                                                                        i = 2131363817;
                                                                                        TextView textView7 = ViewBindings.findChildViewById(view, 2131363817);
                                                                                        if (textView7 != null) {
                                                                                            i = 2131363818;
                                                                                            TextView textView8 = ViewBindings.findChildViewById(view, 2131363818);
                                                                                            if (textView8 != null) {
                                                                                                i = 2131363839;
                                                                                                // This ID is stored as titleText in
                                                                                                // MainBottomNavBinding, but here it becomes
                                                                                                // hintText.
                                                                                                TextView textView9 = ViewBindings.findChildViewById(view, 2131363839);
                                                                                                if (textView9 != null) {
                                                                                                    i = 2131363841;
                                                                                                    TextView textView10 = ViewBindings.findChildViewById(view, 2131363841);
                                                                                                    if (textView10 != null) {
                                                                                                        i = 2131363918;
                                                                                                        TextView textView11 = ViewBindings.findChildViewById(view, 2131363918);
                                                                                                        if (textView11 != null) {
                                                                                                            // The arguments are positional. textView through
                                                                                                            // textView11 map in order to titleText through
                                                                                                            // actionText, so textView9 becomes hintText and
                                                                                                            // textView10 becomes footerText. This call is the
                                                                                                            // only place that ties IDs to fields.
                                                                                                            return new SettingsScreenBinding2((ConstraintLayout) view, bottomNavigationView, button, imageView, constraintLayout, constraintLayout2, frameLayout, header, nestedScrollView, linearLayout, linearLayout2, radioGroup, radioButton, radioButton2, nestedScrollView2, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11);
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
        // This line is reached only after a null lookup. getResourceName converts i into the
        // resource's name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static SettingsScreenBinding2 inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the root's layout params are not derived from any container.
        return inflate(layoutInflater, null, false);
    }

    public static SettingsScreenBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is always inflated unattached, so bind sees the layout's own root and not the
        // parent. A non-null viewGroup still lets the inflater build matching layout params.
        View root = layoutInflater.inflate(2131558577, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true, or addView throws NullPointerException. The
        // view is attached before bind, so it stays attached even if bind throws.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
