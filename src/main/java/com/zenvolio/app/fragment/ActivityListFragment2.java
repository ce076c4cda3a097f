/*
 * Shows a paged list of activities on top of BaseFeedListFragment's list, footer and adapter.
 * Shortly after the view is created, the list enters the refreshing state; loadData then requests
 * a page, and ActivityListListener or ActivityListErrorListener update pageIndex, emptyView, the
 * footer and the adapter. Tapping a row opens a screen chosen by activity type, and a RESULT_OK
 * for request code 100 removes the last tapped activity.
 */
package com.zenvolio.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.garvarel.api.domain.ActivityInfo;
import com.garvarel.api.domain.UserRole;
import com.garvarel.api.request.ActivityGetMyActV2Call;
import com.garvarel.api.request.ActivityGetMyActV2Request;
import com.zenvolio.app.activity.ActivityInfoActivity;
import com.zenvolio.app.activity.EventInfoActivity;
import com.zenvolio.app.activity.outdoors.OutdoorDetailActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.ErrorViewUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app880.R;

/**
 * 活动列表。
 */
public class ActivityListFragment2 extends BaseFeedListFragment {


    private ActivityInfo selectedActivity;

    View emptyView;

    /**
     * Page asked for by non-init loads; ActivityListListener sets it to 2 after page 1 and adds
     * one after each later page. Example: init loads page 1 and sets 2, and the next load asks for
     * page 2 and leaves 3.
     */
    int pageIndex = 1;

    public static ActivityListFragment2 newInstance(long iid, long rid, long uid, int userSex) {
        ActivityListFragment2 fragment = new ActivityListFragment2();
        Bundle args = new Bundle();
        args.putLong("iid", iid);
        args.putLong("rid", rid);
        args.putLong("uid", uid);
        args.putInt("user_sex", userSex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData(boolean showProgress, boolean init) {
        ActivityGetMyActV2Request request = new ActivityGetMyActV2Request(AppApplication
                .getAccessToken());
        request.setIid(groupId);
        request.setRid(recommendId);
        // Init always asks for page 1, whatever pageIndex holds, so a refresh starts the list
        // over.
        if (init) {
            request.setPageNum(1);
        } else {
            request.setPageNum(pageIndex);
        }
        // Matches the under-10 check in ActivityListListener that ends paging.
        request.setPageSize(10);
        request.setUid(userId);
        ActivityGetMyActV2Call call = new ActivityGetMyActV2Call(request,
                new ActivityListListener(this, getActivity(), init),
                new ActivityListErrorListener(this, getActivity()));
        sendRequestWithProgress(call, showProgress);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the last argument given to startOutdoorDetail for type-3 items.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                adapter.removeActivity(selectedActivity);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter index is one less than the clicked list position.
        ActivityInfo activity = (ActivityInfo) adapter.getItem(position - 1);
        if (activity != null) {
            if (activity.getActivityType() == 1) {
                Intent intent = new Intent(getActivity(), ActivityInfoActivity.class);
                intent.putExtra("obj", JsonUtils.toJson(activity));
                startActivity(intent);
            } else if (activity.getActivityType() == 2) {
                Intent intent = new Intent(getActivity(), EventInfoActivity.class);
                intent.putExtra("obj", JsonUtils.toJson(activity));
                startActivity(intent);
            } else if (activity.getActivityType() == 3) {
                OutdoorDetailActivity.startOutdoorDetail(getActivity(), 2, String.valueOf(activity
                        .getId()), activity.getTitle(), 100);
            }
            selectedActivity = activity;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UserRole role = AppApplication.getCurrentUserRole(activity.getBindIid());
        String msg = userSex == 1 ? "他" : "她";
        // A recommendId equal to the current role's id picks the first-person empty message;
        // otherwise the message starts with a pronoun chosen by userSex.
        if (recommendId == role.getId()) {
            emptyView = ErrorViewUtils.createEmptyView(getActivity().getLayoutInflater(), R.drawable
                    .page_null_icon_find, "你还没参加过活动");
        } else {
            emptyView = ErrorViewUtils.createEmptyView(getActivity().getLayoutInflater(), R.drawable
                    .page_null_icon_find, msg + "还没参加过活动");
        }
        // emptyView is already built when this refresh is posted, so ActivityListListener can
        // attach it.
        listView.postDelayed(new RefreshRunnable2(this), 500L);
    }
}
