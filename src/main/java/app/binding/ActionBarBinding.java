package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

/** The travel WhatsApp card included in the postpaid plan screen. */
public final class ActionBarBinding {
    private final LinearLayout rootView;

    public final LinearLayout container;

    public final ImageView image;

    public final TextView title;

    public final TextView description;

    private ActionBarBinding(LinearLayout rootView, ImageView image, TextView title, TextView description) {
        this.rootView = rootView;
        this.container = rootView;
        this.image = image;
        this.title = title;
        this.description = description;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActionBarBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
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
            return new ActionBarBinding((LinearLayout) rootView, image, title, description);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
