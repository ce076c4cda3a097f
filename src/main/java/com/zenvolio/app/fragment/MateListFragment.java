/*
 * Shows a paged list of mates under a banner header, drawing first from a local cache and then
 * from the server. onCreateView builds the list, attaches header, footer and listeners, and either
 * starts LoadLocalDataTask or, for search arguments, sets a query key. loadMates sends one page
 * request whose listeners merge the results into mates and advance page. The state those helper
 * classes change directly (mates, banners, page, adapter, bannerHeaderView, emptyLayout) is
 * package-private, and the listeners use the views without null checks, so requests should only be
 * sent after onCreateView.
 */
package com.zenvolio.app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.garvarel.api.domain.ArticleBanner;
import com.garvarel.api.domain.MateInfo;
import com.garvarel.api.request.MateGetListCall;
import com.garvarel.api.request.MateGetListRequest;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.activity.outdoors.OutdoorDetailActivity;
import com.zenvolio.app.adapter.MateInfoAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.ArticleCommentNotify;
import com.zenvolio.app.database.manager.ArticleCommentNotifyDbManager;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.BannerView;
import com.zenvolio.app.view.LoadMoreFooter;
import com.zenvolio.app880.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现约伴列表
 */
public class MateListFragment extends ArticleFragment {

    MateInfoAdapter adapter;
    /**
     * Rows currently shown; cleared by a first-page response or a cache load and extended by
     * mergeMates on later pages.
     */
    List<MateInfo> mates = new ArrayList<>();

    /**
     * Delays the first refresh and delivers comment-notification updates through posted runnables.
     */
    private Handler handler = new Handler();

    /**
     * Starts empty rather than null; the cache task or a first-page response may replace the whole
     * list.
     */
    List<ArticleBanner> banners = new ArrayList<>();

    private String searchKey;
    private String filterValue;

    /**
     * Header above the rows holding the banner carousel, the divider and the comment-notification
     * row.
     */
    BannerView bannerHeaderView;

    /**
     * Set once onInit takes its delayed-refresh branch; afterwards a call with null state
     * refreshes at once if the list is empty.
     */
    private boolean initialized = false;

    @Override
    public void setLocation(double lat, double lon) {

    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // A non-null bundle, as setTitle and setSubtitle pass, always lands in the else branch.
        // Example: initialized false, adapter set and savedInstanceState null gives (false ||
        // false) && true, so the refresh is posted 500 ms later.
        if((initialized||adapter==null) && savedInstanceState==null){
            if(mates == null || mates.size() == 0){
                listView.setRefreshing(true);
            }
        }else{
            initialized = true;
            handler.postDelayed(new MateRefreshRunnable(this), 500);
        }
    }

    @Override
    public void onCommentNotifyChanged(final ArticleCommentNotify data) {
        // The unread count is read here before posting, so the runnable itself only touches views.
        long count = ArticleCommentNotifyDbManager.getUnreadCount(AppApplication.getCurrentUserRole(activity.getBindIid()).getId().longValue());
        handler.post(new MateCommentNotifyRunnable(this, count, data));
    }

    @Override
    public void setTitle(String title) {
        // Kept as the query key for the next loadMates; the list then scrolls to the top and
        // onInit schedules a refresh.
        this.searchKey = title;
        adapter.notifyDataSetChanged();
        listView.getRefreshableView().setSelection(0);
        onInit(new Bundle());
    }

    @Override
    public void setSubtitle(String value) {
        // Kept as the multi-tag filter for loadMates, followed by the same scroll and refresh as
        // setTitle.
        this.filterValue = value;
        super.setSubtitle(value);
        adapter.notifyDataSetChanged();
        listView.getRefreshableView().setSelection(0);
        onInit(new Bundle());
    }



    /**
     * Next page number to request, starting at 1; the refresh listener resets it and each
     * successful response increments it.
     */
    int page = 1;

    private View rootView;
    LinearLayout emptyLayout;

    public void loadLocalData(){
        if (article != null) {
            CommonUtils.executeAsyncTask(new LoadLocalDataTask(this));
        }
    }


