/*
 * Binds an inflated item layout to 23 typed child views plus its root. inflate turns the layout
 * resource into a view tree and passes the root to bind. bind checks the 23 required children in a
 * fixed order, casts the root to ConstraintLayout partway through, and hands the results to the
 * private constructor. The first missing view stops the chain, and its resource name goes into a
 * NullPointerException. The only inflate overload takes both a parent and an attach flag. The root
 * is stored twice, as the private rootLayout and as the public contentLayout.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


public final class DetailItemBinding {
    public final TextView addressText;
    public final TextView countText;
    /**
     * Typed as a plain View, so bind accepts a view of any class under this ID without a cast
     * failure, unlike the typed fields.
     */
    public final View dividerView;
    public final TextView emailText;
    /**
     * The same object as rootLayout. bind passes its cast root for both parameters, so changing
     * one reference changes the other.
     */
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout panelOne;
    public final ConstraintLayout panelTwo;
    public final ConstraintLayout panelThree;
    public final ImageView imageBadge;
    public final ImageView iconView;
    public final TextView timeText;
    public final TextView totalText;
    public final TextView dateText;
    public final TextView priceText;
    public final TextView subtitleText;
    public final TextView nameText;
    public final LinearLayout linearContainer;
    public final TextView phoneText;
    public final TextView hintText;
    public final TextView titleText;
    public final TextView footerText;
    public final TextView noteText;
    public final RelativeLayout overlayLayout;
    /**
     * Private and exposed through getRoot. It holds the view passed to bind, which inflate
     * supplies as the freshly inflated root.
     */
    private final ConstraintLayout rootLayout;
    public final TextView statusText;

    /**
     * Only bind calls this. There are 25 positional parameters with long same-typed runs,
     * including three ConstraintLayout panels in a row and fourteen TextViews after contentLayout.
     * A swapped argument in bind compiles and quietly binds a field to the wrong view, so edits
     * here and at the call must match position by position.
     */
    private DetailItemBinding(ConstraintLayout rootLayout, ImageView iconView, TextView titleText, ImageView imageBadge, RelativeLayout overlayLayout, ConstraintLayout panelOne, ConstraintLayout panelTwo, ConstraintLayout panelThree, LinearLayout linearContainer, ConstraintLayout contentLayout, TextView subtitleText, TextView nameText, TextView addressText, TextView countText, TextView emailText, TextView timeText, TextView totalText, TextView dateText, TextView priceText, TextView phoneText, TextView hintText, TextView footerText, TextView noteText, TextView statusText, View dividerView) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.imageBadge = imageBadge;
        this.overlayLayout = overlayLayout;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.linearContainer = linearContainer;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
        this.addressText = addressText;
        this.countText = countText;
        this.emailText = emailText;
        this.timeText = timeText;
        this.totalText = totalText;
        this.dateText = dateText;
        this.priceText = priceText;
        this.phoneText = phoneText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.noteText = noteText;
        this.statusText = statusText;
        this.dividerView = dividerView;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * The lookups form a nested chain in which each branch continues only when its view was found.
     * Control reaches the constructor only when all 23 views are present; otherwise it falls out
     * of every block to the throw at the end.
     */
    public static DetailItemBinding bind(View view) {
        // id always holds the ID of the lookup about to run, so after a failed null check it names
        // the missing view. Any new lookup must assign id first, or the message will name the
        // previous view.
        int id = 2131362039;
        // findChildViewById returns whatever type the receiving variable asks for. A view of
        // another class under this ID therefore fails with ClassCastException at the assignment
        // and never reaches the missing-view exception.
        ImageView iconView = ViewBindings.findChildViewById(view, 2131362039);
        if (iconView != null) {
            id = 2131361962;
            TextView titleText = ViewBindings.findChildViewById(view, 2131361962);
            if (titleText != null) {
                id = 2131361981;
                ImageView imageBadge = ViewBindings.findChildViewById(view, 2131361981);
                if (imageBadge != null) {
                    id = 2131362190;
                    RelativeLayout overlayLayout = ViewBindings.findChildViewById(view, 2131362190);
                    if (overlayLayout != null) {
                        id = 2131362191;
                        ConstraintLayout panelOne = ViewBindings.findChildViewById(view, 2131362191);
                        if (panelOne != null) {
                            id = 2131362193;
                            ConstraintLayout panelTwo = ViewBindings.findChildViewById(view, 2131362193);
                            if (panelTwo != null) {
                                id = 2131362197;
                                ConstraintLayout panelThree = ViewBindings.findChildViewById(view, 2131362197);
                                if (panelThree != null) {
                                    id = 2131362444;
                                    LinearLayout linearContainer = ViewBindings.findChildViewById(view, 2131362444);
                                    if (linearContainer != null) {
                                        // This cast comes after eight successful lookups. A root
                                        // that is not a ConstraintLayout throws ClassCastException
                                        // only if those eight views exist; if one of them is
                                        // missing, the missing-view exception is thrown first.
                                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                        id = 2131363478;
                                        TextView subtitleText = ViewBindings.findChildViewById(view, 2131363478);
                                        if (subtitleText != null) {
                                            id = 2131363480;
                                            TextView nameText = ViewBindings.findChildViewById(view, 2131363480);
                                            if (nameText != null) {
                                                id = 2131363481;
                                                TextView addressText = ViewBindings.findChildViewById(view, 2131363481);
                                                if (addressText != null) {
                                                    id = 2131363501;
                                                    TextView countText = ViewBindings.findChildViewById(view, 2131363501);
                                                    if (countText != null) {
                                                        id = 2131363578;
                                                        TextView emailText = ViewBindings.findChildViewById(view, 2131363578);
                                                        if (emailText != null) {
                                                            id = 2131363642;
                                                            TextView timeText = ViewBindings.findChildViewById(view, 2131363642);
                                                            if (timeText != null) {
                                                                id = 2131363753;
                                                                TextView totalText = ViewBindings.findChildViewById(view, 2131363753);
                                                                if (totalText != null) {
                                                                    id = 2131363845;
                                                                    TextView dateText = ViewBindings.findChildViewById(view, 2131363845);
                                                                    if (dateText != null) {
                                                                        id = 2131363852;
                                                                        TextView priceText = ViewBindings.findChildViewById(view, 2131363852);
                                                                        if (priceText != null) {
                                                                            id = 2131363857;
                                                                            TextView phoneText = ViewBindings.findChildViewById(view, 2131363857);
                                                                            if (phoneText != null) {
                                                                                id = 2131363883;
                                                                                TextView hintText = ViewBindings.findChildViewById(view, 2131363883);
                                                                                if (hintText != null) {
                                                                                    id = 2131363886;
                                                                                    TextView footerText = ViewBindings.findChildViewById(view, 2131363886);
                                                                                    if (footerText != null) {
                                                                                        id = 2131363837;
                                                                                        // The order of the lookups, not the order of the ID
                                                                                        // values, decides which missing view is reported.
                                                                                        // With both hintText and noteText absent, the chain
                                                                                        // stops at hintText and names only that view.
                                                                                        TextView noteText = ViewBindings.findChildViewById(view, 2131363837);
                                                                                        if (noteText != null) {
                                                                                            id = 2131363903;
                                                                                            TextView statusText = ViewBindings.findChildViewById(view, 2131363903);
                                                                                            if (statusText != null) {
                                                                                                id = 2131363943;
                                                                                                // The divider is the last check. If it alone is
                                                                                                // missing, every other lookup has already passed and
                                                                                                // id holds the divider's ID when the throw runs.
                                                                                                View divider = ViewBindings.findChildViewById(view, 2131363943);
                                                                                                if (divider != null) {
                                                                                                    // The arguments are positional. constraintLayout
                                                                                                    // goes in twice, as root and as contentLayout.
                                                                                                    return new DetailItemBinding(constraintLayout, iconView, titleText, imageBadge, overlayLayout, panelOne, panelTwo, panelThree, linearContainer, constraintLayout, subtitleText, nameText, addressText, countText, emailText, timeText, totalText, dateText, priceText, phoneText, hintText, footerText, noteText, statusText, divider);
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
        // This line is reached only when a lookup returned null. getResourceName turns id into the
        // resource's name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static DetailItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets the inflater build layout parameters for
        // that parent without adding the view. The add is done separately below when asked for.
        // With a null viewGroup, no parent-based layout parameters are built.
        View root = layoutInflater.inflate(2131558576, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true, or addView throws NullPointerException. The
        // view is added before bind runs, so it stays attached if bind throws.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind always receives the inflated root, never the parent, so its lookups search only the
        // newly inflated tree and not the parent's other children.
        return bind(root);
    }
}
