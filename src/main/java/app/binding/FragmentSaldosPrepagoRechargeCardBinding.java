package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class FragmentSaldosPrepagoRechargeCardBinding {
    private final LinearLayout rootView;

    public final Button rechargeButtonText;

    public final Button rechargeButton;

    public final LinearLayout container;

    public final Button historyButton;

    public final TextView balanceLabel;

    public final TextView expirationMessage;

    public final TextView balanceAmount;

    private FragmentSaldosPrepagoRechargeCardBinding(LinearLayout rootView, Button rechargeButtonText, Button rechargeButton, LinearLayout container, Button historyButton, TextView balanceLabel, TextView expirationMessage, TextView balanceAmount) {
        this.rootView = rootView;
        this.rechargeButtonText = rechargeButtonText;
        this.rechargeButton = rechargeButton;
        this.container = container;
        this.historyButton = historyButton;
        this.balanceLabel = balanceLabel;
        this.expirationMessage = expirationMessage;
        this.balanceAmount = balanceAmount;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSaldosPrepagoRechargeCardBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.rechargeButtonText;
            Button rechargeButtonText = ViewBindings.findChildViewById(rootView, id);
            if (rechargeButtonText == null) {
                break missingId;
            }

            id = R.id.rechargeButton;
            Button rechargeButton = ViewBindings.findChildViewById(rootView, id);
            if (rechargeButton == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.historyButton;
            Button historyButton = ViewBindings.findChildViewById(rootView, id);
            if (historyButton == null) {
                break missingId;
            }

            id = R.id.balanceLabel;
            TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
            if (balanceLabel == null) {
                break missingId;
            }

            id = R.id.expirationMessage;
            TextView expirationMessage = ViewBindings.findChildViewById(rootView, id);
            if (expirationMessage == null) {
                break missingId;
            }

            id = R.id.balanceAmount;
            TextView balanceAmount = ViewBindings.findChildViewById(rootView, id);
            if (balanceAmount == null) {
                break missingId;
            }

            return new FragmentSaldosPrepagoRechargeCardBinding((LinearLayout) rootView, rechargeButtonText, rechargeButton, container, historyButton, balanceLabel, expirationMessage, balanceAmount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
