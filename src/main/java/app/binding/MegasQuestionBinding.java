package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class MegasQuestionBinding {
    private final LinearLayout rootView;

    public final TextView titleText;

    public final TextView descriptionText;

    public final TextView firstButton;

    public final TextView secondButton;

    private MegasQuestionBinding(LinearLayout rootView, TextView titleText, TextView descriptionText, TextView firstButton, TextView secondButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static MegasQuestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MegasQuestionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.megas_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MegasQuestionBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.firstButton;
            TextView firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.secondButton;
            TextView secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            return new MegasQuestionBinding((LinearLayout) rootView, titleText, descriptionText, firstButton, secondButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
