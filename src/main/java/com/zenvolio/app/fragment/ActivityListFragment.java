package com.zenvolio.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.garvarel.api.domain.ActivityInfo;
import com.garvarel.api.request.ActivityGetMyActCall;
import com.garvarel.api.request.ActivityGetMyActRequest;
import com.garvarel.api.response.ActivityGetMyActResponse;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenvolio.app.activity.ActivityInfoActivity;
import com.zenvolio.app.activity.EventInfoActivity;
import com.zenvolio.app.activity.outdoors.OutdoorDetailActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.view.LoadMoreFooter;
import com.zenvolio.app880.R;

/**
 * One tab of the first "my activities" screen: the activities a role started (type 1) or joined
 * (type 2), 10 a page, with pull to refresh and a load-more footer.
 */
public class ActivityListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    PullToRefreshListView listView;
    LoadMoreFooter footerView;
    ActivityListAdapter adapter;
    ActivityGetMyActResponse response;
    /** Next page to ask for; a refresh asks for page 1 and the response sets this to 2. */
    int page = 1;
    /** Size of the last page received; fewer than 10 means the end. */
    int pageCount;
    /** 1: the activities the role started, 2: those it joined. */
    int activityType;
    private long iid;
    private long rid;
    private long uid;
    private ActivityInfo selectedActivity;

    public static ActivityListFragment newInstance(int activityType, long iid, long rid, long uid) {
        ActivityListFragment fragment = new ActivityListFragment();
        Bundle args = new Bundle();
        args.putInt("activity_type", activityType);
        args.putLong("iid", iid);
        args.putLong("rid", rid);
        args.putLong("uid", uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return this.inflater.inflate(R.layout.fragment_activities, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        activityType = args.getInt("activity_type", 1);
        iid = args.getLong("iid");
        rid = args.getLong("rid");
        uid = args.getLong("uid");
        listView = (PullToRefreshListView) view.findViewById(R.id.listview);
        adapter = new ActivityListAdapter(this, null);
        footerView = new LoadMoreFooter(getActivity());
        listView.getRefreshableView().addFooterView(footerView.getView());
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new ContactsPullRefreshListener(this));
        listView.setOnLastItemVisibleListener(new PullRefreshLoadListener(this));
        listView.setOnItemClickListener(this);
        listView.postDelayed(new ActivityListRefreshRunnable(this), 500L);
    }

    /**
     * Asks for a page: page 1 when refreshing, else the next page.
     */
    void loadActivities(boolean showProgress, boolean refresh) {
        ActivityGetMyActRequest request = new ActivityGetMyActRequest(AppApplication.getAccessToken());
        request.setIid(iid);
        request.setRid(rid);
        request.setUid(uid);
        request.setType(activityType);
        request.setPageNum(refresh ? 1 : page);
        request.setPageSize(10);
        sendRequestWithProgress(new ActivityGetMyActCall(request,
                new MyActivitiesListener(this, getActivity(), refresh),
                new LoadErrorListener(this, getActivity())), showProgress);
    }

    /**
     * The days of a weekly activity: bit 0x1 is Monday up to 0x40 for Sunday; all seven give
     * "每天", e.g. 0x15 gives "每周一三五".
     */
    String weekdayText(int weekdays) {
        if ((weekdays & 0x7f) == 0x7f) {
            return "每天";
        }
        StringBuilder builder = new StringBuilder("每周");
        String[] names = {"一", "二", "三", "四", "五", "六", "日"};
        for (int i = 0; i < names.length; i++) {
            if ((weekdays & (1 << i)) != 0) {
                builder.append(names[i]);
            }
        }
        return builder.toString();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (!(item instanceof ActivityInfo)) {
            return;
        }
        ActivityInfo info = (ActivityInfo) item;
        selectedActivity = info;
        if (info.getActivityType() == 1) {
            Intent intent = new Intent(getActivity(), ActivityInfoActivity.class);
            intent.putExtra("obj", JsonUtils.toJson(info));
            startActivity(intent);
        } else if (info.getActivityType() == 2) {
            Intent intent = new Intent(getActivity(), EventInfoActivity.class);
            intent.putExtra("obj", JsonUtils.toJson(info));
            startActivity(intent);
        } else if (info.getActivityType() == 3) {
            OutdoorDetailActivity.startOutdoorDetail(this, 2, String.valueOf(info.getId()),
                    info.getTitle(), 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The outdoor detail answers RESULT_OK when the opened entry is gone.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && selectedActivity != null) {
            adapter.removeActivity(selectedActivity);
            adapter.notifyDataSetChanged();
        }
    }
}
