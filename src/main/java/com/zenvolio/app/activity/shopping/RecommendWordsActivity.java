/*
 * Shows recommendation texts for one goods item in a pull-to-refresh list, with a ViewPager header
 * fed by headerTexts and a row of pointer dots. Pages of twenty come from the server: pulling to
 * refresh requests page 1 with the replace flag set, while reaching the last item requests
 * nextPage, and the load-more footer's state gates those requests. The header pager runs
 * AutoScrollRunnable every five seconds on a single-thread scheduled executor. That executor is
 * shut down on pause or touch and recreated on release or resume.
 */
package com.zenvolio.app.activity.shopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.adapter2.RecommendWordsAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.ApiRequest;
import com.zenvolio.app.network.restful.request.business.PraiseParam;
import com.zenvolio.app.network.restful.request.business.RecommendWordsParam;
import com.zenvolio.app.network.restful.request.business.RecommendWordsResponse;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.view.LoadMoreFooter;
import com.zenvolio.app.view.ViewState;
import com.zenvolio.app880.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class RecommendWordsActivity extends NavigationBarActivity
implements View.OnTouchListener,
        com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener,
        com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView> {
    /**
     * Id of the goods whose recommendations are shown, read from the "id" extra; it is 0 when the
     * extra is absent.
     */
    private long goodsId;

    private LinearLayout pointerPanel;
    ViewPager viewPager;
    LoadMoreFooter footerView;
    PullToRefreshListView listView;
    RecommendWordsAdapter recommendAdapter;
    ArrayList<String> headerTexts;
    RecommendPagerAdapter pagerAdapter;
    private ScheduledExecutorService autoSlideExecutor;
    ArrayList<RecommendWordsResponse.Recommends> recommendList;
    int totalPages;
    /**
     * Page number sent by load-more requests; refreshes always ask for page 1 instead.
     */
    int nextPage;

    /**
     * Grows or shrinks the header's pointer row to count dots and keeps the existing ones. Going
     * from 3 to 5 adds two 8dp dots with 3.33dp side margins, and going from 5 to 2 removes three.
     * An equal or negative count changes nothing.
     */
    void setPointerCount(final int count) {
        int current = pointerPanel.getChildCount();
        if (count != current && count >= 0) {
            if (count > current) {
                final int pointerSize = ScreenUtils.dpToPx(8.0f);
                final int marginSize = ScreenUtils.dpToPx(3.33f);
                // One LayoutParams object is shared by all new dots, since every dot has the same
                // size and margins.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pointerSize, pointerSize);
                params.setMargins(marginSize, 0, marginSize, 0);
                for (int i = 0; i < count - current; i++) {
                    ImageView pointer = new ImageView(this);
                    pointer.setLayoutParams(params);
                    pointer.setBackgroundResource(R.drawable.recommend_words_header_pointer_selector);
                    pointerPanel.addView(pointer);
                }
            } else {
                final int deltaCount = current - count;
                for (int i = 0; i < deltaCount; i++) {
                    // Removing at index 0 each time works because the remaining children shift
                    // left; the dots are identical, so which ones go does not matter.
                    pointerPanel.removeViewAt(0);
                }
            }
        }
    }

    public ArrayList<String> getHeaderTexts() {
        return headerTexts;
    }

    /**
     * Marks the dot at index as selected and clears the others, which drives the selector
     * drawable; an index outside the current dots is ignored.
     */
    final void selectPointer(final int index) {
        if (pointerPanel.getChildCount() > index && index >= 0) {
            for (int i = 0; i < headerTexts.size(); i++) {
                if (i == index) {
                    pointerPanel.getChildAt(i).setSelected(true);
                } else {
                    pointerPanel.getChildAt(i).setSelected(false);
                }
            }
        }
    }

    final void clearPointers() {
        pointerPanel.removeAllViews();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_words);
        goodsId = getIntent().getLongExtra("id", 0L);
        setNavigationTitle("推荐语");

        footerView = new LoadMoreFooter(this);

        listView = (PullToRefreshListView) findViewById(R.id.listView);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
        listView.getRefreshableView().addFooterView(footerView.getView());

        View headerView = mLayoutInflater.inflate(R.layout.header_recomm_word_layout, null);
        viewPager = (ViewPager) headerView.findViewById(R.id.viewPager);
        pointerPanel = (LinearLayout) headerView.findViewById(R.id.pointerPanel);
        headerTexts = new ArrayList<>();
        pagerAdapter = new RecommendPagerAdapter(this, getSupportFragmentManager(), headerTexts);
        listView.getRefreshableView().addHeaderView(headerView);
        viewPager.addOnPageChangeListener(new RecommendPageChangeListener(this));
        viewPager.setOnTouchListener(this);
        // The private mScroller field is swapped by reflection. If the field is missing or cannot
        // be set, the exception is printed and the pager keeps its default scroller.
        try {
            // 替换 ViewPager 的滚动器以控制翻页速度
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            FixedDurationScroller scroller = new FixedDurationScroller(this, viewPager.getContext(), new android.support.v4.view.animation.FastOutSlowInInterpolator());
            field.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }

        recommendList = new ArrayList<>();
        recommendAdapter = new RecommendWordsAdapter(this, recommendList);
        listView.setAdapter(recommendAdapter);
        // The first load is not started here; LoadMoreStateRunnable is posted to run 500 ms later
        // on the list's message queue.
        listView.postDelayed(new LoadMoreStateRunnable(this), 500);
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopAutoSlide();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (autoSlideExecutor != null) {
            if (autoSlideExecutor.isShutdown()) {
                autoSlideExecutor = Executors.newSingleThreadScheduledExecutor();
                autoSlideExecutor.scheduleAtFixedRate(
                        new AutoScrollRunnable(this),
                        5,
                        5,
                        TimeUnit.SECONDS);
            }
        }
    }

    public static void start(final Activity activity, final long id) {
        Intent intent = new Intent(activity, RecommendWordsActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    final void startAutoSlide() {
        // A shut-down executor cannot accept tasks, so a new one is built; while one is running
        // this does nothing, which keeps repeated touch releases from stacking schedules. The
        // first slide comes after 5 seconds, then one every 5 seconds at a fixed rate.
        if (autoSlideExecutor == null || autoSlideExecutor.isShutdown()) {
            autoSlideExecutor = Executors.newSingleThreadScheduledExecutor();
            autoSlideExecutor.scheduleAtFixedRate(
                    new AutoScrollRunnable(this),
                    5,
                    5,
                    TimeUnit.SECONDS);
        }
    }

    final void stopAutoSlide() {
        if (autoSlideExecutor != null) {
            if (!autoSlideExecutor.isShutdown()) {
                // With the default policy of a scheduled executor, shutdown cancels the later
                // periodic runs of the slide task.
                autoSlideExecutor.shutdown();
            }
        }
    }

    /**
     * Requests one page of 20 recommendations for goodsId, using the interest id and role id of
     * the current user role looked up by bindIid. The replace flag selects page 1 instead of
     * nextPage and is also handed to RecommendWordsListener.
     */
    private void loadRecommends(boolean replace) {
        RecommendWordsParam param = new RecommendWordsParam();
        param.setIid(AppApplication.getCurrentUserRole(bindIid).getInterestId());
        param.setRid(AppApplication.getCurrentUserRole(bindIid).getId());
        param.setGoodsId(goodsId);
        param.setPageSize(20);
        param.setPageNumber(replace ? 1 : nextPage);
        executeRequest(new ApiRequest(param,
                new RecommendWordsListener(this, this, replace),
                new RecommendWordsErrorListener(this, this)),
                false);
    }

    @Override
    public void onLastItemVisible() {
        // Load-more starts only from a footer that is neither Loading nor TheEnd, so while a page
        // is in flight or after the last page, scrolling to the end does nothing.
        if (footerView.getState() != ViewState.Loading
                && footerView.getState() != ViewState.TheEnd) {
            footerView.setState(ViewState.Loading);
            loadRecommends(false);
        }
    }

    /**
     * The item's praised flag is set and the list redrawn before the request goes out. Both the
     * success and the error listener receive the same recommend object.
     */
    public void praiseRecommend(final RecommendWordsResponse.Recommends recommend) {
        recommend.setIsPraise(true);
        recommendAdapter.notifyDataSetChanged();// 快速反应
        PraiseParam param = new PraiseParam();
        param.setIid(AppApplication.getCurrentUserRole(bindIid).getInterestId());
        param.setRid(AppApplication.getCurrentUserRole(bindIid).getId());
        param.setType("2");
        param.setKey(String.valueOf(recommend.getId()));
        executeRequest(new ApiRequest(param,
                new PraiseListener(this, this, recommend),
                new PraiseErrorListener(this, this, recommend)));
    }

    @Override
    public void onRefresh(final com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
        loadRecommends(true);
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // Touching the pager pauses auto-slide, and lifting or cancelling the touch restarts it,
        // so the timer does not turn the page under the finger. Returning false leaves the event
        // unconsumed, so the ViewPager still handles the swipe.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                stopAutoSlide();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                startAutoSlide();
                break;
        }
        return false;
    }
}
