package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class BalanceMaintenanceViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout container;

    private BalanceMaintenanceViewBinding(LinearLayout rootView, LinearLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static BalanceMaintenanceViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            return new BalanceMaintenanceViewBinding((LinearLayout) rootView, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
