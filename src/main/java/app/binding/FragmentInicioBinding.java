package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.quadevio.miclaro.view.util.pulltorefresh.PullRefreshLayout;

import com.quadevio.miclaro.R;

public final class FragmentInicioBinding {
    private final LinearLayout rootView;

    public final ViewPager pager;

    public final FragmentInicioInfoSectionBinding infoSection;

    public final LinearLayout overlayLayout;

    public final LinearLayout loadingLayout;

    public final FragmentInicioStatusSectionBinding statusSection;

    public final FragmentInicioEmergencySectionBinding emergencySection;

    public final PullRefreshLayout pullRefresh;

    public final ScrollView scrollView;

    public final SlidingTabLayout slidingTabs;

    public final LinearLayout cardsLayout;

    public final LinearLayout pendingLayout;

    public final FragmentInicioLinesSectionBinding linesSection;

    public final ImageView bannerImage;

    public final TextView bannerMessage;

    public final Button bannerCloseButton;

    public final Button loginButton;

    public final LinearLayout contentLayout;

    public final ImageView loginImage;

    private FragmentInicioBinding(LinearLayout rootView, ViewPager pager, FragmentInicioInfoSectionBinding infoSection, LinearLayout overlayLayout, LinearLayout loadingLayout, FragmentInicioStatusSectionBinding statusSection, FragmentInicioEmergencySectionBinding emergencySection, PullRefreshLayout pullRefresh, ScrollView scrollView, SlidingTabLayout slidingTabs, LinearLayout cardsLayout, LinearLayout pendingLayout, FragmentInicioLinesSectionBinding linesSection, ImageView bannerImage, TextView bannerMessage, Button bannerCloseButton, Button loginButton, LinearLayout contentLayout, ImageView loginImage) {
        this.rootView = rootView;
        this.pager = pager;
        this.infoSection = infoSection;
        this.overlayLayout = overlayLayout;
        this.loadingLayout = loadingLayout;
        this.statusSection = statusSection;
        this.emergencySection = emergencySection;
        this.pullRefresh = pullRefresh;
        this.scrollView = scrollView;
        this.slidingTabs = slidingTabs;
        this.cardsLayout = cardsLayout;
        this.pendingLayout = pendingLayout;
        this.linesSection = linesSection;
        this.bannerImage = bannerImage;
        this.bannerMessage = bannerMessage;
        this.bannerCloseButton = bannerCloseButton;
        this.loginButton = loginButton;
        this.contentLayout = contentLayout;
        this.loginImage = loginImage;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentInicioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentInicioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_inicio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentInicioBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.infoSection;
            View infoSectionView = ViewBindings.findChildViewById(rootView, id);
            if (infoSectionView == null) {
                break missingId;
            }
            FragmentInicioInfoSectionBinding infoSection = FragmentInicioInfoSectionBinding.bind(infoSectionView);

            id = R.id.overlayLayout;
            LinearLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (overlayLayout == null) {
                break missingId;
            }

            id = R.id.loadingLayout;
            LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.statusSection;
            View statusSectionView = ViewBindings.findChildViewById(rootView, id);
            if (statusSectionView == null) {
                break missingId;
            }
            FragmentInicioStatusSectionBinding statusSection = FragmentInicioStatusSectionBinding.bind(statusSectionView);

            id = R.id.emergencySection;
            View emergencySectionView = ViewBindings.findChildViewById(rootView, id);
            if (emergencySectionView == null) {
                break missingId;
            }
            FragmentInicioEmergencySectionBinding emergencySection = FragmentInicioEmergencySectionBinding.bind(emergencySectionView);

            id = R.id.pullRefresh;
            PullRefreshLayout pullRefresh = ViewBindings.findChildViewById(rootView, id);
            if (pullRefresh == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.slidingTabs;
            SlidingTabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
            if (slidingTabs == null) {
                break missingId;
            }

            id = R.id.cardsLayout;
            LinearLayout cardsLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardsLayout == null) {
                break missingId;
            }

            id = R.id.pendingLayout;
            LinearLayout pendingLayout = ViewBindings.findChildViewById(rootView, id);
            if (pendingLayout == null) {
                break missingId;
            }

            id = R.id.linesSection;
            View linesSectionView = ViewBindings.findChildViewById(rootView, id);
            if (linesSectionView == null) {
                break missingId;
            }
            FragmentInicioLinesSectionBinding linesSection = FragmentInicioLinesSectionBinding.bind(linesSectionView);

            id = R.id.bannerImage;
            ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.bannerMessage;
            TextView bannerMessage = ViewBindings.findChildViewById(rootView, id);
            if (bannerMessage == null) {
                break missingId;
            }

            id = R.id.bannerCloseButton;
            Button bannerCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (bannerCloseButton == null) {
                break missingId;
            }

            id = R.id.loginButton;
            Button loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.loginImage;
            ImageView loginImage = ViewBindings.findChildViewById(rootView, id);
            if (loginImage == null) {
                break missingId;
            }

            return new FragmentInicioBinding((LinearLayout) rootView, pager, infoSection, overlayLayout, loadingLayout, statusSection, emergencySection, pullRefresh, scrollView, slidingTabs, cardsLayout, pendingLayout, linesSection, bannerImage, bannerMessage, bannerCloseButton, loginButton, contentLayout, loginImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
