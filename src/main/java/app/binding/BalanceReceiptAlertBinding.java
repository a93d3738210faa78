package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class BalanceReceiptAlertBinding {
    private final LinearLayout rootView;

    public final TextView alertText;

    public final TextView amountText;

    public final TextView statusText;

    public final Button payButton;

    private BalanceReceiptAlertBinding(LinearLayout rootView, TextView alertText, TextView amountText, TextView statusText, Button payButton) {
        this.rootView = rootView;
        this.alertText = alertText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.payButton = payButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static BalanceReceiptAlertBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.alertText;
            TextView alertText = ViewBindings.findChildViewById(rootView, id);
            if (alertText == null) {
                break missingId;
            }

            id = R.id.amountText;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.payButton;
            Button payButton = ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }

            return new BalanceReceiptAlertBinding((LinearLayout) rootView, alertText, amountText, statusText, payButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
