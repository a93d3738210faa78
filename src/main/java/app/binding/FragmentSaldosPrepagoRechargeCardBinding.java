package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class FragmentSaldosPrepagoRechargeCardBinding {
    private final LinearLayout rootView;

    public final Button rechargeButton;

    public final Button historyButton;

    public final Button rechargeButtonText;

    public final TextView balanceAmount;

    public final TextView balanceLabel;

    public final LinearLayout container;

    public final TextView expirationMessage;

    private FragmentSaldosPrepagoRechargeCardBinding(LinearLayout rootView, Button rechargeButton, Button historyButton, Button rechargeButtonText, TextView balanceAmount, TextView balanceLabel, LinearLayout container, TextView expirationMessage) {
        this.rootView = rootView;
        this.rechargeButton = rechargeButton;
        this.historyButton = historyButton;
        this.rechargeButtonText = rechargeButtonText;
        this.balanceAmount = balanceAmount;
        this.balanceLabel = balanceLabel;
        this.container = container;
        this.expirationMessage = expirationMessage;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSaldosPrepagoRechargeCardBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.rechargeButton;
            Button rechargeButton = ViewBindings.findChildViewById(rootView, id);
            if (rechargeButton == null) {
                break missingId;
            }

            id = R.id.historyButton;
            Button historyButton = ViewBindings.findChildViewById(rootView, id);
            if (historyButton == null) {
                break missingId;
            }

            id = R.id.rechargeButtonText;
            Button rechargeButtonText = ViewBindings.findChildViewById(rootView, id);
            if (rechargeButtonText == null) {
                break missingId;
            }

            id = R.id.balanceAmount;
            TextView balanceAmount = ViewBindings.findChildViewById(rootView, id);
            if (balanceAmount == null) {
                break missingId;
            }

            id = R.id.balanceLabel;
            TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
            if (balanceLabel == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.expirationMessage;
            TextView expirationMessage = ViewBindings.findChildViewById(rootView, id);
            if (expirationMessage == null) {
                break missingId;
            }

            return new FragmentSaldosPrepagoRechargeCardBinding((LinearLayout) rootView, rechargeButton, historyButton, rechargeButtonText, balanceAmount, balanceLabel, container, expirationMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
