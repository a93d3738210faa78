/*
 * Binds a detail panel rooted in a ConstraintLayout. It holds a card, a nested summary panel, two
 * dividers, a scroll view, two guidelines, a group and eight text views. bind walks a fixed chain
 * of seventeen ID lookups, each nested inside the previous success. It keeps the ID being searched
 * in a single variable, so the final exception can name the first view not found. One child is an
 * included layout that is turned into its own SummaryBinding partway through the chain. The root
 * is stored both as the private rootView and as the public layout field.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;


public final class DetailPanelBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Group group;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    /**
     * Not a view itself: this is a binding object built from the included child view, giving typed
     * access to that layout's own children.
     */
    @NonNull
    public final SummaryBinding summaryPanel;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView textPrimary;

    @NonNull
    public final TextView textSecondary;

    @NonNull
    public final TextView textTertiary;

    @NonNull
    public final TextView textAmount;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textStatus;

    @NonNull
    public final TextView textNote;

    @NonNull
    public final TextView textFooter;

    /**
     * Private, so instances come from bind, which null-checks every looked-up view before this
     * call.
     */
    private DetailPanelBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CardView cardView,
            @NonNull ConstraintLayout layout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull Group group,
            @NonNull Guideline startGuideline,
            @NonNull Guideline endGuideline,
            @NonNull SummaryBinding summaryPanel,
            @NonNull View firstDivider,
            @NonNull View secondDivider,
            @NonNull NestedScrollView scrollView,
            @NonNull TextView textPrimary,
            @NonNull TextView textSecondary,
            @NonNull TextView textTertiary,
            @NonNull TextView textAmount,
            @NonNull TextView textDate,
            @NonNull TextView textStatus,
            @NonNull TextView textNote,
            @NonNull TextView textFooter) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.layout = layout;
        this.contentLayout = contentLayout;
        this.group = group;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.summaryPanel = summaryPanel;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.scrollView = scrollView;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.textTertiary = textTertiary;
        this.textAmount = textAmount;
        this.textDate = textDate;
        this.textStatus = textStatus;
        this.textNote = textNote;
        this.textFooter = textFooter;
    }

    @NonNull
    public static DetailPanelBinding bind(@NonNull View root) {
        int id = 2131362132;
        CardView card_view = ViewBindings.findChildViewById(root, id);
        if (card_view != null) {
            // The root is cast once the card is found. A root of another type fails here with
            // ClassCastException even if every child exists.
            ConstraintLayout constraintLayout = (ConstraintLayout) root;
            id = 2131362249;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, id);
            if (contentLayout != null) {
                id = 2131362429;
                Group group = ViewBindings.findChildViewById(root, id);
                if (group != null) {
                    id = 2131362439;
                    Guideline start_guide = ViewBindings.findChildViewById(root, id);
                    if (start_guide != null) {
                        id = 2131362440;
                        Guideline end_guide = ViewBindings.findChildViewById(root, id);
                        if (end_guide != null) {
                            id = 2131362698;
                            // The include is looked up as a plain View, because its concrete class
                            // comes from the included layout rather than from this one.
                            View include = ViewBindings.findChildViewById(root, id);
                            if (include != null) {
                                // SummaryBinding.bind runs before the remaining lookups, so
                                // anything it throws surfaces ahead of the checks for the
                                // dividers, scroll view and text views. If a later lookup fails,
                                // this summary binding is simply dropped.
                                SummaryBinding summaryBinding = SummaryBinding.bind(include);
                                id = 2131362729;
                                View line_separator1 = ViewBindings.findChildViewById(root, id);
                                if (line_separator1 != null) {
                                    id = 2131362730;
                                    View line_separator2 = ViewBindings.findChildViewById(root, id);
                                    if (line_separator2 != null) {
                                        id = 2131362988;
                                        NestedScrollView scrollView = ViewBindings.findChildViewById(root, id);
                                        if (scrollView != null) {
                                            id = 2131363866;
                                            TextView tv_1 = ViewBindings.findChildViewById(root, id);
                                            if (tv_1 != null) {
                                                id = 2131363877;
                                                TextView tv_2 = ViewBindings.findChildViewById(root, id);
                                                if (tv_2 != null) {
                                                    id = 2131363879;
                                                    TextView tv_3 = ViewBindings.findChildViewById(root, id);
                                                    if (tv_3 != null) {
                                                        id = 2131363881;
                                                        TextView tv_amount = ViewBindings.findChildViewById(root, id);
                                                        if (tv_amount != null) {
                                                            id = 2131363897;
                                                            TextView tv_date = ViewBindings.findChildViewById(root, id);
                                                            if (tv_date != null) {
                                                                id = 2131363900;
                                                                TextView tv_status = ViewBindings.findChildViewById(root, id);
                                                                if (tv_status != null) {
                                                                    id = 2131363915;
                                                                    TextView tv_note = ViewBindings.findChildViewById(root, id);
                                                                    if (tv_note != null) {
                                                                        id = 2131363993;
                                                                        TextView tv_footer = ViewBindings.findChildViewById(root, id);
                                                                        if (tv_footer != null) {
                                                                            // constraintLayout is passed twice, filling both
                                                                            // rootView and layout with the same instance. The
                                                                            // eight text views share one type, so only argument
                                                                            // position ties each lookup to its field.
                                                                            return new DetailPanelBinding(
                                                                                    constraintLayout, card_view, constraintLayout, contentLayout, group, start_guide, end_guide, summaryBinding, line_separator1, line_separator2, scrollView, tv_1, tv_2, tv_3, tv_amount, tv_date, tv_status, tv_note, tv_footer);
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
        // Any of the seventeen lookups can end here, and id is the one that returned null. If only
        // the footer text is absent, id holds the value assigned just before that last lookup.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
