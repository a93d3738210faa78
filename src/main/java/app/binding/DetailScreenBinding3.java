/*
 * Gives typed access to every view of the screen_details layout: a title, a top panel, a button,
 * two cards, an image, seven rows, three lists, a scroll container and a run of text views, plus
 * two nested bindings. The inflate method creates the layout and passes its root to bind. bind
 * looks up each id in a fixed order and turns the views with ids toolbar and footer into
 * HeaderBinding2 and ScrollContentBinding objects along the way. When all are found, it hands them
 * to the private constructor. The first id that cannot be found ends the call with a
 * NullPointerException naming it, so no instance is built with a missing view.
 */
package app.binding;

import com.quadevio.miclaro.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class DetailScreenBinding3 {
    /**
     * Private and returned by getRoot; bind casts the root it is given to LinearLayout, so the
     * layout's top element must be one.
     */
    private final LinearLayout root;

    /**
     * Filled from the view with id screenTitle, not one named titleText.
     */
    public final TextView titleText;

    public final LinearLayout topPanel;

    public final MaterialButton actionButton;

    public final ConstraintLayout primaryCard;

    public final ConstraintLayout secondaryCard;

    public final ImageView heroImage;

    public final LinearLayout rowOne;

    public final LinearLayout rowTwo;

    /**
     * A nested binding over the view with id toolbar; its own views are found inside that sub-tree
     * by HeaderBinding2.bind.
     */
    public final HeaderBinding2 toolbar;

    public final LinearLayout rowThree;

    public final LinearLayout rowFour;

    public final LinearLayout rowFive;

    public final LinearLayout rowSix;

    public final LinearLayout rowSeven;

    /**
     * The three RecyclerViews are only located here; adapters and layout managers are not set by
     * this class.
     */
    public final RecyclerView listOne;

    public final RecyclerView listTwo;

    public final RecyclerView listThree;

    public final ScrollView scrollContainer;

    public final TextView caption;

    public final TextView summary;

    public final TextView valueOne;

    public final TextView valueTwo;

    public final TextView valueThree;

    public final TextView valueFour;

    public final TextView valueFive;

    /**
     * The twelve label and five value text views are each looked up under their own id, and each
     * one is required.
     */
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

    /**
     * A nested binding over the view with id footer, built by ScrollContentBinding.bind.
     */
    public final ScrollContentBinding footer;

    /**
     * Private so that bind is the only caller, and it passes a value only after checking that the
     * value is non-null.
     */
    private DetailScreenBinding3(LinearLayout root, TextView titleText, LinearLayout topPanel,
            MaterialButton actionButton, ConstraintLayout primaryCard,
            ConstraintLayout secondaryCard, ImageView heroImage, LinearLayout rowOne,
            LinearLayout rowTwo, HeaderBinding2 toolbar, LinearLayout rowThree,
            LinearLayout rowFour, LinearLayout rowFive, LinearLayout rowSix,
            LinearLayout rowSeven, RecyclerView listOne, RecyclerView listTwo,
            RecyclerView listThree, ScrollView scrollContainer, TextView caption, TextView summary,
            TextView valueOne, TextView valueTwo, TextView valueThree, TextView valueFour,
            TextView valueFive, TextView labelOne, TextView labelTwo, TextView labelThree,
            TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven,
            TextView labelEight, TextView labelNine, TextView labelTen, TextView labelEleven,
            TextView labelTwelve, ScrollContentBinding footer) {
        this.root = root;
        this.titleText = titleText;
        this.topPanel = topPanel;
        this.actionButton = actionButton;
        this.primaryCard = primaryCard;
        this.secondaryCard = secondaryCard;
        this.heroImage = heroImage;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.toolbar = toolbar;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.listThree = listThree;
        this.scrollContainer = scrollContainer;
        this.caption = caption;
        this.summary = summary;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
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
        this.footer = footer;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Unlike the other bindings here, this class has no single-argument inflate, so callers always
     * name a parent and an attach flag. The parent is given to the inflater with attach false so
     * the root gets layout params for that parent without being added. It is then added by hand
     * when attachToRoot is true, so bind still receives the layout root. attachToRoot true with a
     * null parent ends in a NullPointerException from addView.
     */
    public static DetailScreenBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToRoot) {
        View root = inflater.inflate(R.layout.screen_details, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already-inflated tree whose root is a LinearLayout holding all thirty-seven ids
     * listed below, for example a layout included in another screen.
     */
    public static DetailScreenBinding3 bind(View rootView) {
        // Each id is set before its lookup, so a missing view breaks out with that id.
        int id;
        // Breaking out of this labeled block skips the return and lands on the throw below, with
        // id naming the view that failed.
        missingId: {
            // The title text view's id is screenTitle, so a renamed field would not change which
            // view is found.
            id = R.id.screenTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.topPanel;
            LinearLayout topPanel = ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }

            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.primaryCard;
            ConstraintLayout primaryCard = ViewBindings.findChildViewById(rootView, id);
            if (primaryCard == null) {
                break missingId;
            }

            id = R.id.secondaryCard;
            ConstraintLayout secondaryCard = ViewBindings.findChildViewById(rootView, id);
            if (secondaryCard == null) {
                break missingId;
            }

            id = R.id.heroImage;
            ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
            if (heroImage == null) {
                break missingId;
            }

            id = R.id.rowOne;
            LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            id = R.id.rowTwo;
            LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }

            // The toolbar is fetched as a plain View, because it is handed to HeaderBinding2.bind
            // rather than stored directly.
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Bound right after its own null check and before rowThree is looked up, so an error
            // raised inside HeaderBinding2.bind comes before any later id is checked.
            HeaderBinding2 binding_toolbar = HeaderBinding2.bind(toolbar);

            id = R.id.rowThree;
            LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }

            id = R.id.rowFour;
            LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
            if (rowFour == null) {
                break missingId;
            }

            id = R.id.rowFive;
            LinearLayout rowFive = ViewBindings.findChildViewById(rootView, id);
            if (rowFive == null) {
                break missingId;
            }

            id = R.id.rowSix;
            LinearLayout rowSix = ViewBindings.findChildViewById(rootView, id);
            if (rowSix == null) {
                break missingId;
            }

            id = R.id.rowSeven;
            LinearLayout rowSeven = ViewBindings.findChildViewById(rootView, id);
            if (rowSeven == null) {
                break missingId;
            }

            // The three lists are checked in the order listOne, listTwo, listThree; if several are
            // absent, the error names the first of these.
            id = R.id.listOne;
            RecyclerView listOne = ViewBindings.findChildViewById(rootView, id);
            if (listOne == null) {
                break missingId;
            }

            id = R.id.listTwo;
            RecyclerView listTwo = ViewBindings.findChildViewById(rootView, id);
            if (listTwo == null) {
                break missingId;
            }

            id = R.id.listThree;
            RecyclerView listThree = ViewBindings.findChildViewById(rootView, id);
            if (listThree == null) {
                break missingId;
            }

            // The scroll container is looked up like any other child of rootView, even though the
            // footer may sit inside it; findChildViewById searches the whole tree below rootView.
            id = R.id.scrollContainer;
            ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = R.id.caption;
            TextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            id = R.id.summary;
            TextView summary = ViewBindings.findChildViewById(rootView, id);
            if (summary == null) {
                break missingId;
            }

            id = R.id.valueOne;
            TextView valueOne = ViewBindings.findChildViewById(rootView, id);
            if (valueOne == null) {
                break missingId;
            }

            id = R.id.valueTwo;
            TextView valueTwo = ViewBindings.findChildViewById(rootView, id);
            if (valueTwo == null) {
                break missingId;
            }

            id = R.id.valueThree;
            TextView valueThree = ViewBindings.findChildViewById(rootView, id);
            if (valueThree == null) {
                break missingId;
            }

            id = R.id.valueFour;
            TextView valueFour = ViewBindings.findChildViewById(rootView, id);
            if (valueFour == null) {
                break missingId;
            }

            id = R.id.valueFive;
            TextView valueFive = ViewBindings.findChildViewById(rootView, id);
            if (valueFive == null) {
                break missingId;
            }

            // Labels one to twelve follow the value fields in the lookup order, so a layout
            // missing both a value and a label reports the value.
            id = R.id.labelOne;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.labelTwo;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.labelThree;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.labelFour;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.labelFive;
            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = R.id.labelSix;
            TextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            id = R.id.labelSeven;
            TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
            if (labelSeven == null) {
                break missingId;
            }

            id = R.id.labelEight;
            TextView labelEight = ViewBindings.findChildViewById(rootView, id);
            if (labelEight == null) {
                break missingId;
            }

            id = R.id.labelNine;
            TextView labelNine = ViewBindings.findChildViewById(rootView, id);
            if (labelNine == null) {
                break missingId;
            }

            id = R.id.labelTen;
            TextView labelTen = ViewBindings.findChildViewById(rootView, id);
            if (labelTen == null) {
                break missingId;
            }

            id = R.id.labelEleven;
            TextView labelEleven = ViewBindings.findChildViewById(rootView, id);
            if (labelEleven == null) {
                break missingId;
            }

            id = R.id.labelTwelve;
            TextView labelTwelve = ViewBindings.findChildViewById(rootView, id);
            if (labelTwelve == null) {
                break missingId;
            }

            // The footer is checked last, and like the toolbar it is taken as a plain View for its
            // nested binding.
            id = R.id.footer;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            // Bound only after every other id has passed, so an error raised inside
            // ScrollContentBinding.bind is the last one bind can report.
            ScrollContentBinding binding_footer = ScrollContentBinding.bind(footer);

            // The root cast comes after all lookups, so a root that is not a LinearLayout gives a
            // ClassCastException only when every child id was found.
            return new DetailScreenBinding3((LinearLayout) rootView, titleText, topPanel,
                actionButton, primaryCard, secondaryCard, heroImage, rowOne, rowTwo,
                binding_toolbar, rowThree, rowFour, rowFive, rowSix, rowSeven, listOne, listTwo,
                listThree, scrollContainer, caption, summary, valueOne, valueTwo, valueThree,
                valueFour, valueFive, labelOne, labelTwo, labelThree, labelFour, labelFive,
                labelSix, labelSeven, labelEight, labelNine, labelTen, labelEleven, labelTwelve,
                binding_footer);
        }
        // getResourceName gives the readable resource name for the failing id, so a missing
        // labelSix view produces a message ending in id/labelSix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
