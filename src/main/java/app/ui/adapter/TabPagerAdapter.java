/*
 * Provides two tabs, a purchase list and a recharge page, with titles taken from string resources.
 * The live fragment of each page is kept in a SparseArray keyed by position. instantiateItem
 * stores the fragment whether getItem built it or it was restored, destroyItem drops it, and
 * getFragment returns null for a page that is not currently alive.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.quadevio.miclaro.R;

import app.dashboard.PurchaseListFragment;
import app.dashboard.RechargeFragment;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private SparseArray fragments = new SparseArray<>();

    public TabPagerAdapter(@NonNull FragmentManager fm, Context context) {
        super(fm, 1);
        this.context = context;
    }

    // Getters
    public Fragment getFragment(int position) {
        return (Fragment) fragments.get(position);
    }

    // Destroys the fragment
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is removed before the superclass tears the page down, so getFragment does not
        // return a destroyed page.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    public void clearFragments() {
        // Only the references are forgotten. The fragments themselves stay with the
        // FragmentManager.
        fragments.clear();
    }

    @Override
    public int getCount() {
        // Must match the cases handled in getItem and getPageTitle.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new PurchaseListFragment();
            case 1:
                return new RechargeFragment();
            default:
                // Positions other than 0 and 1 produce no fragment.
                return null;
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.tab_waiting);
            case 1:
                return context.getString(R.string.tab_recharge);
            default:
                return null;
        }
    }
}
