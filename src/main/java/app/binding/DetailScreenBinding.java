/*
 * Gives typed access to the child views of one inflated layout whose root is a ConstraintLayout.
 * inflate creates the layout through a LayoutInflater and hands the root to bind. bind finds each
 * required child by resource ID, stops at the first one that is missing and throws, and otherwise
 * passes every view to the private constructor. The included footer is wrapped in its own
 * IncludedPanelBinding, and the root view is stored both as rootView and as content, so instances
 * hold only final references to views in that tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class DetailScreenBinding {
  /**
   * Root of the bound layout, returned by getRoot; bind stores this very same object in content as
   * well.
   */
  private final ConstraintLayout rootView;

  public final View overlay;

  public final ImageView icon;

  public final TextView title;

  public final LinearLayout section1;

  public final GridView grid;

  public final LinearLayout section2;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this is the same object that
   * getRoot() returns.
   */
  public final ConstraintLayout content;

  public final LinearLayout section3;

  public final LinearLayout section4;

  public final Button actionButton;

  public final TextView label1;

  public final TextView label2;

  public final ScrollView scrollView;

  public final View divider;

  public final TextView textA;

  public final TextView textB;

  public final TextView textC;

  public final WebView webView;

  /**
   * Holds a binding for an included sub-layout, built from the view found under the footer ID,
   * rather than the raw view.
   */
  public final IncludedPanelBinding footer;

  private DetailScreenBinding(ConstraintLayout rootView, View overlay,
      ImageView icon, TextView title, LinearLayout section1,
      GridView grid, LinearLayout section2, ConstraintLayout content,
      LinearLayout section3, LinearLayout section4, Button actionButton,
      TextView label1, TextView label2, ScrollView scrollView,
      View divider, TextView textA, TextView textB,
      TextView textC, WebView webView, IncludedPanelBinding footer) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.icon = icon;
    this.title = title;
    this.section1 = section1;
    this.grid = grid;
    this.section2 = section2;
    this.content = content;
    this.section3 = section3;
    this.section4 = section4;
    this.actionButton = actionButton;
    this.label1 = label1;
    this.label2 = label2;
    this.scrollView = scrollView;
    this.divider = divider;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
    this.webView = webView;
    this.footer = footer;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachment off because an attaching inflate returns the parent instead of the
   * layout's root, and bind needs that root. The root is then added by hand only when
   * attachToParent is true, so parent must be non-null in that case or addView throws. Either way
   * the root goes through bind, so a layout lacking a required view fails here.
   */
  public static DetailScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558569, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children of rootView in the order written. The first lookup that returns
   * null breaks out of the labeled block, skipping construction, so only that view's ID is
   * reported even if several are absent.
   */
  public static DetailScreenBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = 2131361919;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = 2131362039;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362016;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362332;
      LinearLayout section1 = ViewBindings.findChildViewById(rootView, id);
      if (section1 == null) {
        break missingId;
      }

      id = 2131362389;
      GridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = 2131362444;
      LinearLayout section2 = ViewBindings.findChildViewById(rootView, id);
      if (section2 == null) {
        break missingId;
      }

      // The root doubles as the content field. This cast runs between the section2 and section3
      // lookups, so a root that is not a ConstraintLayout throws ClassCastException before the
      // later IDs are checked.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = 2131362794;
      LinearLayout section3 = ViewBindings.findChildViewById(rootView, id);
      if (section3 == null) {
        break missingId;
      }

      id = 2131363345;
      LinearLayout section4 = ViewBindings.findChildViewById(rootView, id);
      if (section4 == null) {
        break missingId;
      }

      id = 2131363354;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131363355;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = 2131363356;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = 2131363357;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131363389;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131363571;
      TextView textA = ViewBindings.findChildViewById(rootView, id);
      if (textA == null) {
        break missingId;
      }

      id = 2131363578;
      TextView textB = ViewBindings.findChildViewById(rootView, id);
      if (textB == null) {
        break missingId;
      }

      id = 2131363589;
      TextView textC = ViewBindings.findChildViewById(rootView, id);
      if (textC == null) {
        break missingId;
      }

      id = 2131363761;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = 2131363972;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The footer view is turned into its own binding only after it has been found, so a missing
      // footer reaches the exception below instead of being passed to IncludedPanelBinding.bind.
      IncludedPanelBinding binding_footer = IncludedPanelBinding.bind(footer);

      return new DetailScreenBinding((ConstraintLayout) rootView, overlay, icon, title, section1,
          grid, section2, content, section3, section4, actionButton, label1, label2, scrollView,
          divider, textA, textB, textC, webView, binding_footer);
    }
    // Reached only through a break, with id still set to the lookup that failed. getResourceName
    // turns that ID into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException. For example, if every lookup succeeds
    // except the webView one, the message names the webView ID and the footer is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
