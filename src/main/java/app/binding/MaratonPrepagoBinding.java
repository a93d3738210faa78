package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class MaratonPrepagoBinding {
    private final LinearLayout rootView;

    public final TextView btnAction;

    public final Button btnClose;

    public final LinearLayout container;

    public final ImageView ivBanner;

    public final TextView tvTitle;

    public final TextView tvSubtitle;

    private MaratonPrepagoBinding(LinearLayout rootView, TextView btnAction, Button btnClose, LinearLayout container, ImageView ivBanner, TextView tvTitle, TextView tvSubtitle) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.btnClose = btnClose;
        this.container = container;
        this.ivBanner = ivBanner;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static MaratonPrepagoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MaratonPrepagoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.maraton_prepago, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MaratonPrepagoBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnAction;
            TextView btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.ivBanner;
            ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            return new MaratonPrepagoBinding((LinearLayout) rootView, btnAction, btnClose, container, ivBanner, tvTitle, tvSubtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
