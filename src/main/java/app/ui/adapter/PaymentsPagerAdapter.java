/*
 * Supplies two payment pages and keeps the live fragment of each page by position so callers can
 * reach it through getFragment. getItem runs only when the manager holds no fragment for that
 * page. instantiateItem records whatever fragment comes back, whether new or restored.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import app.dashboard.BaseFragment;
import app.dashboard.DebtFragment;
import app.dashboard.PendingPaymentsFragment;

public class PaymentsPagerAdapter extends FragmentPagerAdapter {

    String[] titles = new String[]{"Pendientes de pago", "Pagados"};
    ArrayList fragments = new ArrayList<>();

    public PaymentsPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public Fragment getFragment(int position){
        // For example, if only page 1 has been instantiated, the list is [null, f1]. Position 0
        // then returns null, and position 2 throws IndexOutOfBoundsException.
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;

        switch (position) {
            case 0:
                fragment = PendingPaymentsFragment.newInstance();
                break;
            case 1:
                fragment = DebtFragment.newInstance();
                break;
        }

        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Recorded by position here, as restored fragments are returned without calling getItem.
        Object item = super.instantiateItem(container, position);
        // Pads with nulls so that set works at any position. For example, a first call with
        // position 1 on an empty list adds two nulls and then fills index 1.
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        fragments.set(position, item);
        return item;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
