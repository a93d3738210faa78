/*
 * Binds an already inflated header layout, whose root is a LinearLayout, to two images, two text
 * views and the root itself. bind looks up the four children by id in order and throws, naming the
 * first one it cannot find.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


public final class HeaderBinding2 {
    private final LinearLayout rootView;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final LinearLayout containerPanel;

    public final TextView titleText;

    public final TextView subtitleText;

    private HeaderBinding2(LinearLayout rootView, ImageView firstImage, ImageView secondImage,
            LinearLayout containerPanel, TextView titleText, TextView subtitleText) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.containerPanel = containerPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Binds only a view inflated elsewhere; each lookup records its id first, so a break leaves id
     * set to the missing child.
     */
    public static HeaderBinding2 bind(View rootView) {
        int id;
        missingId: {
            id = 2131362603;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, 2131362603);
            if (firstImage == null) {
                break missingId;
            }
            id = 2131362611;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, 2131362611);
            if (secondImage == null) {
                break missingId;
            }
            // The container panel is the root itself rather than a child lookup, since
            // findChildViewById searches only below the root; containerPanel and rootView
            // therefore refer to the same object.
            LinearLayout containerPanel = (LinearLayout) rootView;
            id = 2131363572;
            TextView titleText = ViewBindings.findChildViewById(rootView, 2131363572);
            if (titleText == null) {
                break missingId;
            }
            id = 2131363735;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, 2131363735);
            if (subtitleText == null) {
                break missingId;
            }
            // Reached only when both images and both text views were found.
            return new HeaderBinding2((LinearLayout) rootView, firstImage, secondImage, containerPanel, titleText, subtitleText);
        }
        // Converts the recorded numeric id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
