package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class IncludedPanelBinding {
    private final LinearLayout rootView;

    public final ImageView icon;

    public final TextView title;

    public final ImageView iconLink;

    public final Button button;

    private IncludedPanelBinding(LinearLayout rootView, ImageView icon, TextView title, ImageView iconLink, Button button) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.iconLink = iconLink;
        this.button = button;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludedPanelBinding bind(View rootView) {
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

            id = R.id.iconLink;
            ImageView iconLink = ViewBindings.findChildViewById(rootView, id);
            if (iconLink == null) {
                break missingId;
            }

            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            return new IncludedPanelBinding((LinearLayout) rootView, icon, title, iconLink, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
