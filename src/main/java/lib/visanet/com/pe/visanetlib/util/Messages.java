package lib.visanet.com.pe.visanetlib.util;

import android.app.AlertDialog;
import android.content.Context;

/** Plain message dialogs of the payment screen. */
public class Messages {

    /** A dialog with an icon, a title, the message and an OK button. */
    public static void AlertOK(Context context, String title, String message, int iconRes) {
        new AlertDialog.Builder(context)
                .setIcon(iconRes)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
