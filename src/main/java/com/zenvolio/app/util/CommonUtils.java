/*
 * Static helpers shared across the app, with no instances and no mutable state of their own. They
 * fall into a few groups: null-to-default wrappers; builders for the registration JSON and the
 * user-agent string; rewriters that add or strip a processing suffix after the last '@' of image
 * URLs on the matched hosts, plus a parser that reads that suffix back as a width and height; and
 * launchers that pack extras into Intents for the picker, player, viewer and profile activities.
 * The rest read manifest metadata, show toasts and the soft keyboard, and query process state.
 * Many methods reach the application through AppApplication.getAppContext() rather than a passed
 * Context.
 */
package com.zenvolio.app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.zenvolio.app.activity.ChatActivity;
import com.zenvolio.app.activity.HttpVideoPlayActivity;
import com.zenvolio.app.activity.MentionActivity;
import com.zenvolio.app.activity.PersonalPageActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.barcode.BarcodeCaptureActivity;
import com.zenvolio.app.network.restful.Connectivity;
import com.zenvolio.app.network.websocket.api.MetallicaApi;
import com.zenvolio.app.storage.StoragePaths;
import com.zenvolio.app.video.VideoPlayerActivity;
import com.zenvolio.app.view.imagepicker.ImagePagerActivity;
import com.zenvolio.app.view.imagepicker.ImagePickerActivity;
import com.zenvolio.app.view.videopicker.VideoPickerActivity;
import com.zenvolio.app880.R;

