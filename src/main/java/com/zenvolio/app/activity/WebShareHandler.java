/*
 * Bridge handler that shares web content to the target the page names. It reads title, desc, link,
 * imgUrl and target from the JSON, stores the response for later replies, and dispatches on
 * target. The branches are a feed post screen, timeline and chat shares that load the image in a
 * background task or fall back to a 50 dp bundled icon, the share manager, a conversation picker,
 * and two callback-based shares. An unknown target does nothing.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.zenvolio.app.bean.OperateShareMsg;
import com.zenvolio.app880.R;
import com.zenvolio.app.jsbridge.JsBridgeHandler;
import com.zenvolio.app.jsbridge.JsBridgeResponse;
import com.zenvolio.app.login.QqShareHelper;
import com.zenvolio.app.login.WeixinShareHelper;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.InterestMenuChecker;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.ScreenUtils;

import org.json.JSONException;
import org.json.JSONObject;

class WebShareHandler implements JsBridgeHandler {

    final WebActivity activity;

    WebShareHandler(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(String data, JsBridgeResponse response) {
        LogHelper.log("WebActivity", data);
        // Stored before parsing, so the conversation-change callback can later answer this same
        // request.
        activity.weiboCallback = response;
        try {
            JSONObject json = new JSONObject(data);
            String title = json.optString("title");
            String desc = json.optString("desc");
            String link = json.optString("link");
            String imgUrl = json.optString("imgUrl");
            String target = json.optString("target");

            // The whole payload is also mapped to a share message, used only by the conversation
            // picker branch.
            OperateShareMsg osm = JsonUtils.parser.fromJson(data, OperateShareMsg.class);
            if ("fingertimeline".equals(target)) {
                // When the menu check passes, the feature is refused with a toast instead of
                // opening the publish screen.
                if (InterestMenuChecker.isMenuValid(activity.getBindIid())) {
                    CommonUtils.showToast(activity, "当前版本不支持此功能");
                } else {
                    Intent intent = new Intent(activity, FeedPublishActivity.class);
                    intent.putExtra("from", "from_web_share");
                    // Title and link are joined with no separator and desc follows on a new line,
                    // so title "Hi", link "L" and desc "text" give "HiL\ntext".
                    intent.putExtra("text", title + link + "\n" + desc);
                    // The key is spelled iamgeUrl, so the publish screen must read that exact key.
                    intent.putExtra("iamgeUrl", imgUrl);
                    activity.startActivity(intent);
                }
            } else if ("wxtimeline".equals(target)) {
                // With an image URL the share waits for a background load behind a progress
                // display; without one the bundled icon is shared at once.
                if (!TextUtils.isEmpty(imgUrl)) {
                    activity.showProgress();
                    CommonUtils.executeAsyncTask(new WebShareBitmapTask(this, imgUrl, link, title, desc));
                } else {
                    Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_square);
                    Bitmap shareIcon = Bitmap.createScaledBitmap(bitmap, ScreenUtils.dpToPx(50),
                            ScreenUtils.dpToPx(50), true);
                    bitmap.recycle();
                    WeixinShareHelper.getInstance().shareWebpage(link, title, desc, shareIcon, 1);
                }
            } else if ("wechat".equals(target)) {
                if (!TextUtils.isEmpty(imgUrl)) {
                    activity.showProgress();
                    // The chat branch differs from the timeline one in its task class and in
                    // passing 0 rather than 1 as the last share argument.
                    CommonUtils.executeAsyncTask(new BitmapSaveTask(this, imgUrl, link, title, desc));
                } else {
                    Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_square);
                    Bitmap shareIcon = Bitmap.createScaledBitmap(bitmap, ScreenUtils.dpToPx(50),
                            ScreenUtils.dpToPx(50), true);
                    bitmap.recycle();
                    WeixinShareHelper.getInstance().shareWebpage(link, title, desc, shareIcon, 0);
                }
            } else if ("weibo".equals(target)) {
                if (!TextUtils.isEmpty(imgUrl)) {
                    activity.showProgress();
                    // This task takes title, desc and link in a different order from the other two
                    // tasks.
                    CommonUtils.executeAsyncTask(new GroupBitmapSaveTask(this, imgUrl, title, desc, link));
                } else {
                    Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_square);
                    Bitmap shareIcon = Bitmap.createScaledBitmap(bitmap, ScreenUtils.dpToPx(50),
                            ScreenUtils.dpToPx(50), true);
                    bitmap.recycle();
                    // Without an image, this target goes through the activity's share manager with
                    // the bundled icon.
                    activity.shareManager.share(activity, title, desc, shareIcon, link);
                }
            } else if ("finger".equals(target)) {
                Intent intent = new Intent(activity, ChooseConversationActivity.class);
                // The picker gets type 5 and the share message as JSON.
                intent.putExtra("type", 5);
                intent.putExtra("obj", JsonUtils.toJson(osm));
                activity.startActivity(intent);
            } else if ("mqq".equals(target)) {
                // The two remaining targets pass the image URL straight to the helper and hand the
                // response to their callbacks so the result can be reported back.
                QqShareHelper.shareToQQ(activity, link, title, imgUrl, desc, new TencentAuthCallback(this, response));
            } else if ("qzone".equals(target)) {
                QqShareHelper.shareToQzone(activity, link, title, imgUrl, desc, new TencentShareCallback(this, response));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
