package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class SocialBinding {
    private final LinearLayout rootView;

    public final TextView footerText;

    public final Button footerButton;

    public final Button backButton;

    private SocialBinding(LinearLayout rootView, TextView footerText, Button footerButton, Button backButton) {
        this.rootView = rootView;
        this.footerText = footerText;
        this.footerButton = footerButton;
        this.backButton = backButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SocialBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.footerButton;
            Button footerButton = ViewBindings.findChildViewById(rootView, id);
            if (footerButton == null) {
                break missingId;
            }

            id = R.id.backButton;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            return new SocialBinding((LinearLayout) rootView, footerText, footerButton, backButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
