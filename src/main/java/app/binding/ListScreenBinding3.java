/*
 * Binds an inflated layout whose root is a LinearLayout to fourteen required child views. inflate
 * builds the tree from a layout resource, adds it to the parent if asked, and passes the root to
 * bind. bind looks the views up in a fixed order inside a labeled block. It either constructs the
 * binding or leaves the block and throws a NullPointerException naming the first missing view. The
 * root is exposed through getRootView rather than through a public field.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListScreenBinding3 {
    /**
     * Private. It holds the root that bind cast to LinearLayout, and getRootView returns it.
     */
    private final LinearLayout rootView;

    public final ImageView iconImage;

    public final Button firstButton;

    public final Button secondButton;

    public final LinearLayout panelA;

    public final LinearLayout panelB;

    public final LinearLayout panelC;

    public final LinearLayout panelD;

    public final LinearLayout panelE;

    public final RecyclerView listView;

    public final RecyclerView secondListView;

    public final TextView textA;

    public final TextView textB;

    public final TextView textC;

    public final TextView textD;

    /**
     * Only bind calls this. Same-typed runs such as five LinearLayouts, two RecyclerViews and four
     * TextViews mean a swapped argument in bind would still compile and would bind the wrong view.
     */
    private ListScreenBinding3(LinearLayout rootView, ImageView iconImage, Button firstButton,
            Button secondButton, LinearLayout panelA, LinearLayout panelB, LinearLayout panelC,
            LinearLayout panelD, LinearLayout panelE, RecyclerView listView,
            RecyclerView secondListView, TextView textA, TextView textB, TextView textC,
            TextView textD) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.panelA = panelA;
        this.panelB = panelB;
        this.panelC = panelC;
        this.panelD = panelD;
        this.panelE = panelE;
        this.listView = listView;
        this.secondListView = secondListView;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static ListScreenBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent goes in with attachToRoot false, so layout parameters are generated for it
        // without the view being added. A null parent works when attachToParent is false; when
        // attachToParent is true, a null parent throws NullPointerException at addView.
        View root = inflater.inflate(2131558564, parent, false);
        if (attachToParent) {
            // The view is added before bind runs. If bind throws, the parent keeps the added view
            // and the caller gets no binding for it.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListScreenBinding3 bind(View rootView) {
        // Declared outside the labeled block so that the code after the block can still read the
        // last ID tried.
        int id;
        // Every break leaves this block with id set to the lookup that just failed. The block ends
        // in a return, so code after it runs only after a break. If textB and textD are both
        // missing, the break at textB fires and only textB's ID is reported.
        missingId: {
            id = 2131362039;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, 2131362039);
            if (iconImage == null) {
                break missingId;
            }
            id = 2131361994;
            Button firstButton = ViewBindings.findChildViewById(rootView, 2131361994);
            if (firstButton == null) {
                break missingId;
            }
            id = 2131362017;
            Button secondButton = ViewBindings.findChildViewById(rootView, 2131362017);
            if (secondButton == null) {
                break missingId;
            }
            id = 2131362444;
            LinearLayout panelA = ViewBindings.findChildViewById(rootView, 2131362444);
            if (panelA == null) {
                break missingId;
            }
            id = 2131362811;
            LinearLayout panelB = ViewBindings.findChildViewById(rootView, 2131362811);
            if (panelB == null) {
                break missingId;
            }
            id = 2131362818;
            LinearLayout panelC = ViewBindings.findChildViewById(rootView, 2131362818);
            if (panelC == null) {
                break missingId;
            }
            id = 2131362821;
            LinearLayout panelD = ViewBindings.findChildViewById(rootView, 2131362821);
            if (panelD == null) {
                break missingId;
            }
            id = 2131362836;
            LinearLayout panelE = ViewBindings.findChildViewById(rootView, 2131362836);
            if (panelE == null) {
                break missingId;
            }
            id = 2131363262;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, 2131363262);
            if (listView == null) {
                break missingId;
            }
            id = 2131363263;
            RecyclerView secondListView = ViewBindings.findChildViewById(rootView, 2131363263);
            if (secondListView == null) {
                break missingId;
            }
            id = 2131363578;
            TextView textA = ViewBindings.findChildViewById(rootView, 2131363578);
            if (textA == null) {
                break missingId;
            }
            id = 2131363637;
            TextView textB = ViewBindings.findChildViewById(rootView, 2131363637);
            if (textB == null) {
                break missingId;
            }
            id = 2131363638;
            TextView textC = ViewBindings.findChildViewById(rootView, 2131363638);
            if (textC == null) {
                break missingId;
            }
            id = 2131363876;
            TextView textD = ViewBindings.findChildViewById(rootView, 2131363876);
            if (textD == null) {
                break missingId;
            }
            // The root is cast only here, after all fourteen lookups pass. A root that is not a
            // LinearLayout throws ClassCastException rather than the missing-view exception.
            return new ListScreenBinding3((LinearLayout) rootView, iconImage, firstButton, secondButton, panelA, panelB, panelC, panelD, panelE, listView, secondListView, textA, textB, textC, textD);
        }
        // The local variable shares its name with the block label, which Java allows because
        // labels and variables live in separate namespaces. getResourceName throws
        // Resources.NotFoundException if id has no resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
