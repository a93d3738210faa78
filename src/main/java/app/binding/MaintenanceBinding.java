package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class MaintenanceBinding {
    private final LinearLayout rootView;

    public final Button closeButton;

    private MaintenanceBinding(LinearLayout rootView, Button closeButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static MaintenanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MaintenanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.maintenance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MaintenanceBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.closeButton;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            return new MaintenanceBinding((LinearLayout) rootView, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
