/*
 * Drives a search screen: a tappable bar animates onto the search input to open a panel of saved
 * queries, and the reverse animation closes it. The cancel button runs a search when the input has
 * text, saving the query to local history first; otherwise it closes the panel. Hot items load
 * from a local cache and from the network into a horizontal list, hot words are requested each
 * time the panel opens, and results fill a separate list. Separate listener, dialog and task
 * classes read and change its package-private views and adapters.
 */
package com.zenvolio.app.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvarel.api.domain.ActivityInfo;
import com.garvarel.api.domain.SearchObj;
import com.garvarel.api.request.SearchActivityHotCall;
import com.garvarel.api.request.SearchActivityHotRequest;
import com.garvarel.api.request.SearchActivitySearchCall;
import com.garvarel.api.request.SearchActivitySearchRequest;
import com.garvarel.api.request.SearchWordsHotCall;
import com.garvarel.api.request.SearchWordsHotRequest;
import com.zenvolio.app.activity.EventInfoActivity;
import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.activity.outdoors.OutdoorDetailActivity;
import com.zenvolio.app.adapter.RecommendAdapter;
import com.zenvolio.app.adapter.SearchAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.HistoryHomePage;
import com.zenvolio.app.database.manager.HistoryHomePageManager;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.DividerItemDecoration;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app.view.label.TagClickListener;
import com.zenvolio.app.view.label.TagItem;
import com.zenvolio.app.view.label.TagListView;
import com.zenvolio.app.view.label.TagView;
import com.zenvolio.app880.R;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, TagClickListener {

    /**
     * Its click searches while clearButton is visible and closes the panel otherwise;
     * SearchTextWatcher switches its label to match.
     */
    TextView cancelButton;
    EditText searchInput;
    TextView inputAnimationText;
    /**
     * Shown while the input has text and hidden when it is empty, as set by SearchTextWatcher;
     * onClick reads this to choose between search and close.
     */
    ImageView clearButton;
    ListView historyList;
    View headerView;
    /**
     * Created on the first showFooter call and reused after that; hideFooter does nothing while it
     * is still null.
     */
    private View footerView;


    HistoryAdapter historyAdapter;
    private TagListView tagListView;
    RecommendAdapter hotAdapter;
    SearchAdapter resultAdapter;
    ListView resultList;

    private final List<TagItem> tags = new ArrayList<>();
    /**
     * Holds the history task started last; onDestroy cancels it, together with hotTask.
     */
    private AsyncTask searchTask;
    private AsyncTask hotTask;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = this.inflater.inflate(R.layout.fragment_global_search, container, false);
        initViews();
        return rootView;
    }

    private void initViews() {
        historyList = (ListView) rootView.findViewById(R.id.search_history);
        resultList = (ListView) rootView.findViewById(R.id.search_result);
        resultList.setOnItemClickListener(this);
        searchInput = (EditText) rootView.findViewById(R.id.input_et);
        initTextWatcher();
        inputAnimationText = (TextView) rootView.findViewById(R.id.input_animation_tv);
        rootView.findViewById(R.id.input_animation_tv).setOnClickListener(this);

        cancelButton = (TextView) rootView.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);

        View searchTitle = rootView.findViewById(R.id.search_title);
        // From API 19 the title bar grows by the status-bar height and pads its top by the same
        // amount, so its contents sit below the status bar; a 48px bar with a 24px status bar
        // becomes 72px with 24px more top padding.
        if (Build.VERSION.SDK_INT >= 19) {
            int statusBarHeight = CommonUtils.getStatusBarHeight(getActivity());
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchTitle
                    .getLayoutParams();
            params.height += statusBarHeight;

            searchTitle.setLayoutParams(params);
            searchTitle.setPadding(searchTitle.getPaddingLeft(),
                    searchTitle.getPaddingTop() + statusBarHeight, searchTitle.getPaddingRight(),
                    searchTitle.getPaddingBottom());
        }


        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        android.support.v7.widget.LinearLayoutManager linearLayoutManager = new android.support.v7.widget.LinearLayoutManager(getActivity());
        // Hot items scroll sideways.
        linearLayoutManager.setOrientation(android.support.v7.widget.LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), R.color.transparent, ScreenUtils.dpToPx(0), false, true));
        // Gives 6dp of spacing between hot items; the divider decoration above is transparent with
        // 0dp size.
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, ScreenUtils.dpToPx(6)));

        hotAdapter = new RecommendAdapter(inflater, this);
        recyclerView.setAdapter(hotAdapter);

        resultAdapter = new SearchAdapter(inflater, this);
        resultList.setAdapter(resultAdapter);

        // The header's tag list shows hot words filled by showHotTags, and tag clicks arrive at
        // onTagClick.
        headerView = inflater.inflate(R.layout.shop_hot_header_layout, null, false);
        tagListView = (TagListView) headerView.findViewById(R.id.tagview);
        tagListView.setOnTagClickListener(this);


        historyAdapter = new HistoryAdapter(this);
        historyList.setAdapter(historyAdapter);
        historyList.setOnItemClickListener(this);
        clearButton = (ImageView) rootView.findViewById(R.id.usernameClearImg);
        clearButton.setOnClickListener(this);
        // Both loads fill hotAdapter, so whichever result arrives later stays shown; the network
        // result is also written to the cache.
        loadCachedHotTags();
        loadHotActivities();
    }

    private void initTextWatcher() {
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.cancel:

                // A visible clear button means the input has text, so this click searches instead
                // of closing.
                if (clearButton.getVisibility() == View.VISIBLE) {
                    String query = searchInput.getText().toString();
                    if (!TextUtils.isEmpty(query)) {
                        // The query is saved before the history reload, so the reloaded list
                        // already contains it.
                        HistoryHomePageManager
                                .saveHistoryPage(query, AppApplication.getCurrentUserRole(activity.getBindIid()).getId(), activity.getBindIid(), 0);
                        loadSearchHistory();
                        CommonUtils.hideSoftInput(getActivity());
                        doSearch(query);
                    }
                } else {
                    // Closing happens only while the history list is open; otherwise the click
                    // does nothing.
                    if (historyList.getVisibility() == View.VISIBLE) {
                        int[] startLoc = {0, 0};
                        inputAnimationText.getLocationOnScreen(startLoc);
                        int[] endLoc = {0, 0};
                        // Scale is input width over bar width, for example 600/300 = 2.0; the
                        // closing animation shrinks from that back to 1 while moving back.
                        float scale = searchInput.getMeasuredWidth()
                                / (float) inputAnimationText.getMeasuredWidth();
                        searchInput.getLocationOnScreen(endLoc);
                        animateSearchBar(startLoc, endLoc, inputAnimationText, scale, true);
                        historyList.setVisibility(View.GONE);
                        CommonUtils.hideSoftInput(getActivity());
                        restoreMainToolbar();
                    }
                }

                break;
            case R.id.input_animation_tv:
                // Hot words are requested on every opening, but history is read from the database
                // only while the adapter is still empty.
                loadInterestActivities();
                if (historyAdapter.getCount() == 0) {
                    loadSearchHistory();
                }
                int[] startLoc = {0, 0};
                inputAnimationText.getLocationOnScreen(startLoc);
                int[] endLoc = {0, 0};
                float scale = searchInput.getMeasuredWidth()
                        / (float) inputAnimationText.getMeasuredWidth();
                searchInput.getLocationOnScreen(endLoc);
                animateSearchBar(startLoc, endLoc, inputAnimationText, scale, false);
                break;

            case R.id.usernameClearImg:
                // Clearing the text fires SearchTextWatcher, which hides this button, resets the
                // cancel label and empties the results.
                searchInput.getText().clear();
                CommonUtils.hideSoftInput(getActivity());
                break;
            case R.id.foot_txt:
                showClearHistoryDialog();
                break;
        }
    }

    final void showFooter() {
        if (footerView == null) {
            footerView = inflater.inflate(R.layout.seacher_home_footer_layout, null, false);
            footerView.findViewById(R.id.foot_txt).setOnClickListener(this);
        }
        // Adds the footer only when the list has none, so repeated calls never add it twice.
        if (historyList.getFooterViewsCount() == 0) {
            historyList.addFooterView(footerView);
        }
    }

    final void hideFooter() {
        if (footerView != null) {
            historyList.removeFooterView(footerView);
        }
    }

    /**
     * Requests hot search words for the current role's interest with search type 0;
     * HotWordsResponseListener and HotWordsErrorListener handle the reply.
     */
    private void loadInterestActivities() {
        SearchWordsHotRequest request = new SearchWordsHotRequest(AppApplication.getAccessToken());
        request.setIid(AppApplication.getCurrentUserRole(activity.getBindIid()).getInterestId());
        request.setSearchType(0);
        sendRequestWithProgress(new SearchWordsHotCall(request, new HotWordsResponseListener(this, getActivity()), new HotWordsErrorListener(this, getActivity())), false);
    }

    private void loadHotActivities() {
        SearchActivityHotRequest request = new SearchActivityHotRequest(AppApplication.getAccessToken());
        request.setRid(AppApplication.getCurrentUserRole(activity.getBindIid()).getId());
        sendRequestWithProgress(new SearchActivityHotCall(request, new HotActivitiesListener(this, getActivity()), new HotActivitiesErrorListener(this, getActivity())), false);
    }

    /**
     * Alpha 0 makes the navigation bar fully transparent while the panel is open; the host must be
     * a NavigationBarActivity or the cast throws.
     */
    public void resetToolbar() {
        if (activity != null) {
            ((NavigationBarActivity) activity).setNavigationBarBackgroundColor(ScrollUtils.getColorWithAlpha(0.0F, 0));
            ((NavigationBarActivity) activity).setNavigationTitle("");
        }
    }


    /**
     * A cancelled AsyncTask gets onCancelled instead of onPostExecute, so the loads no longer
     * touch the adapters after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (searchTask != null) {
            searchTask.cancel(true);
        }

        if (hotTask != null) {
            hotTask.cancel(true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.search_history) {
            HistoryHomePage page = (HistoryHomePage) parent.getItemAtPosition(position);
            if (page != null) {
                applySearchKeyword(page.getHistoryContent());
            }
        } else if (parent.getId() == R.id.search_result) {
            SearchObj obj = (SearchObj) parent.getItemAtPosition(position);
            // Type 1 opens an event page with a partial ActivityInfo passed as JSON under "obj";
            // types 2 and 3 open OutdoorDetailActivity with 2 and 1 respectively; any other type
            // does nothing.
            switch (obj.getType()) {
                case 1: // 活动
                    ActivityInfo info = new ActivityInfo();
                    info.setTitle(obj.getTitle());
                    info.setId(Long.valueOf(obj.getId()));
                    info.setShareDesc(obj.getDesc());
                    info.setPoster(obj.getImg());
                    Intent intent = new Intent(activity, EventInfoActivity.class);
                    intent.putExtra("obj", JsonUtils.toJson(info));
                    activity.startActivity(intent);
                    break;
                case 2:
                    OutdoorDetailActivity.startOutdoorDetail(activity, 2, obj.getId(), obj.getTitle(), 0);
                    break;
                case 3:
                    OutdoorDetailActivity.startOutdoorDetail(activity, 1, obj.getId(), obj.getTitle(), 0);
                    break;
            }
        }
    }

    @Override
    public void onTagClick(TagView tagView, TagItem item) {
        // Tags without a title are ignored; other tags search for their title, just like a history
        // row.
        if (item != null && !TextUtils.isEmpty(item.getTitle())) {
            applySearchKeyword(item.getTitle());
        }
    }

    /**
     * setText fires SearchTextWatcher right away, so for a non-empty query the clear button is
     * already visible and the simulated cancel click saves and searches; for an empty query the
     * click closes the panel instead, if history is open.
     */
    public void applySearchKeyword(String query) {
        if (searchInput != null) {
            searchInput.setText(query);
            if (!TextUtils.isEmpty(query)) {
                searchInput.setSelection(query.length());
            }
            onClick(cancelButton);
        }
    }

    /**
     * Requires the host to be MainActivity; this restores the blue bar and lets the activity set
     * its own title.
     */
    public void restoreMainToolbar() {
        if (activity != null) {
            ((MainActivity) activity).setNavigationBarBackgroundColor(getResources().getColor(R.color.blue));
            ((MainActivity) activity).updateTitle();
        }
    }

    /**
     * Returns to the closed state with history and results hidden and the bar shown; each view is
     * null-checked, so this can run before initViews.
     */
    public void showSearchInput() {
        if (historyList != null) {
            historyList.setVisibility(View.GONE);
        }
        if (inputAnimationText != null) {
            inputAnimationText.setVisibility(View.VISIBLE);
        }
        if (resultList != null) {
            resultList.setVisibility(View.GONE);
        }
    }

    /**
     * Each call starts a new load, and the field keeps only the latest task for onDestroy.
     */
    public void loadSearchHistory() {
        searchTask = new HistoryLoadTask(this);
        CommonUtils.executeAsyncTask(searchTask, new Object[0]);
    }

    public void loadCachedHotTags() {
        hotTask = new HotTagsLoadTask(this);
        CommonUtils.executeAsyncTask(hotTask, new Object[0]);
    }

    private void animateSearchBar(int[] startLoc, int[] endLoc, TextView animateView,
                                  float scale, final boolean backward) {
        // For example, the bar at y=300 and the input at y=100 give dy = -200: opening moves the
        // bar up 200px, and closing starts 200px up and returns to 0.
        int dy = endLoc[1] - startLoc[1];

        AnimationSet set = new AnimationSet(true);
        // Without fill-after the view snaps back to its layout position at the end; on opening,
        // the listener hides it at that moment.
        set.setFillAfter(false);
        Animation translateAnimation;
        Animation scaleAnimation;
        if (backward) {
            translateAnimation = new TranslateAnimation(0, 0, dy, 0);
            translateAnimation.setInterpolator(new AccelerateInterpolator());
            // Only x scales, here from the width ratio back to 1; y stays at 1, centered on the
            // view.
            scaleAnimation = new ScaleAnimation(scale, 1, 1, 1,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            set.addAnimation(scaleAnimation);
            set.addAnimation(translateAnimation);
        } else {
            translateAnimation = new TranslateAnimation(0, 0, 0, dy);
            translateAnimation.setInterpolator(new AccelerateInterpolator());
            scaleAnimation = new ScaleAnimation(1, scale, 1, 1,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            set.addAnimation(scaleAnimation);
            set.addAnimation(translateAnimation);
        }

        set.setDuration(350);
        set.setAnimationListener(new SearchAnimationListener(this, backward));
        animateView.startAnimation(set);
    }

    /**
     * The query also goes to the listener, so the results are shown with the keyword that produced
     * them.
     */
    private void doSearch(String query) {
        SearchActivitySearchRequest searchActivitySearchRequest = new SearchActivitySearchRequest(AppApplication.getAccessToken());
        searchActivitySearchRequest.setQueryKey(query);
        sendRequest(new SearchActivitySearchCall(searchActivitySearchRequest, new SearchResultListener(this, getActivity(), query), new SearchResultErrorListener(this, getActivity())));
    }

    /**
     * Asks before deleting one history row; delete removes the row from the database and the
     * adapter.
     */
    void showDeleteHistoryDialog(HistoryHomePage obj) {
        TextButtonsDialog deleteHistoryDialog = new TextButtonsDialog().show(getActivity());
        deleteHistoryDialog.setTitleText("是否删除该记录?");
        deleteHistoryDialog.addTextButton("取消", new CancelDialogClickListener(this, deleteHistoryDialog));
        deleteHistoryDialog.addColoredButton("删除", new DeleteHistoryClickListener(this, deleteHistoryDialog, obj), getResources().getColor(R.color.red));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void showClearHistoryDialog() {
        TextButtonsDialog dialog = new TextButtonsDialog().show(getActivity());
        dialog.setTitleText("是否清除所有历史记录?");
        dialog.addTextButton("取消", new ClearHistoryCancelListener(this, dialog));
        dialog.addColoredButton("删除", new ClearHistoryConfirmListener(this, dialog), getResources().getColor(R.color.red));
    }

    /**
     * Rebuilds the tags in the order of the words, each tag's id being its index, so ["a","b"]
     * gives tags 0 and 1; an empty list clears the tags.
     */
    void showHotTags(List<String> keywords) {
        tags.clear();
        for (int i = 0; i < keywords.size(); i++) {
            TagItem tagItem = new TagItem();
            tagItem.setId(i);
            tagItem.setChecked(true);
            tagItem.setTitle(keywords.get(i));
            tagItem.setBackgroundResId(R.drawable.skin_tag_bg);
            tagItem.setTextSize(14.6f);
            tags.add(tagItem);
        }
        tagListView.setTags(tags);
    }
}
