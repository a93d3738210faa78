/*
 * Binds a panel rooted in a FrameLayout that shows an image and a ZoomableImageView inside its own
 * container, plus a header, two dividers and a caption. inflate builds the tree from a layout
 * resource, attaches it to parent only on request, and passes it to bind. bind resolves seven
 * children in order and returns a holder whose rootView and frameLayout refer to the same root.
 * The first null lookup ends in a NullPointerException naming that child's resource.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadevio.miclaro.view.util.ZoomableImageView;


public final class ZoomImagePanelBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout headerLayout;

    /**
     * The same object as rootView; bind passes the cast root for both.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FrameLayout zoomContainer;

    @NonNull
    public final ZoomableImageView zoomImage;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView captionText;

    private ZoomImagePanelBinding(
            @NonNull FrameLayout rootView,
            @NonNull LinearLayout headerLayout,
            @NonNull FrameLayout frameLayout,
            @NonNull ImageView imageView,
            @NonNull FrameLayout zoomContainer,
            @NonNull ZoomableImageView zoomImage,
            @NonNull View topDivider,
            @NonNull View bottomDivider,
            @NonNull TextView captionText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.zoomContainer = zoomContainer;
        this.zoomImage = zoomImage;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.captionText = captionText;
    }

    @NonNull
    public static ZoomImagePanelBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only. A null parent combined with attachToParent true
        // fails at addView below.
        View view =
                inflater.inflate(2131558541, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ZoomImagePanelBinding bind(@NonNull View root) {
        int id = 2131361987;
        LinearLayout header_layout = ViewBindings.findChildViewById(root, id);
        if (header_layout != null) {
            // Cast as soon as the header is found, so a root that is not a FrameLayout fails here
            // before the other children are looked up.
            FrameLayout frameLayout = (FrameLayout) root;
            id = 2131362607;
            ImageView imageView = ViewBindings.findChildViewById(root, id);
            if (imageView != null) {
                id = 2131363106;
                // Lookup order decides which missing view is reported. If both the container and
                // the zoomable image are absent, the message names the container.
                FrameLayout zoom_container = ViewBindings.findChildViewById(root, id);
                if (zoom_container != null) {
                    id = 2131363105;
                    // The declared ZoomableImageView type makes the generic lookup cast. A plain
                    // ImageView with this ID throws ClassCastException instead of counting as
                    // missing.
                    ZoomableImageView zoom_image = ViewBindings.findChildViewById(root, id);
                    if (zoom_image != null) {
                        id = 2131363315;
                        View top_divider = ViewBindings.findChildViewById(root, id);
                        if (top_divider != null) {
                            id = 2131363316;
                            View bottom_divider = ViewBindings.findChildViewById(root, id);
                            if (bottom_divider != null) {
                                id = 2131363703;
                                TextView caption_text = ViewBindings.findChildViewById(root, id);
                                if (caption_text != null) {
                                    // top_divider and bottom_divider are both typed View, so only
                                    // their position in this call keeps them in the right fields.
                                    return new ZoomImagePanelBinding(
                                            frameLayout, header_layout, frameLayout, imageView, zoom_container, zoom_image, top_divider, bottom_divider, caption_text);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first child whose lookup returned null, because each step sets it just
        // before searching.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Returns the FrameLayout that is also exposed as frameLayout.
     */
    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }
}
