package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.quadevio.miclaro.R;

public final class BalanceReceiptAlertBinding {
    private final LinearLayout rootView;

    public final TextView amountText;

    public final Button payButton;

    public final TextView alertText;

    public final TextView statusText;

    private BalanceReceiptAlertBinding(LinearLayout rootView, TextView amountText, Button payButton, TextView alertText, TextView statusText) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.payButton = payButton;
        this.alertText = alertText;
        this.statusText = statusText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static BalanceReceiptAlertBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.amountText;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.payButton;
            Button payButton = ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }

            id = R.id.alertText;
            TextView alertText = ViewBindings.findChildViewById(rootView, id);
            if (alertText == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            return new BalanceReceiptAlertBinding((LinearLayout) rootView, amountText, payButton, alertText, statusText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
