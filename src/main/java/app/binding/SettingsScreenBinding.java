/*
 * Binds a layout rooted in a LinearLayout with a scrolling content area, a footer row and two
 * included sub-layouts. inflate creates the layout and calls bind. bind wraps each included view
 * in its own binding type as soon as it is found, looks up the remaining children, and throws an
 * exception naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

public final class SettingsScreenBinding {
  private final LinearLayout rootView;

  /**
   * Holds a binding built from the view under the header ID, rather than the raw view.
   */
  public final ErrorScreenHeaderBinding includedHeader;

  public final ButtonImagePanelBinding includedFooter;

  public final LinearLayout content;

  public final NestedScrollView scrollView;

  public final LinearLayout footer;

  private SettingsScreenBinding(LinearLayout rootView,
      ErrorScreenHeaderBinding includedHeader, ButtonImagePanelBinding includedFooter,
      LinearLayout content, NestedScrollView scrollView, LinearLayout footer) {
    this.rootView = rootView;
    this.includedHeader = includedHeader;
    this.includedFooter = includedFooter;
    this.content = content;
    this.scrollView = scrollView;
    this.footer = footer;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then attaches to parent only when attachToParent is true, so
   * parent must be non-null in that case.
   */
  public static SettingsScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558570, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsScreenBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = 2131362445;
      View includedHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedHeader == null) {
        break missingId;
      }
      // Bound at once, so ErrorScreenHeaderBinding.bind runs before the footer, content and scroll
      // view lookups.
      ErrorScreenHeaderBinding binding_includedHeader = ErrorScreenHeaderBinding.bind(includedHeader);

      id = 2131362688;
      View includedFooter = ViewBindings.findChildViewById(rootView, id);
      if (includedFooter == null) {
        break missingId;
      }
      ButtonImagePanelBinding binding_includedFooter = ButtonImagePanelBinding.bind(includedFooter);

      id = 2131362752;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131362756;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131362758;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Reached only if all five lookups succeed. The root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new SettingsScreenBinding((LinearLayout) rootView, binding_includedHeader,
          binding_includedFooter, content, scrollView, footer);
    }
    // id names the failed lookup. For example, it is the scroll view's ID if content was found but
    // the scroll view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
