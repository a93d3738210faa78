package app.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.H_2;

import com.quadevio.miclaro.view.fragments.SaldosPrePagoFragment;

import java.util.ArrayList;

import app.callbacks.BalanceCallback;
import provider.MsisdnProvider;
import app.dashboard.BalanceFragment;
import app.dashboard.BaseFragment;
import app.dashboard.DashboardServiceFragment;
import app.dashboard.ErrorFragment;
import app.dashboard.HomeFragment;
import app.dashboard.PostpaidPlanFragment;
import app.dashboard.PrepagoFragment;
import app.dashboard.ServiceDetailFragment;

/**
 * Two pages whose fragments depend on planMode, prepaid and serviceType.
 */
public class BalancePagerAdapter extends H_2 {

    /**
     * Each instance gets its own array, so retitling in the constructor affects only this adapter.
     */
    String[] titles = new String[]{"Saldos", "Plan"};
    ArrayList fragments = new ArrayList<>();

    private boolean prepaid;
    private boolean planMode;
    private String serviceType;
    private BalanceCallback callback;
    private MsisdnProvider prepagoCallback;

    public BalancePagerAdapter(FragmentManager fragmentManager, boolean prepaid, boolean planMode, BalanceCallback callback, MsisdnProvider prepagoCallback) {
        super(fragmentManager);
        this.prepaid = prepaid;
        this.callback = callback;
        this.prepagoCallback = prepagoCallback;

        // Only the constructor sets this title. update() changes prepaid without retitling.
        if (prepaid)
            titles[0] = "Servicios";

        this.planMode = planMode;
    }

    public ArrayList getFragments() {
        return fragments;
    }

    public String getServiceType() {
        return serviceType;
    }

    public Fragment instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        return fragment;
    }

    public void setPlanMode(boolean planMode) {
        this.planMode = planMode;
        notifyDataSetChanged();
    }

    // Overrides
    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Choice per page, first match wins. planMode gives Home/Error. prepaid gives
        // DashboardService/ServiceDetail. A serviceType of "prepago" in any case gives
        // SaldosPrePago/Prepago. Anything else gives Balance/PostpaidPlan.
        BaseFragment fragment = null;

        switch (position) {
            case 0:
                if (!planMode) {
                    if (prepaid)
                        fragment = DashboardServiceFragment.newInstance();
                    else
                        if (this.getServiceType().equalsIgnoreCase("prepago"))
                            fragment = SaldosPrePagoFragment.newInstance(this.prepagoCallback);
                        else
                            fragment = BalanceFragment.newInstance();
                } else {
                    fragment = HomeFragment.newInstance(callback);
                }
                break;
            case 1:
                if (!planMode) {
                    if (prepaid) {
                        fragment = ServiceDetailFragment.newInstance();
                    } else {
                        if (this.getServiceType().equalsIgnoreCase("prepago")) {
                            fragment = PrepagoFragment.newInstance(this.prepagoCallback);
                        } else {
                            fragment = PostpaidPlanFragment.newInstance();
                        }
                    }
                } else {
                    fragment = ErrorFragment.newInstance(callback);
                }
                break;
        }

        // Every created fragment is appended and never removed. getFragments exposes this live
        // list.
        fragments.add(fragment);
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void update(boolean prepaid, String serviceType) {
        this.prepaid = prepaid;
        this.setServiceType(serviceType);
        notifyDataSetChanged();
    }
}