    public void loadMates() {
        if(article == null){
            return;
        }
        MateGetListRequest request = new MateGetListRequest(AppApplication.getAccessToken());
        request.setIid(AppApplication.getCurrentUserRole(activity.getBindIid()).getInterestId());
        request.setRid(AppApplication.getCurrentUserRole(activity.getBindIid()).getId());
        request.setPageNum(page);
        // A page size of 10 matches the thresholds in the load-more and response listeners, where
        // a full page of 10 means more may follow.
        request.setPageSize(10);
        // moduleId is only sent when the article has one.
        if (article.getModuleId() != null) request.setModuleId((long) article.getModuleId().intValue());
        if (!TextUtils.isEmpty(filterValue)) request.setMultiTag(filterValue);
        if (!TextUtils.isEmpty(searchKey)) request.setQueryKey(searchKey);
        sendRequestWithProgress(new MateGetListCall(request, new MateListResponseListener(this, getActivity()), new MateListErrorListener(this, getActivity())), false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the view is recreated, the earlier root is detached from its old parent and reused,
        // keeping list, adapter and loaded rows instead of inflating again.
        if (rootView != null && rootView.getParent() != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            parent.removeView(rootView);
            return rootView;
        }
        // Only the fragment at index 0 loads the comment notification.
        if(index == 0){
            loadCommentNotify();
        }
        rootView = this.inflater.inflate(R.layout.fragment_comn_list_info, null);
        emptyLayout = (LinearLayout)rootView.findViewById(R.id.vEmpty);
        listView = (PullToRefreshListView)rootView.findViewById(R.id.info_list);
        listView.getRefreshableView().setDivider(null);
        listView.getRefreshableView().setBackgroundColor(getResources().getColor(R.color.new_bg_gray));
        bannerHeaderView = new BannerView(getActivity());
        bannerHeaderView.setClickListener(new BannerClickListener(this));
        adapter = new MateInfoAdapter((NavigationBarActivity)getActivity(),this);
        // A notification already loaded before the view existed is applied now that
        // bannerHeaderView is set.
        if(commentNotify != null){
            onCommentNotifyChanged(commentNotify);
        }
        // Header and footer are added before setAdapter, because older Android versions refuse
        // addHeaderView on a ListView that already has an adapter.
        listView.getRefreshableView().addHeaderView(bannerHeaderView);
        loadingView = new LoadMoreFooter(getActivity());
        listView.getRefreshableView().addFooterView(loadingView.getView());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(new MateListRefreshListener(this));
        listView.setOnLastItemVisibleListener(new MateListLoadMoreListener(this));

        Bundle bundle = getArguments();
        // Type 3 arguments set up a search: the query key comes from "key" or, if it is absent,
        // the class's simple name, and the cache is skipped.
        if(bundle!=null && bundle.getInt("type")==3){
            if(bundle.containsKey("key")){
                searchKey = bundle.getString("key");
            }else{
                searchKey = this.getClass().getSimpleName();
            }
        }else{
            loadLocalData();
        }
        return rootView;
    }

    /**
     * Appends incoming mates, skipping any whose id equals an existing one; null ids never count
     * as a match. When the list is empty everything is added unchecked. Example: existing ids 1
     * and 2 with incoming 2 and 3 gives b true for 2 and false for 3, so only 3 is appended.
     */
    private void mergeMates(List<MateInfo> infos) {
        if (mates.size() == 0 && infos != null) {
            mates.addAll(infos);
        } else if (infos != null && infos.size() > 0) {
            List<MateInfo> ais = new ArrayList<>();
            for (MateInfo ai : infos) {
                boolean b = false;
                for (MateInfo info : mates) {
                    b = ai.getId() == null || info.getId() == null || ai.getId().longValue() != info.getId().longValue() ? b : true;
                }
                if (!b) ais.add(ai);
            }
            mates.addAll(ais);
        }
    }

    // Lets the response listener reach the private merge
    static void addNewMates(MateListFragment fragment, List<MateInfo> infos) {
        fragment.mergeMates(infos);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header and footer rows were added without data, so they yield null here and taps on them
        // are ignored.
        MateInfo mate = (MateInfo) parent.getItemAtPosition(position);
        if (mate != null) {
            // When nested, the parent fragment starts the detail screen so the result goes back to
            // it.
            if(getParentFragment() != null){
                OutdoorDetailActivity.startOutdoorDetail(getParentFragment(), 2, String.valueOf(mate.getId()), mate.getTitle(), 819);
            }else{
                OutdoorDetailActivity.startOutdoorDetail(getActivity(), 2, String.valueOf(mate.getId()), mate.getTitle(), 819);
            }
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Auto-play stops while paused and restarts in onResume.
        if (bannerHeaderView != null && bannerHeaderView.isAutoPlaying()) {
            bannerHeaderView.stopAutoPlay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerHeaderView != null && !bannerHeaderView.isAutoPlaying()) {
            bannerHeaderView.startAutoPlay();
        }
        if (AppApplication.debugEnabled && adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (host != null) {
            host.onFragmentAttached(this);
        }
    }
}
