/*
 * Formats month/year input as it is typed by applying four edits in a fixed order after each
 * change. The edits pad a lone month digit above 1 with a zero, remove stray slashes and put a
 * slash before a third digit. The static formatDate flag is shared by every instance. It turns
 * false once any text containing "/" is seen, and from then on a trailing slash is removed after
 * each change. Editing the Editable here calls the watchers again.
 */
package lib.visanet.com.pe.visanetlib.util.custom;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public class ZenroRenDateCardFormatWatcher implements TextWatcher {
    /**
     * Shown code never sets this back to true.
     */
    private static boolean formatDate = true;

    @Override
    public void afterTextChanged(Editable s) {
        dropTrailingSlash(s);
        padMonth(s);
        dropSlashAtLengthThree(s);
        insertSlash(s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String sText = s.toString();
        if (sText.contains("/")) formatDate = false;
    }

    public void dropTrailingSlash(Editable s) {
        if (s.length() > 0) {
            char chars = s.charAt(s.length() - 1);
            if (!formatDate && '/' == chars) s.delete(s.length() - 1, s.length());
        }
    }

    public void padMonth(Editable s) {
        if (s.length() == 1) {
            // For example, "5" becomes "05", while "0" and "1" stay as typed because a second
            // digit may follow. Non-digits give a negative value and are not padded.
            if (1 < Character.getNumericValue(s.charAt(0))) s.insert(0, "0");
        }
    }

    public void dropSlashAtLengthThree(Editable s) {
        // This applies at lengths 3, 6, 9 and so on.
        if (s.length() > 0 && s.length() % 3 == 0) {
            char chars = s.charAt(s.length() - 1);
            if ('/' == chars) s.delete(s.length() - 1, s.length());
        }
    }

    public void insertSlash(Editable s) {
        // Only length 3 passes this range.
        if (s.length() > 0 && s.length() < (2 + 2)) {
            char currentChar = s.charAt(s.length() - 1);
            // For example, "123" becomes "12/3".
            if ((s.length() % 3 == 0) && Character.isDigit(currentChar) && TextUtils.split(s.toString(), "/").length <= 2)
                s.insert(s.length() - 1, "/");
        }
    }
}
