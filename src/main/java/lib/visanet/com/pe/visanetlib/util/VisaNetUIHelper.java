package lib.visanet.com.pe.visanetlib.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Vibrator;
import android.text.Html;
import android.text.Spanned;
import android.util.Patterns;

import androidx.core.content.ContextCompat;

import com.quadevio.miclaro.R;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

/** Checks and view helpers of the payment form. */
public class VisaNetUIHelper {

    /** Luhn (mod 10) check of a digit string; anything else fails. */
    public static boolean luhnCheck(String number) {
        if (number == null || number.isEmpty() || !number.matches("\\d+")) return false;
        int sum = 0;
        boolean doubled = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) digit -= 9;
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    /** The logo of a card brand as the gateway names it ("visa", "mastercard" ...). */
    public static int logoCard(String brand) {
        String name = brand == null ? "" : brand.toLowerCase(Locale.US);
        switch (name) {
            case "visa":
                return R.drawable.ic_visa;
            case "mastercard":
                return R.drawable.ic_mastercard;
            case "amex":
                return R.drawable.ic_amex;
            case "diners":
                return R.drawable.ic_diners;
            case "unionpay":
                return R.drawable.ic_unionpay;
            default:
                return R.drawable.ic_card;
        }
    }

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static Spanned htmlToString(String html) {
        return fromHtml(html);
    }

    /** The first non-loopback IPv4 address of the device, or "0.0.0.0". */
    public static String getIPAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            VisaNetLog.logError("getIPAddress: " + e.getMessage());
        }
        return "0.0.0.0";
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Letters (accented too), spaces, apostrophes, dots and hyphens. */
    public static boolean isValidName(String name) {
        return name != null && name.trim().length() > 0 && name.matches("[\\p{L} '.\\-]+");
    }

    /** A month "01" to "12". */
    public static boolean isValidExpirationMount(String month) {
        if (month == null || !month.matches("\\d{2}")) return false;
        int value = Integer.parseInt(month);
        return value >= 1 && value <= 12;
    }

    /** A two-digit year not before the current one. */
    public static boolean isValidExpirationYear(String year) {
        return year != null && year.matches("\\d{2}")
                && Integer.parseInt(year) >= Calendar.getInstance().get(Calendar.YEAR) % 100;
    }

    /** "MM/YY" of a card that has not expired yet (it is valid through its month). */
    public static boolean isValidExpiration(String date) {
        if (date == null || date.length() != 5) return false;
        String month = date.substring(0, 2);
        String year = date.substring(3, 5);
        if (!isValidExpirationMount(month) || !isValidExpirationYear(year)) return false;
        Calendar now = Calendar.getInstance();
        return Integer.parseInt(year) > now.get(Calendar.YEAR) % 100
                || Integer.parseInt(month) >= now.get(Calendar.MONTH) + 1;
    }

    public static void errorVibrate(Vibrator vibrator, long milliseconds) {
        if (vibrator != null && vibrator.hasVibrator()) vibrator.vibrate(milliseconds);
    }

    /** The colour resource as "#AARRGGBB", for Color.parseColor. */
    public static String colorResourceString(Context context, int colorRes) {
        return String.format("#%08X", ContextCompat.getColor(context, colorRes));
    }

    /** The shape drawable filled with one colour resource and stroked with another. */
    public static Drawable customDrawable(Context context, int fillColorRes, int strokeColorRes, int strokeWidthDp, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        GradientDrawable shape = drawable instanceof GradientDrawable
                ? (GradientDrawable) drawable.mutate() : new GradientDrawable();
        // A colour left unset (0) keeps the drawable's own.
        if (fillColorRes != 0) shape.setColor(ContextCompat.getColor(context, fillColorRes));
        if (strokeColorRes != 0) shape.setStroke(dpToPx(strokeWidthDp), ContextCompat.getColor(context, strokeColorRes));
        return shape;
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** The number of installments in an installment menu title ("3 cuotas" gives "3"). */
    public static String menuInstallment(String title) {
        String text = title == null ? "" : title.trim();
        int space = text.indexOf(' ');
        return space < 0 ? text : text.substring(0, space);
    }
}
