package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.quadevio.miclaro.R;

public final class FragmentPaymentsBinding {
    private final LinearLayout rootView;

    public final ViewPager viewPager;

    public final SlidingTabLayout tabLayout;

    public final TextView debtLabel;

    public final TextView currencyLabel;

    public final TextView debtAmount;

    public final TextView debtDescription;

    public final ImageView receiptButton;

    public final LinearLayout debtContainer;

    public final View headerBackground;

    private FragmentPaymentsBinding(LinearLayout rootView, ViewPager viewPager, SlidingTabLayout tabLayout, TextView debtLabel, TextView currencyLabel, TextView debtAmount, TextView debtDescription, ImageView receiptButton, LinearLayout debtContainer, View headerBackground) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.debtLabel = debtLabel;
        this.currencyLabel = currencyLabel;
        this.debtAmount = debtAmount;
        this.debtDescription = debtDescription;
        this.receiptButton = receiptButton;
        this.debtContainer = debtContainer;
        this.headerBackground = headerBackground;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPaymentsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPaymentsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_payments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPaymentsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.debtLabel;
            TextView debtLabel = ViewBindings.findChildViewById(rootView, id);
            if (debtLabel == null) {
                break missingId;
            }

            id = R.id.currencyLabel;
            TextView currencyLabel = ViewBindings.findChildViewById(rootView, id);
            if (currencyLabel == null) {
                break missingId;
            }

            id = R.id.debtAmount;
            TextView debtAmount = ViewBindings.findChildViewById(rootView, id);
            if (debtAmount == null) {
                break missingId;
            }

            id = R.id.debtDescription;
            TextView debtDescription = ViewBindings.findChildViewById(rootView, id);
            if (debtDescription == null) {
                break missingId;
            }

            id = R.id.receiptButton;
            ImageView receiptButton = ViewBindings.findChildViewById(rootView, id);
            if (receiptButton == null) {
                break missingId;
            }

            id = R.id.debtContainer;
            LinearLayout debtContainer = ViewBindings.findChildViewById(rootView, id);
            if (debtContainer == null) {
                break missingId;
            }

            id = R.id.headerBackground;
            View headerBackground = ViewBindings.findChildViewById(rootView, id);
            if (headerBackground == null) {
                break missingId;
            }

            return new FragmentPaymentsBinding((LinearLayout) rootView, viewPager, tabLayout, debtLabel, currencyLabel, debtAmount, debtDescription, receiptButton, debtContainer, headerBackground);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
