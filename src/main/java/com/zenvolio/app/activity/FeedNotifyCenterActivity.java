package com.zenvolio.app.activity;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvolio.app.adapter.FeedNotifyAdapter;
import com.zenvolio.app.database.bean.FeedNotifyBean;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The notices about the current role's posts (comments, likes, reposts, mentions) kept on the
 * device, newest first, 20 at a time with "load more" at the end. Opening the screen marks them
 * read; a tap opens the post, a long press deletes one notice, "clear" deletes them all.
 */
public class FeedNotifyCenterActivity extends NavigationBarActivity implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    final List<FeedNotifyBean> notifications = new ArrayList<FeedNotifyBean>();
    FeedNotifyAdapter adapter;
    ListView listView;
    View footerView;
    boolean hasMore;
    /** How many notices the list held after the last change; the next page starts after them. */
    int loadedCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_notify_center);
        setNavigationTitle(getString(R.string.feed_notify_title));
        setNavigationRightText(getString(R.string.feed_notify_clear));
        setNavigationRightEnable(false);
        listView = (ListView) findViewById(R.id.listView);
        footerView = mLayoutInflater.inflate(R.layout.item_load_more_footer, listView, false);
        ((TextView) footerView.findViewById(R.id.footerTv)).setText(R.string.feed_notify_load_more);
        footerView.setOnClickListener(new FeedNotifyLoadMoreListener(this));
        adapter = new FeedNotifyAdapter(notifications, this);
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                loadedCount = notifications.size();
                if (hasMore && notifications.size() > 0 && listView.getFooterViewsCount() == 0) {
                    listView.addFooterView(footerView);
                }
            }
        });
        listView.setEmptyView(findViewById(R.id.emptyView));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        // The first page: the load-more handler loads from the start while the list is empty.
        new FeedNotifyLoadMoreListener(this).onClick(footerView);
        CommonUtils.executeAsyncTask(new FeedNotifyClearTask(this), new Object[0]);
    }

    @Override
    public void onNavigationRightClick() {
        TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        dialog.setTitleText(getString(R.string.feed_notify_clear_confirm));
        dialog.addTextButton(getString(R.string.cancel), new FeedNotifyCancelListener(this, dialog));
        dialog.addTextButton(getString(R.string.feed_notify_clear), new FeedNotifyClearAllListener(this, dialog));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position >= notifications.size()) {
            return;
        }
        FeedNotifyBean notify = notifications.get(position);
        Intent intent = new Intent(this, FeedDetailActivity.class);
        intent.putExtra("id", notify.getFeedId());
        startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (position >= notifications.size()) {
            return false;
        }
        TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        dialog.setTitleText(getString(R.string.feed_notify_delete_confirm));
        dialog.addTextButton(getString(R.string.cancel), new FeedNotifyDismissListener(this, dialog));
        dialog.addTextButton(getString(R.string.delete), new FeedNotifyDeleteListener(this, position, dialog));
        return true;
    }
}
