package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class FragmentInicioEmergencyActionsBinding {
    private final LinearLayout rootView;

    public final Button splitDebtButton;

    public final Button payButton;

    public final Button notesButton;

    private FragmentInicioEmergencyActionsBinding(LinearLayout rootView, Button splitDebtButton, Button payButton, Button notesButton) {
        this.rootView = rootView;
        this.splitDebtButton = splitDebtButton;
        this.payButton = payButton;
        this.notesButton = notesButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentInicioEmergencyActionsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.splitDebtButton;
            Button splitDebtButton = ViewBindings.findChildViewById(rootView, id);
            if (splitDebtButton == null) {
                break missingId;
            }

            id = R.id.payButton;
            Button payButton = ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }

            id = R.id.notesButton;
            Button notesButton = ViewBindings.findChildViewById(rootView, id);
            if (notesButton == null) {
                break missingId;
            }

            return new FragmentInicioEmergencyActionsBinding((LinearLayout) rootView, splitDebtButton, payButton, notesButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
