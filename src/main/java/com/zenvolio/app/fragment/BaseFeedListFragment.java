/*
 * Base for a pull-to-refresh list fragment. onViewCreated finds the list, attaches an
 * ActivityListAdapter2 and reads the iid, rid, uid and user_sex arguments into fields. It also
 * adds a LoadMoreFooter and wires the pull-to-refresh, last-item-visible and item-click listeners.
 * Subclasses supply loadData and rely on these fields being set once super.onViewCreated returns.
 */
package com.zenvolio.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.zenvolio.app880.R;
import com.zenvolio.app.view.LoadMoreFooter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public abstract class BaseFeedListFragment extends BaseFragment implements AdapterView
        .OnItemClickListener {

    protected PullToRefreshListView listView;
    protected LoadMoreFooter footerView;
    protected ActivityListAdapter2 adapter;
    protected long groupId;
    protected long recommendId;
    protected long userId;
    protected int userSex;

    /**
     * Does nothing by default; ActivityListFragment2 overrides it.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (PullToRefreshListView) view.findViewById(R.id.listview);
        adapter = new ActivityListAdapter2(this, this, null);
        listView.setAdapter(adapter);
        groupId = getArguments().getLong("iid");
        recommendId = getArguments().getLong("rid");
        userId = getArguments().getLong("uid");
        // A missing user_sex defaults to 1; the id arguments default to 0 through Bundle.getLong.
        userSex = getArguments().getInt("user_sex", 1);
        listView.setOnRefreshListener(new ParentRefreshListener(this));
        footerView = new LoadMoreFooter(getActivity());
        listView.getRefreshableView().addFooterView(footerView.getView());
        listView.setOnLastItemVisibleListener(new RefreshListener2(this));
        listView.setOnItemClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // Inflates with the inflater field held by the base fragment rather than the parameter.
        return this.inflater.inflate(R.layout.fragment_activities, container, false);
    }

    protected abstract void loadData(boolean isFirstRequest, boolean init);

}
