package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class HelpCenterBinding {
    private final LinearLayout rootView;

    public final Button suggestionButton;

    public final Button reportButton;

    public final Button ratingButton;

    public final Button callButton;

    public final Button claimsButton;

    public final Button backButton;

    private HelpCenterBinding(LinearLayout rootView, Button suggestionButton, Button reportButton, Button ratingButton, Button callButton, Button claimsButton, Button backButton) {
        this.rootView = rootView;
        this.suggestionButton = suggestionButton;
        this.reportButton = reportButton;
        this.ratingButton = ratingButton;
        this.callButton = callButton;
        this.claimsButton = claimsButton;
        this.backButton = backButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HelpCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HelpCenterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.help_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HelpCenterBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.suggestionButton;
            Button suggestionButton = ViewBindings.findChildViewById(rootView, id);
            if (suggestionButton == null) {
                break missingId;
            }

            id = R.id.reportButton;
            Button reportButton = ViewBindings.findChildViewById(rootView, id);
            if (reportButton == null) {
                break missingId;
            }

            id = R.id.ratingButton;
            Button ratingButton = ViewBindings.findChildViewById(rootView, id);
            if (ratingButton == null) {
                break missingId;
            }

            id = R.id.callButton;
            Button callButton = ViewBindings.findChildViewById(rootView, id);
            if (callButton == null) {
                break missingId;
            }

            id = R.id.claimsButton;
            Button claimsButton = ViewBindings.findChildViewById(rootView, id);
            if (claimsButton == null) {
                break missingId;
            }

            id = R.id.backButton;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            return new HelpCenterBinding((LinearLayout) rootView, suggestionButton, reportButton, ratingButton, callButton, claimsButton, backButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