import org.hashids.Hashids;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

    /**
     * Shared formatter that always prints two fraction digits using DecimalFormat's default
     * HALF_EVEN rounding, so 3.456 becomes "3.46" and 2 becomes "2.00".
     */
    private static DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");
    /**
     * One-fraction-digit counterpart of the formatter above, so 1.25 becomes "1.2" under HALF_EVEN
     * and 7 becomes "7.0".
     */
    private static DecimalFormat oneDecimalFormat = new DecimalFormat("0.0");

    /**
     * Runs the task on the shared thread-pool executor from API 11 on, so several tasks can run at
     * once. Older platforms fall back to plain execute(). The started task is returned so the
     * caller can keep or cancel it.
     */
    public static <Params, Progress, Result> AsyncTask executeAsyncTask(
            AsyncTask<Params, Progress, Result> task, Params... params) {
        if (Build.VERSION.SDK_INT >= 11) {
            return task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        }
        return task.execute(params);
    }

    /**
     * Unboxes safely: a null Boolean counts as false, and any non-null value is returned as is.
     */
    public static Boolean nullToFalse(Boolean b) {
        return b == null ? false : b;
    }

    /**
     * Returns a new DefaultNumber in place of null, so callers can call intValue() and similar
     * without a null check. Non-null input is returned unchanged.
     */
    public static Number nullToDefault(Number n) {
        return n == null ? new DefaultNumber() : n;
    }

    /**
     * The same for the boxed types the beans use, keeping the type so the value compares and
     * computes as a number: null gives 0.
     */
    public static Integer nullToDefault(Integer n) {
        return n == null ? Integer.valueOf(0) : n;
    }

    public static Long nullToDefault(Long n) {
        return n == null ? Long.valueOf(0L) : n;
    }

    public static Double nullToDefault(Double n) {
        return n == null ? Double.valueOf(0d) : n;
    }

    public static Float nullToDefault(Float n) {
        return n == null ? Float.valueOf(0f) : n;
    }

    /**
     * Registration JSON without the account-type key. This is the same as passing 0 to the
     * overload below.
     */
    public static String buildRegisterParams() {
        return buildRegisterParams(0);
    }

    /**
     * Turns a distance into a kilometre string by truncating, not rounding, to one decimal. For
     * example, 1234 gives String.valueOf(1.234) = "1.234", which is cut to indexOf(".")+2 = 3
     * characters, giving "1.2". Likewise 1999 gives "1.9". Anything under 100 returns the fixed
     * floor "0.1".
     */
    public static String formatDistance(double distance) {

        if (distance < 100) {
            return "0.1";
        }

        String d = String.valueOf(distance / 1000);
        try {
            // Keeps everything up to and including the first digit after the point. A failing
            // substring is only logged, and the untruncated string is returned.
            d = d.substring(0, d.indexOf(".") + 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * Builds the registration payload as a JSON object. It holds the network type, the OS release
     * prefixed with "Android", and the device model. An account-type string is added only when
     * accountType is non-zero.
     */
    public static String buildRegisterParams(int accountType) {
        Map<String, Object> map = new HashMap<>();
        String networkType = "";
        // Connection types not listed here leave regNetType as the empty string, so the key is
        // always present.
        switch (Connectivity.getConnectType()) {
            case Connectivity.TYPE_WIFI:
                networkType = "WIFI";
                break;
            case Connectivity.TYPE_2G:
                networkType = "2G";
                break;
            case Connectivity.TYPE_3G:
                networkType = "3G";
                break;
            case Connectivity.TYPE_4G:
                networkType = "4G";
                break;
        }
        map.put("regNetType", networkType);
        map.put("regOsVersion", "Android" + Build.VERSION.RELEASE);
        map.put("regDeviceName", Build.MODEL);
        // 0 means no account type, so the key is left out entirely. Values other than 1, 2 or 3
        // still add the key, with an empty string.
        if(accountType!=0) {
            String accountTypeStr = "";
            switch (accountType) {
                case 1:
                    accountTypeStr = "mobile";
                    break;
                case 2:
                    accountTypeStr = "weibo";
                    break;
                case 3:
                    accountTypeStr = "qq";
            }
            map.put("regAccountType", accountTypeStr);
        }
        return JsonUtils.toJson(map);
    }

    /**
     * Encodes the id together with the current millisecond through Hashids with a fixed salt, so
     * the same id yields different keys at different times. If Hashids returns an empty string, it
     * falls back to an MD5 of the id's decimal digits concatenated with the millisecond value.
     */
    public static String generateUniqueKey(long id) {
        Hashids hashids = new Hashids("finder-android");
        String uuid = hashids.encode(id, System.currentTimeMillis());
        if (TextUtils.isEmpty(uuid)) {
            LogHelper.log("CommonUtils", "generateUniqueKey Hashids=" + uuid);
            uuid = Md5Utils.md5((String.valueOf(id) + String.valueOf(System.currentTimeMillis())).getBytes());
            LogHelper.log("CommonUtils", "generateUniqueKey use MD5 instead=" + uuid);
        } else {
            LogHelper.log("CommonUtils", "generateUniqueKey Hashids=" + uuid);
        }
        return uuid;
    }

    /**
     * Reads the label of this app's own package from the PackageManager. A NameNotFoundException
     * is only printed, and the label lookup still runs afterwards.
     */
    public static String getAppName(Context context) {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return (String) packageManager.getApplicationLabel(applicationInfo);
    }

    /**
     * Percent-encodes the string as UTF-8 for use in a query. If the charset is rejected, the
     * input is returned unencoded.
     */
    public static String urlEncode(String s) {
        try {
            s = URLEncoder.encode(s, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Converts the requested size from dp to pixels with ScreenUtils, then applies the same
     * rewrite as transformImageUrl. A null URL passes through as null.
     */
    public static String transformImageUrlBySize(String url, float width, float height){
        if (url == null) {
            url = null;
        } else {
            url = transformImageUrl(url, ScreenUtils.dpToPx(width), ScreenUtils.dpToPx(height));
        }
        return url;
    }

    /**
     * Only URLs that isFingerImageUrl accepts are rewritten; any other URL is logged and returned
     * unchanged. Null is returned as null before the host check, because that check would fail on
     * null.
     */
    public static String transformImageUrl(String url, int width, int height){
        if (url == null) {
            url = null;
        } else {
            if (!isFingerImageUrl(url)) {
                LogHelper.log("transformImageUrl", "not finger url " + url);
            } else {
                LogHelper.log("transformImageUrl before", url);
                // Drops any earlier processing suffix after the last '@', so repeated calls
                // replace the size rather than stack several suffixes.
                if (url.contains("@")) {
                    url = url.substring(0, url.lastIndexOf("@"));
                }
                url = url.replaceFirst("\\.oss-cn", ".img-cn") +
                        "@" + width + "w_" + height + "h_1e_1c_90Q.jpg";
                LogHelper.log("transformImageUrl after", url);
            }
        }
        return url;
    }

    /**
     * Joins the elements with commas and no spaces. Null elements become the text "null". A null
     * or empty array returns null rather than an empty string.
     */
    public static String joinWithComma(String[] array){
        String result = null;
        if (array != null) {
            for (String tag : array) {
                if (result == null) {
                    result = "" + tag;
                } else {
                    result += "," + tag;
                }
            }
        }
        return result;
    }

    public static void startBarcodeScanner(Activity activity)
    {
        //启动扫描条码的Activity
        Intent startScan = new Intent(activity, BarcodeCaptureActivity.class);
        // The scanner's supported formats are passed as one comma-separated string in the
        // SCAN_FORMATS extra. When the format collection is null, the extra is left out.
        Collection<String> SUPPORTED_FORMATS = BarcodeCaptureActivity.SUPPORTED_FORMATS;
        if (SUPPORTED_FORMATS != null) {
            StringBuilder intentFormat = new StringBuilder();
            for (String format : SUPPORTED_FORMATS) {
                if (intentFormat.length() > 0) {
                    intentFormat.append(',');
                }
                intentFormat.append(format);
            }
            startScan.putExtra("SCAN_FORMATS", intentFormat.toString());
        }
        activity.startActivity(startScan);
    }

    /**
     * Single-image pick with no crop and no count limit. The result comes back to the activity's
     * onActivityResult under requestPickCode.
     */
    public static void startImagePicker(Activity activity, int requestPickCode){
        pickImage(activity, null, false, false, 0, 0, 0, requestPickCode);
    }

    /**
     * Multi-select pick. maxCount is only sent as an extra when it is above 0.
     */
    public static void startMultiImagePicker(Activity activity, int maxCount, int requestPickCode){
        pickImage(activity, null, true, false, maxCount, 0, 0, requestPickCode);
    }

    /**
     * Single-image pick followed by a crop at the given aspect ratio.
     */
    public static void startCropImagePicker(Activity activity, int aspectRatioX, int
            aspectRatioY, int requestPickCode) {
        pickImage(activity, null, false, true, 0, aspectRatioX, aspectRatioY, requestPickCode);
    }

    /**
     * Shared launcher for the image picker. The activity is used when non-null; otherwise the
     * fragment supplies the Context and receives the result. One of the two must therefore be
     * non-null. The size and ratio extras are added only for positive values, so a 0 means "not
     * set" and the picker applies its own handling.
     */
    private static void pickImage(Activity activity, Fragment fragment, boolean isMultiple, boolean isCrop, int maxCount, int aspectRatioX,
                                  int aspectRatioY, int requestPickCode) {
        Intent intent = new Intent((activity == null ? fragment.getActivity() : activity), ImagePickerActivity.class);
        intent.putExtra("extra_is_multiple", isMultiple);
        intent.putExtra("extra_is_crop", isCrop);
        if (maxCount > 0) {
            intent.putExtra("extra_multiple_select_max_count", maxCount);
        }
        // Both ratio parts must be positive for either to be sent. A ratio such as 16 by 0 sends
        // neither.
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            intent.putExtra("extra_aspect_ratio_x", aspectRatioX);
            intent.putExtra("extra_aspect_ratio_y", aspectRatioY);
        }
        if (activity != null) {
            activity.startActivityForResult(intent, requestPickCode);
        } else {
            fragment.startActivityForResult(intent, requestPickCode);
        }
    }

    /**
     * Passes the file's path, not a URI, to the player.
     */
    public static void playLocalVideo(Activity activity, File file){
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra("extra_local_path", file.getPath());
        activity.startActivity(intent);
    }

    /**
     * Same as the overload above, but also sends extra_no_click, under which the player receives
     * hideRightContent.
     */
    public static void playLocalVideo(Activity activity, File file, boolean hideRightContent){
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra("extra_local_path", file.getPath());
        intent.putExtra("extra_no_click", hideRightContent);
        activity.startActivity(intent);
    }

    /**
     * Anything not starting with "http" is played as a local file path, and thumbUrl, length and
     * the favorites flag are then ignored. Remote URLs ending in "m3u8" go to
     * HttpVideoPlayActivity, which gets no favorites flag. All other remote URLs go to
     * VideoPlayerActivity.
     */
    public static void playVideo(Activity activity, String urlOrPath, String thumbUrl, long length, final boolean canAddToFavorites) {
        if (!urlOrPath.startsWith("http")) {
            playLocalVideo(activity, new File(urlOrPath));
        } else {
            // The favorites option needs a thumbnail, so this is enforced before any activity
            // starts. The rule applies only to remote URLs.
            if (canAddToFavorites && thumbUrl == null) {
                throw new IllegalArgumentException("when canAddToFavorites is true, thumbUrl must not be null.");
            }
            if (urlOrPath.endsWith("m3u8")) {
                Intent intent = new Intent(activity, HttpVideoPlayActivity.class);
                intent.putExtra("path", urlOrPath);
                intent.putExtra("thumbUrl", thumbUrl);
                intent.putExtra("video_length", length);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, VideoPlayerActivity.class);
                intent.putExtra("extra_url", urlOrPath);
                intent.putExtra("video_length", length);
                intent.putExtra("extra_thumb_url", thumbUrl);
                intent.putExtra("extra_can_add_to_favorites", canAddToFavorites);
                // Marks playback started from a role chat so the player receives
                // extra_is_from_other_chat_world.
                if (activity instanceof ChatActivity && ((ChatActivity) activity).isRoleChat()) {
                    intent.putExtra("extra_is_from_other_chat_world", true);
                }
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Opens the pager on a one-element pair of arrays at index 0. showDownload lands in the
     * five-argument overload's canAddToFavorites parameter, so it controls the
     * extra_can_add_to_favorites extra.
     */
    public static void viewSingleImage(Activity activity, String smallUrl, String originalUrl, boolean showDownload) {
        viewMultiImage(activity, new String[] {smallUrl}, new String[]{originalUrl}, 0, showDownload);
    }

    /**
     * Remote-or-local dispatch like the overload above, without the m3u8 branch or length. Every
     * remote URL goes to VideoPlayerActivity, and noClick is forwarded as extra_no_click.
     */
    public static void playVideo(Activity activity,String urlOrPath,String thumbUrl,boolean canAddToFavorites,boolean noClick) {
        if (!urlOrPath.startsWith("http")) {
            playLocalVideo(activity, new File(urlOrPath));
        } else {
            if (canAddToFavorites && thumbUrl == null) {
                throw new IllegalArgumentException("when canAddToFavorites is true, thumbUrl must not be null.");
            }
            Intent intent = new Intent(activity, VideoPlayerActivity.class);
            intent.putExtra("extra_url", urlOrPath);
            intent.putExtra("extra_thumb_url", thumbUrl);
            intent.putExtra("extra_can_add_to_favorites", canAddToFavorites);
            intent.putExtra("extra_no_click", noClick);
            if (activity instanceof ChatActivity && ((ChatActivity) activity).isRoleChat()) {
                intent.putExtra("extra_is_from_other_chat_world", true);
            }
            activity.startActivity(intent);
        }
    }

    /**
     * Converts both lists to arrays for the array overload. Both lists must be non-null here,
     * because toArray is called on each before that overload's own check.
     */
    public static void viewMultiImage(Activity activity, List<String> smallUrls, List<String> originalUrls, int index, boolean showDownload) {
        CommonUtils.viewMultiImage(activity, smallUrls.toArray(new String[smallUrls.size()]), originalUrls.toArray(new String[originalUrls.size()]), index, showDownload);
    }

    /**
     * Opens the video picker with a max pick size of 0.
     */
    public static void recordVideo(Activity activity, boolean showTip, int requestPickCode) {
        recordVideo(activity, showTip, 0, requestPickCode);
    }

    /**
     * Opens the video picker for a result under requestCaptureCode. showTip is sent under the
     * extra_capture_long_duration key, and maxPickSize is always sent, even when 0.
     */
    public static void recordVideo(Activity activity, boolean showTip, int maxPickSize, int requestCaptureCode) {
        Intent intent = new Intent(activity, VideoPickerActivity.class);
        intent.putExtra("extra_capture_long_duration", showTip);
        intent.putExtra("extra_max_pick_size", maxPickSize);
        activity.startActivityForResult(intent, requestCaptureCode);
    }

    /**
     * Image pager without a favorites flag. It sets extra_no_event to true instead.
     */
    public static void viewMultiImage(Activity activity, String[] smallUrls, String[] originalUrls, int index) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putExtra("extra_small_images_path", smallUrls);
        // The small URLs are already in the Intent when this check throws. In that case no
        // activity is started, and the caller gets IllegalArgumentException.
        if(originalUrls == null) {
            throw new IllegalArgumentException("largePaths must not be null.");
        }

        if(smallUrls != null) {
            for (int i = 0; i < smallUrls.length; i++) {
                if (smallUrls[i] != null) {
                    if (!smallUrls[i].startsWith("http://")) {
                        LogHelper.log("viewMultiImage", "smallUrls not network url: (position " + i + ") " + smallUrls[i]);
                    }
                } else {
                    LogHelper.log("viewMultiImage", "smallUrls is null: (position " + i + ") ");
                }
            }
        }
        intent.putExtra("extra_images_path", originalUrls);
        intent.putExtra("extra_page_index", index);
        intent.putExtra("extra_no_event", true);
        if (activity instanceof ChatActivity && ((ChatActivity) activity).isRoleChat()) {
            intent.putExtra("extra_is_from_other_chat_world", true);
        }
        activity.startActivity(intent);
    }

    /**
     * Same validation and logging as the four-argument overload. Instead of extra_no_event, it
     * forwards canAddToFavorites.
     */
    public static void viewMultiImage(Activity activity, String[] smallUrls, String[] originalUrls, int index, boolean canAddToFavorites) {
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putExtra("extra_small_images_path", smallUrls);
        if(originalUrls == null) {
            throw new IllegalArgumentException("largePaths must not be null.");
        }

        if(smallUrls != null) {
            for (int i = 0; i < smallUrls.length; i++) {
                if (smallUrls[i] != null) {
                    if (!smallUrls[i].startsWith("http://")) {
                        LogHelper.log("viewMultiImage", "smallUrls not network url: (position " + i + ") " + smallUrls[i]);
                    }
                } else {
                    LogHelper.log("viewMultiImage", "smallUrls is null: (position " + i + ") ");
                }
            }
        }
        intent.putExtra("extra_images_path", originalUrls);
        intent.putExtra("extra_page_index", index);
        intent.putExtra("extra_can_add_to_favorites", canAddToFavorites);
        if (activity instanceof ChatActivity && ((ChatActivity) activity).isRoleChat()) {
            intent.putExtra("extra_is_from_other_chat_world", true);
        }
        activity.startActivity(intent);
    }

    /**
     * Opens the profile screen for the given role id. The Context must be able to start activities
     * directly; an application context would need FLAG_ACTIVITY_NEW_TASK, which this method does
     * not add.
     */
    public static void openPersonalPage(Context context, long roleId) {
        Intent intent = new Intent(context, PersonalPageActivity.class);
        intent.putExtra("extra_role_id", roleId);
        context.startActivity(intent);
    }

    public static void scanMediaFile(Context context, String path) {
        Uri data = Uri.parse("file://" + path);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data));
    }

    /**
     * Shows a toast with the caller's duration, and does not catch failures the way the
     * two-argument showToast does.
     */
    public static void showToast(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }

    /**
     * Fragment version of the crop picker, so the crop result is delivered to the fragment's
     * onActivityResult.
     */
    public static void startCropImagePicker(Fragment fragment, int aspectRatioX, int
            aspectRatioY, int requestPickCode) {
        pickImage(null, fragment, false, true, 0, aspectRatioX, aspectRatioY, requestPickCode);
    }

    /**
     * Puts plain text on the clipboard through the application context, then confirms with the
     * given toast message.
     */
    public static void copyToClipboard(String content, String toast){
        final ClipboardManager clipboardManager = (ClipboardManager) AppApplication.getAppContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(content);
        CommonUtils.showToast(AppApplication.getAppContext(), toast);
    }

    /**
     * Posts a notification with id -1 whose title depends on ret, then cancels that same id right
     * away. Because both calls use -1, each call replaces and removes the previous one.
     */
    public static void showNotification(boolean ret) {
        final NotificationManager mn = (NotificationManager) AppApplication.getAppContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        final String notifymsg = ret ? "发送成功" : "发送失败";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(AppApplication.getAppContext());
        builder.setSmallIcon(R.drawable.icon_notify).setContentTitle(notifymsg);
        Notification notify = builder.build();
        notify.defaults = 16;
        notify.flags = Notification.FLAG_AUTO_CANCEL;
        mn.notify(-1, notify);
        mn.cancel(-1);
    }

    /**
     * True only when the gap is strictly more than 3*60*1000 = 180000 ms. For example, a gap of
     * exactly 180000 returns false and 180001 returns true. A negative gap, when the arguments are
     * swapped, is always false.
     */
    public static boolean isTimeGapOverThreeMinutes(long larger, long smaller) {
        return (larger - smaller) > 3 * 60 * 1000;
    }

    /**
     * Builds a slash-separated agent string: "android/", versionName, versionCode, the
     * company_identifier string resource, the interest id from metadata (0 when missing), and the
     * channel from metadata.
     */
    public static String getUserAgent() {
        PackageInfo info = PackageInfoUtil.getPackageInfo(AppApplication.getAppContext());
        StringBuilder agent = new StringBuilder();
        // platform
        agent.append("android/");
        // version
        agent.append(info.versionName);
        agent.append("/");
        agent.append(info.versionCode);
        agent.append("/");
        agent.append(AppApplication.getAppContext().getString(R.string.company_identifier));
        agent.append("/");
        agent.append(getCompanyInterestId(AppApplication.getAppContext()));
        agent.append("/");
        agent.append(getUmengChannel(AppApplication.getAppContext()));
        return agent.toString();
    }

    /**
     * Returns the class name of the top activity of the most recent task, as reported by
     * getRunningTasks(1).
     */
    public static String getTopActivityName(Context context) {
        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo runningTaskInfo = manager
                .getRunningTasks(1).get(0);
        return runningTaskInfo.topActivity.getClassName();
    }

    /**
     * Same host check, suffix stripping and host swap as transformImageUrl. The appended spec
     * lacks the "_1e_1c" part, so it ends "@{w}w_{h}h_90Q.jpg". getImageWidthHeight can still read
     * the w and h values back.
     */
    public static String transformImageUrlCenterInside(String url, int width, int height) {
        if (url == null) {
            url = null;
        } else {
            if (!isFingerImageUrl(url)) {
                LogHelper.log("transformImageUrlWithCenterInside", "not finger url " + url);
            } else {
                LogHelper.log("transformImageUrlWithCenterInside before", url);
                if (url.contains("@")) {
                    url = url.substring(0, url.lastIndexOf("@"));
                }
                url = url.replaceFirst("\\.oss-cn", ".img-cn") +
                        "@" + width + "w_" + height + "h_90Q.jpg";
                LogHelper.log("transformImageUrlWithCenterInside after", url);
            }
        }
        return url;
    }

    /**
     * Hides the keyboard only if the focused view currently holds the input method. Without a
     * focused view nothing happens, and any exception is printed rather than thrown.
     */
    public static void hideSoftInput(Activity activity) {
        InputMethodManager imm;
        try {
            imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                View focusView = activity.getCurrentFocus();
                if (focusView != null && imm.isActive(focusView)) {
                    imm.hideSoftInputFromWindow(focusView.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Short toast. Failures, such as a context unable to show toasts, are logged with the context
     * and text instead of crashing the caller.
     */
    public static void showToast(Context context, String msg) {
        try {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            LogHelper.log("CommonUtils", "showToast error, context=" + context + ", text=" + msg + ", exception=" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Deletes the path only if isCompressedImageFile accepts it, so arbitrary files are never
     * removed here. The result of File.delete() is not checked, so the success log follows any
     * attempt on an existing file.
     */
    public static void deleteCompressedImageFile(String path) {
        if(!isCompressedImageFile(path)) {
            LogHelper.log("CommonUtils", "deleteFileIfIsCompressedImageFile failure, cause file is not a compressed image file");
            return;
        }

        File file = new File(path);
        if(file.exists()) {
            file.delete();
            LogHelper.log("CommonUtils", "deleteFileIfIsCompressedImageFile success path=" + path);
        } else {
            LogHelper.log("CommonUtils", "deleteFileIfIsCompressedImageFile failure, cause file not exists, path=" + path);
        }
    }

    /**
     * 判断兴趣圈是否不显示
     * @param roleId
     * @return true 不显示 false 显示
     */
    public static boolean isInterestHidden(long roleId) {
        // 获取当前roleId, 选中的角色
        boolean hidden = (getCompanyInterestId(AppApplication.getAppContext()) != 1000L ||
                AppApplication.getRoles().size() <= 1)
                && nullToDefault(AppApplication.getCurrentUserRole(roleId).getInterest()
                .getShowType()).intValue() == 0;
        // hidden is true when the interest's showType is 0 (null counts as 0) and either the
        // metadata interest id is not 1000 or at most one role exists. For example, with id 1000
        // and three roles the result is false whatever the showType. With id 1000 and one role, a
        // showType of 0 gives true.
        return hidden;
    }

    /**
     * When the app is in the background, the flag is stored so the notice can be handled later. In
     * the foreground, the flag is cleared and MentionActivity starts at once. NEW_TASK is needed
     * there because the start comes from the application context.
     */
    public static void handleLoginOnOtherDevice() {
        if(isAppInBackground(AppApplication.getAppContext())) {
            PreferenceUtil.putBoolean("is_login_on_other_device", true);
        } else {
            PreferenceUtil.putBoolean("is_login_on_other_device", false);
            AppApplication.getAppContext().startActivity(new Intent(AppApplication
                    .getAppContext(), MentionActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Writes the time only while the stored value is still 0, so the first recorded login is kept
     * and later calls do nothing. Passing 0 leaves the slot writable.
     */
    public static void saveFirstLoginTime(long firstLoginTime) {
        if(PreferenceUtil.getLong("first_login_register", 0L) == 0) {
            PreferenceUtil.putLong("first_login_register", firstLoginTime);
        }
    }

    /**
     * Needs a focused view. It requests the input method and then toggles it for that window, so
     * the result depends on the keyboard's current state. Exceptions are printed, not thrown.
     */
    public static void showSoftInput(Activity activity) {
        InputMethodManager imm;
        try {
            imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                View focusView = activity.getCurrentFocus();
                if (focusView != null) {
                    imm.showSoftInputFromInputMethod(focusView.getWindowToken(), 0);
                    imm.toggleSoftInputFromWindow(focusView.getWindowToken(),
                            0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Places the toast at the top, shifted down by 150 dp converted to pixels.
     */
    public static void showToastAtTop(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, ScreenUtils.dpToPx(150f));
        toast.show();
    }

    /**
     * True only when the manifest metadata holds a non-empty Company_Identifier. Any failure,
     * including a missing metadata bundle, is caught and yields false.
     */
    public static boolean hasCompanyIdentifier(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (info != null) {
                String companyIdentifier = info.metaData.getString("Company_Identifier");
                if (!TextUtils.isEmpty(companyIdentifier)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A compressed temp image is a path containing StoragePaths.tempImagePath and ending in
     * "_temp". Null and any other path return false.
     */
    public static boolean isCompressedImageFile(String path) {
        boolean isCompressedImageFile = false;
        if(path ==null) {
            LogHelper.log("CommonUtils", "isCompressedImageFile path=null");
        } else if(path.contains(StoragePaths.tempImagePath) && path.endsWith("_temp")) {
            isCompressedImageFile = true;
            LogHelper.log("CommonUtils", "isCompressedImageFile path=" + path + ", isCompressedImageFile=" + isCompressedImageFile);
        } else {
            LogHelper.log("CommonUtils", "isCompressedImageFile path=" + path + ", isCompressedImageFile=" + isCompressedImageFile);
        }

        return isCompressedImageFile;
    }

    /**
     * Fills fresh metrics from the activity's default display.
     */
    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * Returns the UMENG_CHANNEL metadata value. An exception leaves the default empty string. A
     * missing key with metadata present gives null, because Bundle.getString returns null for
     * absent keys.
     */
    public static String getUmengChannel(Context context) {
        String channel = "";
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            channel = info.metaData.getString("UMENG_CHANNEL");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channel;
    }

    /**
     * Closes every client held by MetallicaApi first, then opens the login page for the role of
     * the current interest id. This order means no socket is still open when the login screen
     * appears.
     */
    public static void closeAllConnections() {
        MetallicaApi.Instance().closeAllClient();
        AppApplication.launchLoginPage(AppApplication.getAppContext(),
                AppApplication.getCurrentUserRole(AppApplication.getCurrentInterestId()), false);
    }

    /**
     * Centred short toast.
     */
    public static void showToastCenter(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Matches either of the two image hosts anywhere in the string through full-string regexes
     * with leading and trailing wildcards. Callers must pass a non-null URL.
     */
    public static boolean isFingerImageUrl(String url) {
        return url.matches(".*\\.oss-cn-shenzhen\\.aliyuncs\\.com.*") ||
                url.matches(".*\\.img-cn-shenzhen\\.aliyuncs\\.com.*");
    }

    /**
     * Parses the Company_InterestId metadata as a long. A missing or empty value returns 0, and a
     * non-numeric value throws NumberFormatException inside the try, which also ends in 0.
     */
    public static long getCompanyInterestId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (info != null) {
                String companyInterestId = info.metaData.getString("Company_InterestId");
                if (!TextUtils.isEmpty(companyInterestId)) {
                    return Long.parseLong(companyInterestId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Starts ACTION_CALL on a tel: URI, which dials directly rather than opening the dialer. The
     * platform requires the CALL_PHONE permission for this.
     */
    public static void callPhone(Context context, String phoneNumber){
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        context.startActivity(intent);
    }

    /**
     * True only when external storage reports the mounted state. The read-only state does not
     * count.
     */
    public static boolean isExternalStorageMounted(){
        return Environment.MEDIA_MOUNTED.equalsIgnoreCase(Environment.getExternalStorageState());
    }

    /**
     * Returns {width, height}, or null when the input is empty, an http URL on an unmatched host,
     * a URL whose size cannot be parsed, or a missing local file. Remote sizes come from the URL
     * text alone, and local sizes from decoding only the image bounds.
     */
    public static int[] getImageWidthHeight(String imagePathOrUrl) {
        int[] widthHeight = null;
        if (TextUtils.isEmpty(imagePathOrUrl)) {
            LogHelper.log("CommonUtils", "getWidthHeightFromPath path is empty, return null");
        } else {
            widthHeight = new int[2];
            if(imagePathOrUrl.startsWith("http")) {
                if(!CommonUtils.isFingerImageUrl(imagePathOrUrl)) {
                    LogHelper.log("CommonUtils", "getWidthHeightFromPath is not finger ufl, return null");
                    widthHeight = null;
                } else {
                    // With an '@', the size is taken from the spec after the last '@'. For
                    // example, "@200w_300h_1e_1c_90Q.jpg" gives 200 and 300.
                    if (imagePathOrUrl.contains("@")) {
                        String specs = imagePathOrUrl.substring(imagePathOrUrl.lastIndexOf("@") + 1);
                        //get the width param
                        Pattern pattern = Pattern.compile("[0-9]+w");
                        Matcher matcher = pattern.matcher(specs);
                        String widthStr = null;
                        // The loop keeps the last match, so if "w" occurs with digits more than
                        // once, the later value wins.
                        while (matcher.find()) {
                            widthStr = matcher.group();
                        }
                        //width not found, return null
                        if (widthStr == null) {
                            LogHelper.log("CommonUtils", "getWidthHeightFromPath width not found, return null");
                            widthHeight = null;
                            return widthHeight;
                        }
                        widthHeight[0] = Integer.valueOf(widthStr.replace("w", ""));

                        //get the height param
                        pattern = Pattern.compile("[0-9]+h");
                        matcher = pattern.matcher(specs);
                        String heightStr = null;
                        while (matcher.find()) {
                            heightStr = matcher.group();
                        }
                        //height not found, return null
                        if (heightStr == null) {
                            LogHelper.log("CommonUtils", "getWidthHeightFromPath height not found, return null");
                            widthHeight = null;
                            return widthHeight;
                        }

                        widthHeight[1] = Integer.valueOf(heightStr.replace("h", ""));
                    } else {
                        //without @, the url ends like .400x400 or .100x200
                        //get the width/height
                        Pattern pattern = Pattern.compile("\\.[0-9]+x[0-9]+$");
                        Matcher matcher = pattern.matcher(imagePathOrUrl);
                        //width/height not found, return null
                        if (!matcher.find()) {
                            LogHelper.log("CommonUtils", "getWidthHeightFromPath width/height not found, return null");
                            widthHeight = null;
                            return widthHeight;
                        }
                        String wxh = matcher.group(0);
                        String widthAndHeight[] = wxh.split("x");
                        widthHeight[0] = Integer.valueOf(widthAndHeight[0].substring(1));
                        widthHeight[1] = Integer.valueOf(widthAndHeight[1]);
                    }
                    LogHelper.log("CommonUtils", "getWidthHeightFromPath, from finger service, width=" + widthHeight[0] + ", height=" + widthHeight[1]);
                }
            } else {
                File file = new File(imagePathOrUrl);
                if(file.exists()){
                    // 如果文件没有被压缩过也能获取到宽高
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Decoding with inJustDecodeBounds fills only outWidth and outHeight without
                    // loading pixels, so large files are cheap to measure.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(imagePathOrUrl, options);
                    int width = options.outWidth;
                    int height = options.outHeight;
                    int orientation = ExifUtils.getOrientation(Uri.fromFile(file));
                    // An EXIF rotation of 90 or 270 swaps the sides, so the returned size matches
                    // the upright image. For example, a 4000x3000 file with orientation 90 reports
                    // {3000, 4000}.
                    if(orientation == 90 || orientation == 270){
                        widthHeight[0] = height;
                        widthHeight[1] = width;
                    } else {
                        widthHeight[0] = width;
                        widthHeight[1] = height;
                        LogHelper.log("CommonUtils", "getWidthHeightFromPath, from local file, width=" + widthHeight[0] + ", height=" + widthHeight[1]);
                    }
                } else {
                    widthHeight = null;
                }
            }
        }
        return widthHeight;
    }

    /**
     * Returns Company_InterestName from the metadata, which is null if the key is absent, or "" if
     * any exception is thrown.
     */
    public static String getCompanyInterestName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (info != null) {
                return info.metaData.getString("Company_InterestName");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Removes only the suffix after the last '@' and keeps the host as given, so an already
     * rewritten ".img-cn" host stays in place. Non-matching URLs come back unchanged, and null as
     * null.
     */
    public static String transformImageUrlToOriginal(String url) {
        if (url == null) {
            url = null;
        } else {
            if (!isFingerImageUrl(url)) {
                LogHelper.log("transformImageUrlToOriginal", "not finger url " + url);
            } else {
                LogHelper.log("transformImageUrlToOriginal before", url);
                if (url.contains("@")) {
                    url = url.substring(0, url.lastIndexOf("@"));
                }
                LogHelper.log("transformImageUrlToOriginal after", url);
            }
        }
        return url;
    }

    /**
     * Reads Weibo_Appkey from the metadata. It returns null when the key is absent or lookup
     * fails.
     */
    public static String getWeiboAppKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (info != null) {
                return info.metaData.getString("Weibo_Appkey");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True only for exactly one ASCII letter, because matches() must cover the whole string. For
     * example, "a" gives true while "ab", "1" or "é" give false.
     */
    public static boolean isLetter(String s) {
        return s.matches("[a-zA-Z]");
    }

    /**
     * Reads Weixin_Appkey from the metadata, with the same null outcomes as getWeiboAppKey.
     */
    public static String getWeixinAppKey(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (info != null) {
                return info.metaData.getString("Weixin_Appkey");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Looks up the platform's status_bar_height dimension by name. It returns 0 when the resource
     * is not found.
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;

        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public static boolean isAppInForeground(Context context) {
        return !isAppInBackground(context);
    }

    /**
     * Finds this app's process by comparing process names to the package name, and reports
     * background only for IMPORTANCE_BACKGROUND. If the process is not listed, the result is
     * false, so isAppInForeground then returns true.
     */
    public static boolean isAppInBackground(Context context){
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        for(ActivityManager.RunningAppProcessInfo processInfo : runningAppProcessInfos) {
            if(processInfo.processName.equals(context.getPackageName())) {
                return processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
            }
        }

        return false;
    }
}
