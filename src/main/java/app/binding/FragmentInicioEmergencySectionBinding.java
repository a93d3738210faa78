package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class FragmentInicioEmergencySectionBinding {
    private final LinearLayout rootView;

    public final LinearLayout postpagoLayout;

    public final LinearLayout container;

    public final Button moreInfoButton;

    public final NestedScrollView scrollView;

    public final LinearLayout generalLayout;

    public final TextView messageText;

    public final View moreInfoLink;

    public final FragmentInicioEmergencyActionsBinding actions;

    private FragmentInicioEmergencySectionBinding(LinearLayout rootView, LinearLayout postpagoLayout, LinearLayout container, Button moreInfoButton, NestedScrollView scrollView, LinearLayout generalLayout, TextView messageText, View moreInfoLink, FragmentInicioEmergencyActionsBinding actions) {
        this.rootView = rootView;
        this.postpagoLayout = postpagoLayout;
        this.container = container;
        this.moreInfoButton = moreInfoButton;
        this.scrollView = scrollView;
        this.generalLayout = generalLayout;
        this.messageText = messageText;
        this.moreInfoLink = moreInfoLink;
        this.actions = actions;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentInicioEmergencySectionBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.postpagoLayout;
            LinearLayout postpagoLayout = ViewBindings.findChildViewById(rootView, id);
            if (postpagoLayout == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.moreInfoButton;
            Button moreInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (moreInfoButton == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.generalLayout;
            LinearLayout generalLayout = ViewBindings.findChildViewById(rootView, id);
            if (generalLayout == null) {
                break missingId;
            }

            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.moreInfoLink;
            View moreInfoLink = ViewBindings.findChildViewById(rootView, id);
            if (moreInfoLink == null) {
                break missingId;
            }

            id = R.id.actions;
            View actionsView = ViewBindings.findChildViewById(rootView, id);
            if (actionsView == null) {
                break missingId;
            }
            FragmentInicioEmergencyActionsBinding actions = FragmentInicioEmergencyActionsBinding.bind(actionsView);

            return new FragmentInicioEmergencySectionBinding((LinearLayout) rootView, postpagoLayout, container, moreInfoButton, scrollView, generalLayout, messageText, moreInfoLink, actions);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
