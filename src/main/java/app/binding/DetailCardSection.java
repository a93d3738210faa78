package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class DetailCardSection {
    private final LinearLayout rootView;

    public final LinearLayout linearContainer;

    public final ImageView includedOne;

    public final TextView textOne;

    public final TextView textThree;

    public final TextView textFour;

    public final ImageView secondContainer;

    public final ImageView iconView;

    private DetailCardSection(LinearLayout rootView, LinearLayout linearContainer, ImageView includedOne, TextView textOne, TextView textThree, TextView textFour, ImageView secondContainer, ImageView iconView) {
        this.rootView = rootView;
        this.linearContainer = linearContainer;
        this.includedOne = includedOne;
        this.textOne = textOne;
        this.textThree = textThree;
        this.textFour = textFour;
        this.secondContainer = secondContainer;
        this.iconView = iconView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DetailCardSection bind(View rootView) {
        int id;
        missingId: {
            id = R.id.linearContainer;
            LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
            if (linearContainer == null) {
                break missingId;
            }

            id = R.id.includedOne;
            ImageView includedOne = ViewBindings.findChildViewById(rootView, id);
            if (includedOne == null) {
                break missingId;
            }

            id = R.id.textOne;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.textThree;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.textFour;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.secondContainer;
            ImageView secondContainer = ViewBindings.findChildViewById(rootView, id);
            if (secondContainer == null) {
                break missingId;
            }

            id = R.id.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            return new DetailCardSection((LinearLayout) rootView, linearContainer, includedOne, textOne, textThree, textFour, secondContainer, iconView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
