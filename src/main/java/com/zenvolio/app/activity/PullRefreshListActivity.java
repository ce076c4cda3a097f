/*
 * Base screen that inflates the shared list layout and exposes its pull-to-refresh list as the
 * public listView field for subclasses.
 */
package com.zenvolio.app.activity;

import android.os.Bundle;

import com.zenvolio.app880.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class PullRefreshListActivity extends NavigationBarActivity {

    public PullToRefreshListView listView;

    private void initListView() {
        listView = (PullToRefreshListView) findViewById(R.id.list_view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.include_list_layout);
        // Must follow setContentView, because findViewById looks up R.id.list_view in the layout
        // just set; any earlier, listView would be null.
        initListView();
    }
}
