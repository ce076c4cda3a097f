/*
 * Sizes a ListView so that all its rows show at once, by building and measuring every row through
 * the adapter.
 */
package com.zenvolio.app.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewHeightAdjuster {

    public static void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();

        if (adapter != null) {
            int height = 0;

            for (int i = 0; i < adapter.getCount(); i++) {
                View view = adapter.getView(i, null, listView);

                if (view != null) {
                    view.measure(0, 0);
                    height += view.getMeasuredHeight();
                }
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Height is the sum of the unconstrained row heights, plus one divider between each
            // pair of rows, plus 5 pixels. Three 100px rows with 2px dividers give 300 + 4 + 5 =
            // 309.
            params.height = height + (listView.getDividerHeight() * (adapter.getCount() - 1));
            params.height += 5;
            listView.setLayoutParams(params);
        }
    }

}
