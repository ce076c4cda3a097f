/*
 * Shows a popup of share targets for one feed and, on a tap, sends it to an in-app conversation,
 * Weixin friends or Moments, Weibo, QQ or Qzone, or opens report or delete, then closes the popup.
 * show stores the fragment, activity, feed and source in the single shared instance and routes
 * every share view to onClick, which reads those fields, so show must run first. For Weixin and
 * Weibo, a non-empty first summary text is turned into a thumbnail by a background task that
 * receives this instance; otherwise a scaled app icon is used at once. Links come from
 * buildShareUrl, which encrypts the feed id and appends the current user's interest and the app's
 * own ids.
 */
package com.zenvolio.app.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.garvarel.api.domain.Feed;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.activity.ChooseConversationActivity;
import com.zenvolio.app.activity.FeedDetailActivity;
import com.zenvolio.app.activity.ReportActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.fragment.InterestingFeedFragment;
import com.zenvolio.app.login.FeedSummary;
import com.zenvolio.app.login.QqShareHelper;
import com.zenvolio.app.login.WeiboShareHelper;
import com.zenvolio.app.login.WeixinShareHelper;
import com.zenvolio.app.util.AppLogSender;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.DesUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.util.shop.CryptoUtils;
import com.zenvolio.app880.R;

/**
 * 分享dialog
 */
@SuppressLint("NewApi")
public class ShareDialog implements View.OnClickListener {


    /**
     * Single shared instance; each show call overwrites the fields below, so onClick and the share
     * tasks see the most recently shown feed and activity.
     */
    private static ShareDialog instance;

    /**
     * Set in show and read both by the Weibo branch of onClick and by WeiboShareTask.
     */
    WeiboShareHelper weiboShare;
    /**
     * Current popup; dismissDialog nulls it after dismissing, so a second dismiss does nothing.
     */
    private Dialog dialog;
    /**
     * Package-visible so the share tasks can reach its resources, dismiss its progress indicator
     * and hand it to the Weibo helper.
     */
    BaseActivity activity;
    private Feed feed;
    private InterestingFeedFragment fragment;
    private int source;


    private ShareDialog() {
    }

    /**
     * Creates the instance lazily on the first call; later calls return the same object.
     */
    public static ShareDialog getInstance() {
        if (instance == null) {
            instance = new ShareDialog();
        }
        return instance;
    }

    /**
     * Must be called before any tap is handled; canDelete is only read inside this method.
     */
    public void show(final InterestingFeedFragment fragment, final BaseActivity activity, final Feed
            feed, int source, boolean canDelete) {
        this.source = source;
        this.fragment = fragment;
        this.activity = activity;
        weiboShare = WeiboShareHelper.getInstance();
        this.feed = feed;
        // A new Dialog is built on every call and replaces the previous one in the field.
        dialog = new Dialog(activity, R.style.MyDialog);

        View v = activity.getLayoutInflater().inflate(R.layout.dialog_feed_share_layout, null);
        dialog.setContentView(v);
        // Each share entry uses this same listener, which tells them apart by view id.
        dialog.findViewById(R.id.tvShareFriend).setOnClickListener(this);
        dialog.findViewById(R.id.tvShareWx).setOnClickListener(this);
        dialog.findViewById(R.id.tvShareWechatCircle).setOnClickListener(this);
        dialog.findViewById(R.id.tvShareWeibo).setOnClickListener(this);
        dialog.findViewById(R.id.tvShareQQ).setOnClickListener(this);
        dialog.findViewById(R.id.tvShareQzone).setOnClickListener(this);

        if (this.activity instanceof FeedDetailActivity) {
            switch (source) {
                case 0:
                case 2:
                case 3:
                case 6:
                    if (feed.getSenderId().longValue() != AppApplication.getCurUserRole(activity.getBindIid()).getId().longValue()
                            && canDelete && source == 3) {
                    }
                    break;
                default:
                    break;
            }
        }


        // Popup width is three quarters of the screen: on a 1080-pixel-wide display it is 1080 * 3
        // / 4 = 810 pixels, with height wrapping the content.
        DisplayMetrics display = CommonUtils.getDisplayMetrics(activity);
        dialog.getWindow().setLayout(display.widthPixels * 3 / 4,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new ShareDismissListener2(this));
        dialog.show();


    }

