/*
 * Inflates or wraps the activity_dual_web_view layout, whose root is a RelativeLayout. The holder
 * keeps a nested ButtonTextPanelBinding for the view with id toolbar, a list layout, left and
 * right panels, a message text and a WebView. bind checks six ids in order and either builds the
 * holder or throws an exception naming the first missing id. The container field is filled with
 * the root itself.
 */
package app.binding;

import com.quadevio.miclaro.R;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


public final class WebViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the ButtonTextPanelBinding built from the included view with id toolbar, not that view
   * itself.
   */
  @NonNull
  public final ButtonTextPanelBinding toolbar;

  @NonNull
  public final LinearLayout listLayout;

  /**
   * This is the root cast to RelativeLayout, so it and getRoot return the same object.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final WebView webView;

  private WebViewBinding(@NonNull RelativeLayout rootView, @NonNull ButtonTextPanelBinding toolbar,
      @NonNull LinearLayout listLayout, @NonNull RelativeLayout container,
      @NonNull RelativeLayout leftPanel, @NonNull RelativeLayout rightPanel,
      @NonNull TextView messageText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.listLayout = listLayout;
    this.container = container;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.messageText = messageText;
    this.webView = webView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params; it must be non-null when attachToParent is true, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_dual_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before listLayout and the panels are checked, so a view missing inside the toolbar
      // subtree makes ButtonTextPanelBinding.bind throw first.
      ButtonTextPanelBinding binding_toolbar = ButtonTextPanelBinding.bind(toolbar);

      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      // No lookup is done here, so this step never reaches the missing-id path. A root that is not
      // a RelativeLayout fails with ClassCastException instead.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.leftPanel;
      RelativeLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.rightPanel;
      RelativeLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // All six id lookups succeeded. leftPanel and rightPanel share a type with container, so the
      // argument order must follow the constructor.
      return new WebViewBinding((RelativeLayout) rootView, binding_toolbar, listLayout, container,
          leftPanel, rightPanel, messageText, webView);
    }
    // For example, if everything through messageText was found but webView was not, the message
    // names webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
