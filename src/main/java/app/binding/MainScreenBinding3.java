/*
 * Binds the main screen layout. Its root is a pull-to-refresh container holding a scroll view, a
 * tab strip, a view pager, action images and panels, and four included sub-layouts. inflate
 * creates the layout detached and then optionally attaches it before calling bind. bind walks
 * twenty children in a fixed order, recording each id before its lookup so the first missing one
 * can be named in the thrown exception. For each included sub-layout, bind finds the included view
 * and passes it to that sub-layout's own bind, then stores the result. The root is stored twice,
 * as rootView and as swipeRefreshLayout.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quadevio.miclaro.view.util.MiClaroViewPager;
import com.quadevio.miclaro.view.util.pulltorefresh.PullRefreshLayout;
import com.flyco.tablayout.SlidingTabLayout;

public final class MainScreenBinding3 {
  /**
   * The layout root as passed to bind; getRoot returns it, and swipeRefreshLayout holds the same
   * object.
   */
  private final PullRefreshLayout rootView;

  /**
   * Held as a plain View, so callers must cast it themselves if they need a more specific type.
   */
  public final View actionPanel;

  public final RelativeLayout actionPanelLayout;

  public final ImageView actionPanelLogoImage;

  public final Button actionPanelPopupButton;

  public final LinearLayout actionPanelTopMSG;

  /**
   * A nested binding built from an included layout, not a view; its children are reached through
   * it.
   */
  public final UserSession actionPanelUserSession;

  public final IncludedHeaderBinding header;

  public final ImageView imageViewAction1;

  public final ImageView imageViewAction2;

  public final DetailPanelBinding myServiceConections;

  public final SummarySectionBinding mySummary;

  public final LinearLayout panelActionSummary;

  public final LinearLayout panelActions;

  public final LinearLayout panelServiceSummary;

  public final RelativeLayout relativeLayoutContentAction1;

  public final RelativeLayout relativeLayoutContentAction2;

  public final ScrollView scrollView;

  public final PullRefreshLayout swipeRefreshLayout;

  public final SlidingTabLayout tabLayout;

  public final TextView textViewSubTitulo;

  public final MiClaroViewPager viewPager;

  private MainScreenBinding3(PullRefreshLayout rootView, View actionPanel,
      RelativeLayout actionPanelLayout, ImageView actionPanelLogoImage,
      Button actionPanelPopupButton, LinearLayout actionPanelTopMSG,
      UserSession actionPanelUserSession, IncludedHeaderBinding header,
      ImageView imageViewAction1, ImageView imageViewAction2,
      DetailPanelBinding myServiceConections, SummarySectionBinding mySummary,
      LinearLayout panelActionSummary, LinearLayout panelActions,
      LinearLayout panelServiceSummary,
      RelativeLayout relativeLayoutContentAction1,
      RelativeLayout relativeLayoutContentAction2, ScrollView scrollView,
      PullRefreshLayout swipeRefreshLayout, SlidingTabLayout tabLayout,
      TextView textViewSubTitulo, MiClaroViewPager viewPager) {
    this.rootView = rootView;
    this.actionPanel = actionPanel;
    this.actionPanelLayout = actionPanelLayout;
    this.actionPanelLogoImage = actionPanelLogoImage;
    this.actionPanelPopupButton = actionPanelPopupButton;
    this.actionPanelTopMSG = actionPanelTopMSG;
    this.actionPanelUserSession = actionPanelUserSession;
    this.header = header;
    this.imageViewAction1 = imageViewAction1;
    this.imageViewAction2 = imageViewAction2;
    this.myServiceConections = myServiceConections;
    this.mySummary = mySummary;
    this.panelActionSummary = panelActionSummary;
    this.panelActions = panelActions;
    this.panelServiceSummary = panelServiceSummary;
    this.relativeLayoutContentAction1 = relativeLayoutContentAction1;
    this.relativeLayoutContentAction2 = relativeLayoutContentAction2;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.textViewSubTitulo = textViewSubTitulo;
    this.viewPager = viewPager;
  }

  public PullRefreshLayout getRoot() {
    return rootView;
  }

  public static MainScreenBinding3 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not the parent; addView is
    // called only when asked, and then the parent must be non-null.
    View root = inflater.inflate(2131558565, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainScreenBinding3 bind(View rootView) {
    int id;
    // Breaking out of this block jumps to the exception below with id still holding the id of the
    // lookup that returned null.
    missingId: {
      id = 2131361910;
      // findChildViewById searches beneath rootView, so a non-ViewGroup root yields null here and
      // bind reports this first id as missing.
      View actionPanel = ViewBindings.findChildViewById(rootView, 2131361910);
      if (actionPanel == null) {
        break missingId;
      }
      id = 2131361912;
      RelativeLayout actionPanelLayout = ViewBindings.findChildViewById(rootView, 2131361912);
      if (actionPanelLayout == null) {
        break missingId;
      }
      id = 2131361972;
      ImageView actionPanelLogoImage = ViewBindings.findChildViewById(rootView, 2131361972);
      if (actionPanelLogoImage == null) {
        break missingId;
      }
      id = 2131362060;
      Button actionPanelPopupButton = ViewBindings.findChildViewById(rootView, 2131362060);
      if (actionPanelPopupButton == null) {
        break missingId;
      }
      id = 2131362443;
      LinearLayout actionPanelTopMSG = ViewBindings.findChildViewById(rootView, 2131362443);
      if (actionPanelTopMSG == null) {
        break missingId;
      }
      id = 2131362446;
      // The included layout's root view is found first; a null here is reported like any other
      // missing view.
      View actionPanelUserSessionView = ViewBindings.findChildViewById(rootView, 2131362446);
      if (actionPanelUserSessionView == null) {
        break missingId;
      }
      // The found view is passed to the sub-layout's bind, which resolves that layout's own
      // children; the nested result is stored, not the view.
      UserSession actionPanelUserSession = UserSession.bind(actionPanelUserSessionView);
      id = 2131362447;
      View headerView = ViewBindings.findChildViewById(rootView, 2131362447);
      if (headerView == null) {
        break missingId;
      }
      // Same pattern as the session panel: find the included view, then bind it to its own binding
      // class.
      IncludedHeaderBinding header = IncludedHeaderBinding.bind(headerView);
      id = 2131362511;
      ImageView imageViewAction1 = ViewBindings.findChildViewById(rootView, 2131362511);
      if (imageViewAction1 == null) {
        break missingId;
      }
      id = 2131362534;
      ImageView imageViewAction2 = ViewBindings.findChildViewById(rootView, 2131362534);
      if (imageViewAction2 == null) {
        break missingId;
      }
      id = 2131362704;
      View myServiceConectionsView = ViewBindings.findChildViewById(rootView, 2131362704);
      if (myServiceConectionsView == null) {
        break missingId;
      }
      // Binds the included detail panel; whatever that bind throws for a missing inner view
      // propagates out of this method unchanged.
      DetailPanelBinding myServiceConections = DetailPanelBinding.bind(myServiceConectionsView);
      id = 2131362743;
      View mySummaryView = ViewBindings.findChildViewById(rootView, 2131362743);
      if (mySummaryView == null) {
        break missingId;
      }
      // The summary section is bound last among the four included layouts, before the remaining
      // plain views are checked.
      SummarySectionBinding mySummary = SummarySectionBinding.bind(mySummaryView);
      id = 2131362787;
      LinearLayout panelActionSummary = ViewBindings.findChildViewById(rootView, 2131362787);
      if (panelActionSummary == null) {
        break missingId;
      }
      id = 2131362758;
      LinearLayout panelActions = ViewBindings.findChildViewById(rootView, 2131362758);
      if (panelActions == null) {
        break missingId;
      }
      id = 2131363124;
      LinearLayout panelServiceSummary = ViewBindings.findChildViewById(rootView, 2131363124);
      if (panelServiceSummary == null) {
        break missingId;
      }
      id = 2131363164;
      RelativeLayout relativeLayoutContentAction1 = ViewBindings.findChildViewById(rootView, 2131363164);
      if (relativeLayoutContentAction1 == null) {
        break missingId;
      }
      id = 2131363179;
      RelativeLayout relativeLayoutContentAction2 = ViewBindings.findChildViewById(rootView, 2131363179);
      if (relativeLayoutContentAction2 == null) {
        break missingId;
      }
      id = 2131363317;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, 2131363317);
      if (scrollView == null) {
        break missingId;
      }
      // The root doubles as the refresh layout, since findChildViewById cannot return the root
      // itself; the cast needs the root to be this refresh layout type.
      PullRefreshLayout swipeRefreshLayout = (PullRefreshLayout) rootView;
      id = 2131363439;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, 2131363439);
      if (tabLayout == null) {
        break missingId;
      }
      id = 2131363563;
      TextView textViewSubTitulo = ViewBindings.findChildViewById(rootView, 2131363563);
      if (textViewSubTitulo == null) {
        break missingId;
      }
      id = 2131363948;
      MiClaroViewPager viewPager = ViewBindings.findChildViewById(rootView, 2131363948);
      if (viewPager == null) {
        break missingId;
      }
      // Reached only after all twenty lookups succeed; the first argument and swipeRefreshLayout
      // are the same root object.
      return new MainScreenBinding3((PullRefreshLayout) rootView, actionPanel, actionPanelLayout,
          actionPanelLogoImage, actionPanelPopupButton, actionPanelTopMSG, actionPanelUserSession,
          header, imageViewAction1, imageViewAction2, myServiceConections, mySummary,
          panelActionSummary, panelActions, panelServiceSummary, relativeLayoutContentAction1,
          relativeLayoutContentAction2, scrollView, swipeRefreshLayout, tabLayout, textViewSubTitulo,
          viewPager);
    }
    // The recorded id is converted to its resource name so the exception names the exact view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