    /**
     * The feed id's decimal string is DES-encrypted with a fixed key and hex-encoded, then the
     * current user role's interest id and URL-encoded interest name and the app's own interest id
     * and URL-encoded name are appended. It reads the activity field, so show must have run.
     */
    private String buildShareUrl(long id) {
        return "http://www.share.example/app/page?pid=feed&feedId=" + CryptoUtils.toHexString(DesUtils
                .desEncrypt(String.valueOf(id).getBytes(), "SHARE_KEY_PLACEHOLDER"))
                + "&iid=" + AppApplication.getCurUserRole(activity.getBindIid()).getInterestId()
                + "&iname=" + CommonUtils.urlEncode(AppApplication.getCurUserRole(activity.getBindIid()).getInterestName())
                + "&cid=" + AppApplication.getAppContext().getString(R.string.company_interest_id)
                + "&cname=" + CommonUtils.urlEncode(AppApplication.getAppContext().getString(R
                .string.app_name));
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Handles one tap and then closes the popup in every case, including unknown ids; any share
     * task started here keeps its own reference to this instance.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvShareFriend:
                // Logs the in-app share with code 4, then opens the conversation picker with type
                // 2 and the whole feed serialized as JSON.
                AppLogSender.sendAppLog(activity, "4", feed.getFeedId() + "_finger_friend");
                Intent intent = new Intent(activity, ChooseConversationActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("feed_string", JsonUtils.toJson(feed));
                activity.startActivity(intent);
                break;
            case R.id.tvShareWechatCircle:
                // Static WeixinShareHelper fields are set to 5, the feed id and a channel tag
                // before the share starts; the Moments branch and the friend branch use different
                // tags.
                WeixinShareHelper.defaultTitle = "5";
                WeixinShareHelper.defaultDesc = feed.getFeedId() + "";
                WeixinShareHelper.defaultUrl = "weixinquan";

                String[] texts = FeedSummary.buildFeedSummary(feed);
                final String shareUrl = buildShareUrl(feed.getFeedId());

                // A non-empty first summary text is passed to WeixinCircleShareTask to load a
                // thumbnail off the main thread, with a progress indicator shown until the task
                // dismisses it; otherwise the app icon scaled to 50dp square is shared right away.
                if (!TextUtils.isEmpty(texts[0])) {
                    activity.showProgress();
                    CommonUtils.executeAsyncTask(new WeixinCircleShareTask(this, texts, shareUrl), new Object[0]);
                } else {
                    final Bitmap icon = BitmapFactory.decodeResource(
                            activity.getResources(), R.drawable.icon_square);
                    Bitmap thumb = Bitmap.createScaledBitmap(icon, ScreenUtils.dpToPx(50), ScreenUtils.dpToPx(50), true);
                    // The full-size icon is recycled once the scaled copy exists; only the copy is
                    // passed on.
                    icon.recycle();

                    // The final 1 matches what WeixinCircleShareTask passes; the friend branch and
                    // WeixinShareTask pass 0.
                    WeixinShareHelper.getInstance().shareWebpage(shareUrl, texts[1], "",
                            thumb, 1);
                }
                break;
            case R.id.tvShareWx:
                WeixinShareHelper.defaultTitle = "5";
                WeixinShareHelper.defaultDesc = feed.getFeedId() + "";
                WeixinShareHelper.defaultUrl = "weixinfriend";

                String[] texts0 = FeedSummary.buildFeedSummary(feed);
                final String shareUrl0 = buildShareUrl(feed.getFeedId());
                if (!TextUtils.isEmpty(texts0[0])) {
                    activity.showProgress();
                    CommonUtils.executeAsyncTask(new WeixinShareTask(this, texts0, shareUrl0), new Object[0]);

                } else {
                    final Bitmap icon2 = BitmapFactory.decodeResource(
                            activity.getResources(), R.drawable.icon_square);
                    Bitmap thumb = Bitmap.createScaledBitmap(icon2, ScreenUtils.dpToPx(50), ScreenUtils.dpToPx(50), true);
                    icon2.recycle();

                    WeixinShareHelper.getInstance().shareWebpage(shareUrl0, texts0[1], "", thumb, 0);
                }
                break;
            case R.id.tvShareWeibo:
                AppLogSender.sendAppLog(activity, "5", feed.getFeedId() + "_sinaweibo");
                final String[] texts1 = FeedSummary.buildFeedSummary(feed);

                // An empty second text is replaced in place by the Chinese for "no description
                // yet" before either path uses the array.
                if (TextUtils.isEmpty(texts1[1])) {
                    texts1[1] = "暂无描述";
                }
                final String shareUrl1 = buildShareUrl(feed.getFeedId());

                if (!TextUtils.isEmpty(texts1[0])) {
                    activity.showProgress();
                    CommonUtils.executeAsyncTask(new WeiboShareTask(this, texts1, shareUrl1), new Object[0]);
                } else {
                    final Bitmap icon1 = BitmapFactory.decodeResource(
                            activity.getResources(), R.drawable.icon_square);
                    Bitmap thumb = Bitmap.createScaledBitmap(icon1, ScreenUtils.dpToPx(50), ScreenUtils.dpToPx(50), true);
                    icon1.recycle();

                    weiboShare.share(activity, texts1[1], "", thumb, shareUrl1);
                }
                break;
            case R.id.tvShareQQ:
                final String[] texts2 = FeedSummary.buildFeedSummary(feed);
                // QQ and Qzone skip the thumbnail step and progress indicator; the link and both
                // summary texts go straight to QqShareHelper, second text before first.
                QqShareHelper.shareToQQ(activity, buildShareUrl(feed.getFeedId()), texts2[1], texts2[0], "", null);
                break;
            case R.id.tvShareQzone:
                final String[] texts3 = FeedSummary.buildFeedSummary(feed);
                QqShareHelper.shareToQzone(activity, buildShareUrl(feed.getFeedId()), texts3[1], texts3[0], "", null);
                break;
            case R.id.tvShareReport:
                // Opens the report screen with content type 2 and the feed id as a string.
                Intent intent0 = new Intent(activity, ReportActivity.class);
                intent0.putExtra("contentType", 2);
                intent0.putExtra("id", String.valueOf(feed.getFeedId()));
                activity.startActivity(intent0);
                break;
            case R.id.tvShareDelCircle:
                // The detail activity confirms deletion when it hosts the popup; otherwise the
                // fragment given to show does, so that fragment must be non-null there.
                if (activity instanceof FeedDetailActivity) {
                    ((FeedDetailActivity) activity).showDeleteConfirm(feed);
                } else {
                    fragment.showDeleteDialog(feed);
                }
                break;
            default:
                break;
        }
        dismissDialog();
    }
}
