// Stand-in for FlycoTabLayout (not served here): the tab listener the screens set.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
