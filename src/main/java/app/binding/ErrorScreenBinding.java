package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class ErrorScreenBinding {
    private final LinearLayout rootView;

    public final ImageView icon;

    public final TextView title;

    public final TextView description;

    public final Button btnPrimary;

    public final Button btnSecondary;

    public final Button btnExtra;

    private ErrorScreenBinding(LinearLayout rootView, ImageView icon, TextView title, TextView description, Button btnPrimary, Button btnSecondary, Button btnExtra) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.btnExtra = btnExtra;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ErrorScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ErrorScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.error_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ErrorScreenBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.btnPrimary;
            Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
            if (btnPrimary == null) {
                break missingId;
            }

            id = R.id.btnSecondary;
            Button btnSecondary = ViewBindings.findChildViewById(rootView, id);
            if (btnSecondary == null) {
                break missingId;
            }

            id = R.id.btnExtra;
            Button btnExtra = ViewBindings.findChildViewById(rootView, id);
            if (btnExtra == null) {
                break missingId;
            }

            return new ErrorScreenBinding((LinearLayout) rootView, icon, title, description, btnPrimary, btnSecondary, btnExtra);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
