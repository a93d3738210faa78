/*
 * Sets an ExpandableListView's height to the measured sum of its adapter rows, so the list needs
 * no scrolling of its own.
 */
package com.quadevio.miclaro.view.util;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ExpandableListView;

public abstract class ExpandableListHeight {

    public static void adjustListHeight(ExpandableListView listView, boolean header, int numberDetail) {
        Adapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
            return;
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) means UNSPECIFIED in both directions, so each row reports its natural
            // height.
            listItem.measure(0, 0);
            if (!header)
                totalHeight = totalHeight + listItem.getMeasuredHeight() + 50;
            else
                totalHeight = totalHeight + listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds count × (count − 1) pixels. For three rows of 100 with no header, 3 × 150 = 450,
        // plus 6, gives 456.
        params.height = totalHeight + (listAdapter.getCount() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);

        Log.i("height of listItem:", String.valueOf(totalHeight));
    }
}
