/*
 * Shows a paged list of activities under a banner header, filled first from the local cache and
 * then from the server. Pull-to-refresh requests page 1, and reaching the list end requests the
 * next page of 10. The response handler replaces or merges activities, rewrites the cache after
 * page 1, and switches the banner, divider and empty views on or off. Helper listeners, tasks and
 * runnables read and write this fragment's package-private fields directly, so those fields are
 * state shared across the package.
 */
package com.zenvolio.app.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.garvarel.api.domain.ActivityInfo;
import com.garvarel.api.domain.ArticleBanner;
import com.garvarel.api.request.ActivityGetGfActListCall;
import com.garvarel.api.request.ActivityGetGfActListParams;
import com.zenvolio.app.activity.EventInfoActivity;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.ArticleCommentNotify;
import com.zenvolio.app.database.manager.ArticleCommentNotifyDbManager;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app880.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class EventFragment extends ArticleFragment {

    /**
     * Banner header above the list. It also carries the comment notice, and the notice's
     * visibility decides whether the empty view may appear.
     */
    com.zenvolio.app.view.BannerView headerView;
    LinearLayout emptyView2;
    List<ActivityInfo> activities = new ArrayList();
    com.zenvolio.app.adapter.EventAdapter adapter;
    List<ArticleBanner> banners = new ArrayList<>();
    /**
     * The row last clicked; updatePraiseState and updateJoinNumber change this object in place,
     * which changes the matching list row.
     */
    private ActivityInfo selectedActivity;
    private String keyword;
    private String queryText;
    private int typeId = 0;
    private AsyncTask loadTask;
    private View rootView2;

    // Appends only activities whose id is not already in the list
    void mergeActivities(List<ActivityInfo> activityList) {
        // When the list is empty the whole batch is appended unchecked, so duplicates inside that
        // batch are kept.
        if (activities.size() == 0 && activityList != null) {
            activities.addAll(activityList);
        } else if (activityList != null && activityList.size() > 0) {
            // New items are collected here and added after the loop, so each one is compared only
            // with items already present, not with the others in its batch.
            List<ActivityInfo> result = new ArrayList<>();
            for (ActivityInfo activity : activityList) {
                boolean contained = false;
                for (ActivityInfo activity1 : activities) {
                    // Items with a null id never match, so they are always appended.
                    if (activity.getId() != null && activity1.getId() != null && activity.getId().longValue() == activity1.getId().longValue()) {
                        contained = true;
                    }
                }
                if (!contained) {
                    result.add(activity);
                }
            }
            activities.addAll(result);
        }
    }

    /**
     * The most recent cache task, started by a page-1 response or by clearLocalData; onDestroy
     * cancels only this one.
     */
    AsyncTask clearTask;
    private Handler handler = new Handler();
    private boolean loaded = false;

    @Override
    public void setLocation(double latitude, double longitude) {
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // && binds tighter than ||, so this branch runs when a saved state exists, or when not yet
        // loaded and an adapter is present; the refresh indicator then turns on after 500 ms if
        // the list is still empty. Otherwise an empty list starts refreshing at once.
        if(!loaded && adapter != null || savedInstanceState != null) {
            this.loaded = true;
            this.handler.postDelayed(new RefreshIndicatorRunnable(this), 500);
        } else if(activities == null || activities.size() == 0) {
            this.listView.setRefreshing(true);
        }

    }

    @Override
    public void onCommentNotifyChanged(ArticleCommentNotify notify) {
        // The unread count is read on the calling thread, and the views are updated through a post
        // to the handler created with the fragment.
        long notifyCount = ArticleCommentNotifyDbManager.getUnreadCount(AppApplication.getCurrentUserRole(this.activity.getBindIid()).getId());
        this.handler.post(new CommentNotifyRunnable(this, notifyCount, notify));
    }

    public void updateJoinNumber(int newJoinNumber) {
        if (this.selectedActivity != null) {
            this.selectedActivity.setJoinNumber(newJoinNumber);
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setTitle(String title) {
        this.keyword = title;
        this.adapter.notifyDataSetChanged();
        this.listView.getRefreshableView().setSelection(0);
        // Passing a non-null Bundle forces onInit's first branch, so whether or not data was
        // loaded, the 500 ms refresh check is posted.
        this.onInit(new Bundle());
    }

    public void updatePraiseState(boolean praise) {
        // Acts only when the new state differs from the current one, with null treated as false,
        // so a repeated call cannot change the count twice.
        if (selectedActivity != null && praise != CommonUtils.nullToFalse(selectedActivity.getIsPraise())) {
            if (praise) {
                selectedActivity.setIsPraise(true);
                selectedActivity.setPraiseNum(CommonUtils.nullToDefault(selectedActivity.getPraiseNum()) + 1);
            } else {
                selectedActivity.setIsPraise(false);
                // The count never drops below zero: e.g. 3 becomes 2, and 0 stays 0 rather than
                // -1.
                selectedActivity.setPraiseNum(CommonUtils.nullToDefault(selectedActivity.getPraiseNum()) - 1 < 0 ? 0
                        : CommonUtils.nullToDefault(selectedActivity.getPraiseNum()) - 1);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.queryText = subtitle;
        this.listView.getRefreshableView().setSelection(0);
        this.onInit(new Bundle());
    }

    public void loadLocalData() {
        if (article != null) {
            loadTask = new LoadLocalEventsTask(this);
            CommonUtils.executeAsyncTask(loadTask);
        }
    }

    /**
     * Next page to request, starting at 1; the refresh listener sets it back to 1 and each
     * successful response increments it.
     */
    int pageNumber = 1;

    public void requestActivities() {
        if (article != null) {
            ActivityGetGfActListParams params = new ActivityGetGfActListParams(AppApplication.getAccessToken());
            params.setIid(AppApplication.getCurrentUserRole(activity.getBindIid()).getInterestId());
            params.setPageNum(pageNumber);
            // Pages of 10 items; the last-item listener and the response handler both treat 10 as
            // a full page.
            params.setPageSize(10);
            params.setMultiTag(String.valueOf(typeId));
            params.setMultiTag(this.queryText);
            if (!TextUtils.isEmpty(this.keyword)) {
                params.setQueryKey(this.keyword);
            }
            if (article.getModuleId() != null) {
                params.setModuleId((long)article.getModuleId());
            }
            ActivityGetGfActListCall request = new ActivityGetGfActListCall(params, new EventListResponseListener(this, getActivity()), new EventListErrorListener(this, getActivity()));
            sendRequestWithProgress(request, false);
        }
    }

    /**
     * Rewrites the cache from the adapter's current activities in the background; the task does
     * nothing when the adapter is empty.
     */
    public void clearLocalData() {
        CommonUtils.executeAsyncTask(clearTask = new SaveEventsTask(this));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A root built earlier that is still attached to a parent is detached and returned, so the
        // list, adapter and loaded data are kept; a root with no parent is built again from
        // scratch.
        if (rootView2 != null && rootView2.getParent() != null) {
            ViewGroup parentViewGroup = (ViewGroup) rootView2.getParent();
            parentViewGroup.removeView(rootView2);
            return rootView2;
        }
        if (index == 0) {
            loadCommentNotify();
        }
        rootView2 = this.inflater.inflate(R.layout.fragment_comn_list_info, null);
        emptyView2 = (LinearLayout) rootView2.findViewById(R.id.vEmpty);
        listView = (PullToRefreshListView) rootView2.findViewById(R.id.info_list);
        listView.getRefreshableView().setDivider(null);
        headerView = new com.zenvolio.app.view.BannerView(getActivity());
        headerView.setClickListener(new EventBannerClickListener(this));
        adapter = new com.zenvolio.app.adapter.EventAdapter((NavigationBarActivity) this.activity, this);
        if(commentNotify != null) {
            this.onCommentNotifyChanged(this.commentNotify);
        }

        // The header and loading footer are added before setAdapter, which ListView requires on
        // older platform versions.
        listView.getRefreshableView().addHeaderView(headerView);
        this.loadingView = new com.zenvolio.app.view.LoadMoreFooter(this.getActivity());
        listView.getRefreshableView().addFooterView(this.loadingView.getView());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(new EventRefreshListener(this));
        listView.setOnLastItemVisibleListener(new EventLastItemVisibleListener(this));
        Bundle bundle = getArguments();
        // Type 3 arguments skip the cache: the keyword comes from the key argument, or is the
        // class's simple name when that argument is absent, and no local load starts.
        if (bundle != null && bundle.getInt("type") == 3) {
            if (bundle.containsKey("key")) {
                this.keyword = bundle.getString("key");
            } else {
                this.keyword = this.getClass().getSimpleName();
            }
        } else {
            loadLocalData();
        }
        return rootView2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (clearTask != null) {
            clearTask.cancel(true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Positions count the header row, so the item is read through the list rather than by
        // index into activities; a null item, as for a header row, is ignored.
        if (item != null) {
            ActivityInfo item2 = (ActivityInfo) item;
            if (item2 != null) {
                selectedActivity = item2;
                Intent intent = new Intent(getActivity(), EventInfoActivity.class);
                intent.putExtra("obj", JsonUtils.toJson(item2));
                // Starting from the parent fragment when nested sends result 275 to the parent;
                // CircleFragment, for example, forwards it to its pages.
                if (getParentFragment() != null) {
                    getParentFragment().startActivityForResult(intent, 275);
                } else {
                    getActivity().startActivityForResult(intent, 275);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-play stops while paused and restarts in onResume; each call checks the current
        // state first so it is never toggled twice.
        if (headerView != null && headerView.isAutoPlaying()) {
            headerView.stopAutoPlay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (headerView != null && !headerView.isAutoPlaying()) {
            headerView.startAutoPlay();
        }
        if (AppApplication.debugEnabled && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tells the host this view exists; CircleFragment then runs its callback after 500 ms if
        // this is its current page.
        if (host != null) {
            host.onFragmentAttached(this);
        }
    }


}
