/*
 * A header widget that shows an auto-playing banner carousel with page dots and a title label,
 * plus a comment-notification row. setAdvs copies the banner list, builds two parallel lists of
 * Glide-loaded ImageViews and attaches BannerPagerAdapter; BannerPageListener then updates the
 * dots and the label on each page change. Auto-play is a chain of AutoPlayRunnable posts on one
 * Handler, started by startAutoPlay and ended by stopAutoPlay, and the shared playing flag decides
 * whether each step continues. The context is cast to Activity throughout, so it must be one.
 */
package com.zenvolio.app.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.ArticleBanner;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BannerView extends RelativeLayout{

    ViewPager viewPager;
    TextView moduleNameTv;
    private LinearLayout dotContainer;
    public View commentNofityLayout;
    private TextView notifyCountTv;
    private ImageView notifyIcon;
    /**
     * Runs every auto-play step on the thread that created this view; stopAutoPlay clears all of
     * its pending posts at once.
     */
    private Handler handler = new Handler();
    /**
     * Delay in milliseconds between automatic page changes.
     */
    private long switchInterval = 5000;
    /**
     * Length in milliseconds of the page-change animation, applied to the replacement scroller.
     */
    private int scrollDuration = 300;

    /**
     * AutoPlayRunnable reads this flag before each step, so clearing it ends the chain even if a
     * post is already queued.
     */
    boolean playing = false;
    List<ArticleBanner> banners = new ArrayList<>();

    /**
     * Two copies of the banner images, filled by setAdvs; BannerPagerAdapter picks one with
     * position / size % 2.
     */
    List<ImageView>[] pageViewLists = new List[2];
    /**
     * Holds one dot per banner, and is filled only when there are at least two banners.
     */
    private List<ImageView> dotViews = new ArrayList<>();

    private PagerAdapter pagerAdapter = new BannerPagerAdapter(this);

    Context context;

    public BannerView(Context context) {
        this(context, null, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.banner_pager_info, this);
        viewPager = (ViewPager) findViewById(R.id.adv_pager);
        // The banner height is 40% of the screen width; for example, 1080 px wide gives 432 px.
        int height = (int) (CommonUtils.getDisplayMetrics((Activity) context).widthPixels * 0.4);
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        layoutParams.height = height;
        viewPager.setLayoutParams(layoutParams);
        moduleNameTv = (TextView) findViewById(R.id.module_name_tv);
        commentNofityLayout = findViewById(R.id.llCommentNofity);
        notifyCountTv = (TextView) findViewById(R.id.article_msg_count_tv);
        notifyIcon = (ImageView) findViewById(R.id.article_msg_icon);

        // The touch listener swallows swipes when there are fewer than two banners, and the page
        // listener keeps the dots and the label in step.
        viewPager.setOnTouchListener(new BannerTouchListener(this));
        viewPager.setOnPageChangeListener(new BannerPageListener(this));

        dotContainer = (LinearLayout) findViewById(R.id.current_choose_v);

        //修改ViewPage滚动时间
        try {
            // Replaces the pager's internal scroller by reflection so that page changes animate
            // over scrollDuration with an accelerating curve; if the lookup or assignment fails,
            // only the exception message is logged and the default scroller stays.
            Field mScroller_ = ViewPager.class.getDeclaredField("m");
            // 保证Field是可见的
            mScroller_.setAccessible(true);
            FixedDurationScroller mScroller = new FixedDurationScroller(this, viewPager.getContext(),
                    // 保证动画的加速效果
                    new AccelerateInterpolator());
            mScroller_.set(viewPager, mScroller);
            mScroller.setScrollDuration(scrollDuration);
        } catch (Exception e) {
            LogHelper.log("", e.getMessage());
        }
    }

    /**
     * Posts a new AutoPlayRunnable switchInterval ms ahead; each run calls this again, which forms
     * the chain.
     */
    final void scheduleNextPage() {
        handler.postDelayed(new AutoPlayRunnable(this), switchInterval);
    }

    /**
     * pos must be a banner index below dotViews.size(); with exactly one banner there are no dots,
     * so nothing happens.
     */
    final void setChooseDot(int pos) {
        if (banners.size() != 1) {
            for (ImageView card : dotViews) {
                card.setImageResource(R.drawable.banner_dot_off);
            }
            ImageView card = dotViews.get(pos);
            card.setImageResource(R.drawable.skin_banner_dot_on);
        }
    }

    /**
     * Starts only when there are at least two banners and no chain is running, so repeated calls
     * never queue parallel chains.
     */
    public void startAutoPlay() {
        if (banners.size() > 1 && !playing) {
            // 开始执行
            playing = true;
            scheduleNextPage();
        }
    }

    /**
     * Removes the pending runnable so a later start begins a single new chain.
     */
    public void stopAutoPlay() {
        playing = false;
        handler.removeCallbacksAndMessages(null);
    }

    public boolean isAutoPlaying() {
        return playing;
    }


    public int getllCommentNofityVisible() {
        return commentNofityLayout.getVisibility();
    }

    public void setllCommentNofityVisible(boolean visible) {
        commentNofityLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces the banner list, treating null as empty. A non-empty list rebuilds both image lists
     * and resets the adapter, while the dots are cleared every time and rebuilt only for two or
     * more banners.
     */
    public void setAdvs(List<ArticleBanner> advList) {
        banners.clear();
        if (advList != null) {
            banners.addAll(advList);
        }
        ImageView iv;
        // Width and height are passed to transformImageUrl so the requested image matches the
        // 2.5:1 banner area.
        int w = CommonUtils.getDisplayMetrics((Activity) context).widthPixels;
        int h = (int) (CommonUtils.getDisplayMetrics((Activity) context).widthPixels * 0.4);
        String url = null;
        if (banners.size() > 0) {
            for (int j = 0; j < pageViewLists.length; j++) {
                List<ImageView> list = new ArrayList<>();
                for (final ArticleBanner adv : banners) {
                    iv = new ImageView(context);
                    url = adv.getBannerimage();
                    url = CommonUtils.transformImageUrl(url, w, h);
                    // For a finishing Activity the Glide load is skipped, but the ImageView is
                    // still added without an image.
                    if (!((Activity) context).isFinishing()) {
                        Glide.with((Activity) context)
                                .load(url)
                                .placeholder(R.color.default_img)
                                .centerCrop()
                                .into(iv);
                    }
                    iv.setOnClickListener(new BannerClickListener(this, adv));
                    list.add(iv);
                }
                pageViewLists[j] = list;
            }

            // Setting the adapter again makes the pager rebuild its pages from the new lists.
            viewPager.setAdapter(pagerAdapter);
            // Shows the current banner's name, or hides the label when the name is blank, in the
            // same way BannerPageListener does on later page changes.
            if (viewPager.getCurrentItem() >= 0) {
                if (!TextUtils.isEmpty(banners.get(viewPager.getCurrentItem()).getBannername())) {
                    moduleNameTv.setText(banners.get(viewPager.getCurrentItem()).getBannername());
                    moduleNameTv.setVisibility(View.VISIBLE);
                } else {
                    moduleNameTv.setVisibility(View.GONE);
                }
            }
        }
        dotContainer.removeAllViews();
        dotViews.clear();
        if (banners.size() > 1) {
            for (ArticleBanner adv : banners) {
                ImageView card = new ImageView(context);
                card.setImageResource(R.drawable.banner_dot_off);
                dotViews.add(card);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each dot gets a 4 dp left margin to space it from its neighbour.
                params.setMargins(ScreenUtils.dpToPx(4.0F), 0, 0, 0);
                dotContainer.addView(card, params);
            }
            // The first dot starts filled to mark the first banner as selected.
            ImageView b = dotViews.get(0);
            b.setImageResource(R.drawable.skin_banner_dot_on);
        }
    }

    public void setBannerVisible(boolean visible) {
        findViewById(R.id.banner).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setClickListener(OnClickListener listener) {
        commentNofityLayout.setOnClickListener(listener);
    }

    public void setNotifyCount(long notifyCount) {
        // new_comment_alert is a format string filled in with the count.
        notifyCountTv.setText(String.format(context.getString(R.string.new_comment_alert), notifyCount));
    }

    public void setNotifyIcon(String icon) {
        // The icon is requested at 27 by 27 through transformImageUrlBySize and drawn with
        // AvatarTransformation; the default avatar shows while it loads.
        String iconUrl = CommonUtils.transformImageUrlBySize(icon, 27.0F, 27.0F);

        Glide.with((Activity) context)
                .load(iconUrl)
                .placeholder(R.drawable.default_avatar120)
                .bitmapTransform(new AvatarTransformation(context))
                .into(notifyIcon);
    }
}
