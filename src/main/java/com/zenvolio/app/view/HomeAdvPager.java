/*
 * Banner carousel that shows one image page per ad in a ViewPager, with a row of dots marking the
 * current page and a timer that advances pages. setAdvs rebuilds the image views and dots from the
 * given list and re-attaches the adapter, which works from advList and imageViewLists. The touch,
 * page-change, auto-scroll and item-click helpers all receive this view and work through its
 * package-private fields and methods. Auto scroll runs on a Handler: startAutoScroll posts a task
 * after interval ms, and stopAutoScroll or leaving the window removes it. The context must be an
 * Activity, since display metrics and Glide loading cast it.
 */
package com.zenvolio.app.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.zenvolio.app.bean.HomeItemContent;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app880.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 广告轮播ViewPager
 */
public class HomeAdvPager extends RelativeLayout {
    List<HomeItemContent> advList = new ArrayList<HomeItemContent>();     //存放广告的内容
    ViewPager viewPager;                    //维护页面所在的ViewPager
    @SuppressWarnings( { "unchecked", "rawtypes" })
    List<ImageView>[] imageViewLists = new List[2];       //产生的图片View
    private List<ImageView> dotViews = new ArrayList<ImageView>(); //点相关
    /**
     * Set by startAutoScroll and cleared by stopAutoScroll; it keeps startAutoScroll from
     * scheduling twice.
     */
    boolean autoScrolling = false;  //滚动标志
    private long interval = 5000;  //滚动时间间隔
    /**
     * Page-change animation length in ms, handed to the replacement scroller in initView.
     */
    private int scrollDuration = 300;  //滚动时间
    private PagerAdapter pagerAdapter = new HomeAdvPagerAdapter(this);  //ViewPager适配器
    private LinearLayout dotContainer;  //点父布局
    Context context;    //上下文
    private Handler handler = new Handler();    //用于执行自动滚动的handler
    private HomeAdvAutoScrollTask autoScrollRunnable;   //自动滚动任务

    public HomeAdvPager(Context context) {
        this(context, null);
    }

