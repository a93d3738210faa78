package lib.visanet.com.pe.visanetlib.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

/** Builds the SDK's alert dialogs: a title (left or centred), a message, an image and two buttons. */
public class VisaNetDialogBuilder {
    private final Context context;
    private final AlertDialog.Builder builder;

    private VisaNetDialogBuilder(Context context) {
        this.context = context;
        this.builder = new AlertDialog.Builder(context);
    }

    public static VisaNetDialogBuilder get(Context context) {
        return new VisaNetDialogBuilder(context);
    }

    public VisaNetDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public VisaNetDialogBuilder setTitleCenter(String title) {
        TextView view = new TextView(context);
        view.setText(title);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(18);
        int padding = VisaNetUIHelper.dpToPx(16);
        view.setPadding(padding, padding, padding, 0);
        builder.setCustomTitle(view);
        return this;
    }

    public VisaNetDialogBuilder setMessage(CharSequence message) {
        builder.setMessage(message);
        return this;
    }

    public VisaNetDialogBuilder setImageView(int drawableRes) {
        ImageView view = new ImageView(context);
        view.setImageResource(drawableRes);
        view.setAdjustViewBounds(true);
        builder.setView(view);
        return this;
    }

    public VisaNetDialogBuilder setPositiveListener(String text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public VisaNetDialogBuilder setNegativeListener(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog show() {
        return builder.show();
    }
}