    public HomeAdvPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeAdvPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.banner_pager_home, this);

        viewPager = (ViewPager) findViewById(R.id.adv_pager);

        // Banner height is 0.6 of the screen width; for a 1080 px wide screen that is 648 px.
        DisplayMetrics dm = CommonUtils.getDisplayMetrics((Activity) context);
        int height = (int)(dm.widthPixels * 0.6);
        ViewGroup.LayoutParams lp  = viewPager.getLayoutParams();
        lp.height = height;
        viewPager.setLayoutParams(lp );

        viewPager.setOnTouchListener(new HomeAdvTouchListener(this));
        viewPager.setOnPageChangeListener(new HomeAdvPageListener(this));

        dotContainer = (LinearLayout) findViewById(R.id.current_choose_v);

        // Reflection swaps the ViewPager's private field named "m" for a HomeAdvScroller using an
        // accelerating interpolator and scrollDuration; if the field can't be found or set, the
        // message is logged and the pager keeps its own scroll timing.
        try {
            Field f = ViewPager.class.getDeclaredField("m");
            f.setAccessible(true);
            HomeAdvScroller scroller = new HomeAdvScroller(this, viewPager.getContext(), new AccelerateInterpolator());
            f.set(viewPager, scroller);
            scroller.setDuration(scrollDuration);
        } catch (Exception e) {
            LogHelper.log("", e.getMessage());
        }
    }

    /**
     * 执行自动滚动
     */
    final void scheduleAutoScroll() {
        // The task is made once and reused, so removeCallbacks can find a pending post of it.
        if (autoScrollRunnable == null) {
            autoScrollRunnable = new HomeAdvAutoScrollTask(this);
        }
        // Removing first leaves at most one pending run, so repeated calls push the next page
        // change back to a full interval instead of stacking posts.
        handler.removeCallbacks(autoScrollRunnable);
        handler.postDelayed(autoScrollRunnable, interval);
    }

    /**
     * 设置当前点
     * @param position  位置
     */
    final void setChooseDot(int position) {
        // With one ad no dots are built, so there is nothing to mark.
        if (advList.size() == 1) {
            return;
        }
        for (ImageView dot : dotViews) {
            dot.setImageResource(R.drawable.banner_dot_off);
        }
        // position must be a valid index into dotViews, which holds one dot per ad in advList
        // order.
        dotViews.get(position).setImageResource(R.drawable.skin_banner_dot_on);
    }

    /**
     * 开始自动滚动
     */
    public void startAutoScroll() {
        // A single ad or an empty list never auto scrolls, and a second call while running does
        // nothing.
        if (advList.size() > 1 && !autoScrolling) {
            autoScrolling = true;
            scheduleAutoScroll();
        }
    }

    /**
     * 暂停自动滚动
     */
    public void stopAutoScroll() {
        autoScrolling = false;
        // Removing the pending task stops further page changes until startAutoScroll posts again.
        handler.removeCallbacks(autoScrollRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer so the handler does not keep posting page changes for a view that has
        // left the window.
        stopAutoScroll();
    }

    /**
     * 设置广告内容
     * @param ads   广告内容
     */
    public void setAdvs(List<HomeItemContent> ads) {
        // The old pages go while the adapter still counts the old ads.
        viewPager.setAdapter(null);
        // advList is refilled in place, not reassigned, so helpers holding this view see the new
        // contents; a null list acts as empty.
        advList.clear();
        if(ads != null) {
            advList.addAll(ads);
        }
        // Requested image size matches the banner: full screen width by 0.6 of it, as in initView.
        int imgW = CommonUtils.getDisplayMetrics((Activity) context).widthPixels;
        int imgH = (int)(CommonUtils.getDisplayMetrics((Activity) context).widthPixels * 0.6);
        if (advList.size() > 0) {

            for (int i = 0; i < imageViewLists.length; i++) {
                List<ImageView> lst = new ArrayList<ImageView>();
                for (HomeItemContent content : advList) {
                    ImageView imageView = new ThumbnailImageView(context);
                    String url = CommonUtils.transformImageUrl(content.getImage(), imgW, imgH);
                    // Glide is not started for an Activity that is finishing; the view is still
                    // created and added to the list.
                    if (!((Activity) context).isFinishing()) {
                        Glide.with((Activity) context).load(url).placeholder(R.color.default_img).centerCrop().into(imageView);
                    }
                    // Each view gets a click helper bound to its own ad, in both lists.
                    imageView.setOnClickListener(new HomeAdvItemClickListener(this, content));
                    lst.add(imageView);
                }
                imageViewLists[i] = lst;
            }
            // The adapter is set only when there are ads; with an empty list the pager stays
            // without one and shows no page.
            viewPager.setAdapter(pagerAdapter);
        }
        // Dots are rebuilt from scratch on each call; with zero or one ad the container stays
        // empty.
        dotContainer.removeAllViews();
        dotViews.clear();
        if (advList.size() > 1) {
            for (HomeItemContent content : advList) {
                ImageView dot = new ImageView(context);
                dot.setImageResource(R.drawable.banner_dot_off);
                dotViews.add(dot);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Each dot has an 8 dp left margin and no other spacing.
                lp.setMargins(ScreenUtils.dpToPx(8.0F), 0, 0, 0);
                dotContainer.addView(dot, lp);
            }
            // The first dot starts selected, matching the pager's first page after setAdapter.
            dotViews.get(0).setImageResource(R.drawable.skin_banner_dot_on);
        }
    }

    public void setBannerVisible(boolean visible) {
        // Shows or removes the banner view from the inflated layout; GONE also frees its space.
        findViewById(R.id.banner).setVisibility(visible ? RelativeLayout.VISIBLE
                : RelativeLayout.GONE);
    }
}
