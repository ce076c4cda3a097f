/*
 * Shows a pull-to-refresh list of feed posts for the timeline that tabType selects, and resends
 * the user's own posts. The feeds list holds the posts on screen: server pages, local posts from
 * broadcasts and edits returned by the detail screen are written into it, and each change is
 * followed by notifyDataSetChanged. Posts keep their body as JSON in feedContent, and
 * bindFeedContents parses it into a typed content object by feed type before display. Sending
 * builds one request per type; image posts first reuse or upload their images, and video posts go
 * to a FeedUploadTask on its own thread. onCreate registers four local broadcast receivers that
 * onDestroy unregisters, and initView must run before any call that touches pullRefreshList.
 */
package com.zenvolio.app.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvarel.api.domain.Feed;
import com.garvarel.api.request.FeedCardCreateCall;
import com.garvarel.api.request.FeedCardCreateRequest;
import com.garvarel.api.request.FeedImageCreateCall;
import com.garvarel.api.request.FeedImageCreateRequest;
import com.garvarel.api.request.FeedTextCreateCall;
import com.garvarel.api.request.FeedTextCreateRequest;
import com.garvarel.api.request.FeedVideoCreateRequest;
import com.garvarel.api.request.FeedsClubTimelineCall;
import com.garvarel.api.request.FeedsClubTimelineRequest;
import com.garvarel.api.request.FeedsForwardCall;
import com.garvarel.api.request.FeedsForwardRequest;
import com.garvarel.api.request.FeedsHomeTimelineCall;
import com.garvarel.api.request.FeedsHomeTimelineRequest;
import com.garvarel.api.request.FeedsSquareTimelineCall;
import com.garvarel.api.request.FeedsSquareTimelineRequest;
import com.garvarel.api.request.FeedsUserTimelineRequest;
import com.garvarel.api.request.FeedsUserTimelineTask;
import com.zenvolio.app.activity.FeedDetailActivity;
import com.zenvolio.app.activity.FeedListActivity;
import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app.adapter.FeedAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.FeedContentAd;
import com.zenvolio.app.bean.FeedContentCard;
import com.zenvolio.app.bean.FeedContentImage;
import com.zenvolio.app.bean.FeedContentRepost;
import com.zenvolio.app.bean.FeedContentText;
import com.zenvolio.app.bean.FeedContentVideo;
import com.zenvolio.app.bean.Location;
import com.zenvolio.app.bean.MyFeed;
import com.zenvolio.app.bean.OperateAction;
import com.zenvolio.app.database.bean.FeedNotifyBean;
import com.zenvolio.app.database.manager.FeedManager;
import com.zenvolio.app.database.manager.FeedNotifyListener;
import com.zenvolio.app.database.manager.FeedNotifyManager;
import com.zenvolio.app.network.oss.OSSManager;
import com.zenvolio.app.network.restful.Connectivity;
import com.zenvolio.app.util.BitmapUtils;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ErrorViewUtils;
import com.zenvolio.app.util.FeedUploadTask;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.OperateActionHandler;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.util.bitmap.BitmapCompressor;
import static com.zenvolio.app.util.JsonUtils.GsonParser;
import com.zenvolio.app.util.media.VideoThumbnailUtils;
import com.zenvolio.app.view.LoadMoreFooter;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

/**
 * Fragment holding the feed list for one tab; it handles list taps itself and receives feed
 * notifications as a FeedNotifyListener.
 */
public class InterestingFeedFragment extends BaseFragment implements AdapterView.OnItemClickListener, FeedNotifyListener {

    /**
     * Receives the results of background video sends; registered in onCreate and unregistered in
     * onDestroy.
     */
    private FeedVideoResultReceiver localFeedUpdateReceiver;
    /**
     * Receives posts composed elsewhere and puts them at the top of the list as local posts.
     */
    private NewFeedReceiver localFeedAddReceiver;
    FeedAdapter adapter;
    PullToRefreshListView pullRefreshList;
    LoadMoreFooter footerView;
    FeedNotifyBean notifyBean;
    ImageView imageView;
    TextView textView;
    /**
     * Posts on screen; passed to FeedAdapter in initView, and the code calls notifyDataSetChanged
     * after changing it. Ids here are boxed Long values, so most comparisons use longValue.
     */
    List<MyFeed> feeds = new ArrayList<>();
    /**
     * Paging cursor sent with each timeline request: 0 from getStartId for the first page, or the
     * feed id of the last loaded post when loading more.
     */
    long lastId;
    View noticeView;
    View tipView;
    /**
     * Reset to 0 when hideTip hides the tip view.
     */
    long lastHideTime;
    /**
     * Package-level receiver class, built with this fragment and registered for the UPDATE action;
     * it is a different class from the inner FeedRepostReceiver with the same simple name.
     */
    private com.zenvolio.app.fragment.FeedRepostReceiver updateReceiver;
    private LocalBroadcastManager broadcastManager;
    /**
     * Read by uploadImagesAndSend: a local path found here is sent as its stored URL instead of
     * being uploaded again. Created in onCreate, so it is null before that.
     */
    HashMap<String, String> uploadedUrls;
    View emptyView;
    /**
     * Guard for sendFeed: raised at the start of a send, and while it is true sendFeed returns
     * without doing anything.
     */
    boolean sending = false;
    /**
     * Cancelled in onDestroy if it is set.
     */
    AsyncTask task;
    /**
     * Value 1 makes a tap on a sent post ask to share it into the current chat instead of opening
     * its detail.
     */
    private int mode;
    private boolean clubCreater = false;
    /**
     * Selects the timeline (0, 2, 3 and 6 each load a different server timeline in loadFeedPage);
     * also picks the empty-state text and is passed to the adapter, the detail screen and
     * FeedManager.
     */
    int tabType;
    /**
     * Raised by one each time the detail screen returns result code 100 and its post is removed;
     * read through getNewFeedCount.
     */
    int newFeedCount;
    private FeedReadReceiver readReceiver;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment; used for delayed empty-state work and notification badges.
     */
    private Handler handler = new Handler();

    /**
     * Linear search by id that returns the first match, or null when no post has that id.
     */
    private MyFeed findFeedById(long feedId) {
        for (MyFeed feed : feeds) {
            if (feed.getFeedId() == feedId) {
                return feed;
            }
        }
        return null;
    }

    /**
     * Starts an UpdateFeedStatusTask with these values through CommonUtils.executeAsyncTask.
     */
    void requestFeeds(long id, long clubId, boolean good) {
        CommonUtils.executeAsyncTask(new UpdateFeedStatusTask(this, id, good, clubId));
    }

    /**
     * Starts an UpdateFeedVideoTask with the given values; FeedVideoResultReceiver calls it with
     * the outcome of a video send.
     */
    final void requestFeedsByKeyword(long id, long clubId, boolean good, String keyword) {
        CommonUtils.executeAsyncTask(new UpdateFeedVideoTask(this, id, good, clubId, keyword));
    }

    /**
     * Sends a card post; localId, the id of the local post being sent, goes to
     * CardFeedCreateListener. Every request in this class passes false as the second argument of
     * sendRequestWithProgress.
     */
    private void sendCardFeed(final FeedCardCreateRequest request, final long localId) {
        FeedCardCreateCall getRequest = new FeedCardCreateCall(request,
                new CardFeedCreateListener(this, activity, localId),
                new FeedErrorListener(this, activity));
        sendRequestWithProgress(getRequest, false);
    }

    /**
     * Last step of an image post, called once request holds its image URL list; success goes to
     * FeedImageCreateListener with the local post id, failure to PublishErrorListener.
     */
    void sendImageFeed(final FeedImageCreateRequest request, final long localId) {
        FeedImageCreateCall getRequest = new FeedImageCreateCall(request,
                new FeedImageCreateListener(this, activity, localId),
                new PublishErrorListener(this, activity));
        sendRequestWithProgress(getRequest, false);
    }

    /**
     * Sends an image post after each image has a remote URL. Paths already in uploadedUrls are
     * swapped for their URL in a JSON array and dropped from the work list. If none remain, the
     * array becomes the image list and the post is sent at once; otherwise the rest are compressed
     * and ImageCompressCallback carries on with the partly filled array. Example: paths a, b, c
     * with only a known as u1 gives array [u1], and b and c are compressed. A null or empty array
     * returns without sending.
     */
    private void uploadImagesAndSend(final FeedImageCreateRequest request, String[] images, long feedId) {
        if (images == null || images.length == 0) {
            return;
        }
        LogHelper.log("InterestingFeedFragment", "uploadImage");
        // Copied into an ArrayList because Arrays.asList has a fixed size and it.remove below
        // would throw on it.
        List<String> list = new ArrayList<>(Arrays.asList(images));
        JSONArray array = new JSONArray();
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            String next = it.next();
            String uploadedUrl = uploadedUrls.get(next);
            if (uploadedUrl != null) {
                array.put(uploadedUrl);
                it.remove();
            }
        }

        // Every image was uploaded earlier, so the request is sent with no upload.
        if (list.size() == 0) {
            request.setImages(array.toString());
            sendImageFeed(request, feedId);
        } else {
            // Only the paths still missing a URL go to compression; the array keeps the URLs
            // already found, in order.
            images = new String[list.size()];
            list.toArray(images);
            BitmapCompressor.compressAsync(images, new ImageCompressCallback(this, request, feedId, array));
        }
    }

    /**
     * An image of a post being sent again has been uploaded: the posts that still show it from
     * localPath show it from url from now on.
     */
    final void onImageUploaded(String url, String localPath) {
        // Only local posts with image content can still hold local paths, so server posts are
        // skipped.
        for (MyFeed feed : feeds) {
            FeedContentImage content = feed.getFeedContentImage();
            if (!feed.isLocalFeed() || content == null || content.getImages() == null) {
                continue;
            }
            String[] images = content.getImages();
            for (int i = 0; i < images.length; i++) {
                // Each slot equal to localPath gets the URL, and the content is serialized back so
                // feedContent, which sendFeed parses, carries the URL.
                if (localPath.equals(images[i])) {
                    images[i] = url;
                    feed.setFeedContent(JsonUtils.toJson(content));
                }
            }
        }
    }

    /**
     * Uploads one file, knownPaths[currentIndex], through OSSManager under a key built from the
     * current role id. ImageUploadCallback receives the index, both path arrays, the URLs gathered
     * so far, the request and the local post id.
     */
    final void uploadImage(FeedImageCreateRequest request, String[] rawPaths, String[] knownPaths, int currentIndex, long feedId, JSONArray images) {
        OSSManager.uploadFile(AppApplication.getLoginUserId(), 2,
                knownPaths[currentIndex],
                CommonUtils.generateUniqueKey(AppApplication.getUserRole(activity.getBindIid()).getId()),
                new ImageUploadCallback(this, rawPaths, currentIndex, images, knownPaths, request, feedId));
    }

    /**
     * Sends a text post; success goes to TextFeedCreateListener with the local post id.
     */
    private void sendTextFeed(final FeedTextCreateRequest request, final long localId) {
        FeedTextCreateCall getRequest = new FeedTextCreateCall(request,
                new TextFeedCreateListener(this, activity, localId),
                new TextFeedCreateErrorListener(this, activity));
        sendRequestWithProgress(getRequest, false);
    }

    /**
     * Sends a repost; success goes to ForwardResponseListener with the local post id.
     */
    private void sendRepostFeed(final FeedsForwardRequest request, final long localId) {
        FeedsForwardCall getRequest = new FeedsForwardCall(request,
                new ForwardResponseListener(this, activity, localId),
                new ForwardErrorListener(this, activity));
        sendRequestWithProgress(getRequest, false);
    }

    /**
     * Starts a SaveDataTask with the bean and feed id strings taken from a read broadcast.
     */
    private void requestFeedsByFilter(String bean, String feedId) {
        CommonUtils.executeAsyncTask(new SaveDataTask(this, bean, feedId));
    }

    /**
     * The parameter shadows the field. For each given post, the first post in this.feeds with the
     * same id value is removed; == on two Long objects would test identity, so longValue is
     * compared. A post not in the list is ignored, and the adapter is not notified here.
     */
    void removeFeeds(List<MyFeed> feeds) {
        for (MyFeed deleted : feeds) {
            Iterator<MyFeed> iterator = this.feeds.iterator();
            while (iterator.hasNext()) {
                MyFeed feed = iterator.next();
                if (deleted.getFeedId().longValue() == feed.getFeedId().longValue()) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * Parses each post's feedContent JSON into the typed field its feedType calls for: 1 text, 2
     * image, 3 video, 8 card and 9 ad, by their content classes, and 5 a repost. Any other type is
     * left unparsed. With add true, each post is also appended to the end of this.feeds after
     * parsing.
     */
    void bindFeedContents(List<MyFeed> feeds, boolean add) {
        for (MyFeed feed : feeds) {
            switch (feed.getFeedType()) {
                case 1: {
                    feed.setFeedContentText(JsonUtils.fromJson(feed.getFeedContent(), FeedContentText.class));
                }
                break;
                case 2: {
                    feed.setFeedContentImage(JsonUtils.fromJson(feed.getFeedContent(), FeedContentImage.class));
                }
                break;
                case 3: {
                    feed.setFeedContentVideo(JsonUtils.fromJson(feed.getFeedContent(), FeedContentVideo.class));
                }
                break;
                case 5: {
                    // A repost keeps its FeedContentRepost, and the inner post's content is also
                    // set on the outer post's own typed fields; inner types other than 1, 2, 3 and
                    // 8 set only the repost.
                    FeedContentRepost repost = JsonUtils.fromJson(feed.getFeedContent(), FeedContentRepost.class);
                    feed.setFeedContentRepost(repost);
                    Feed repostFeed = repost.getFeed();
                    switch (repostFeed.getFeedType()) {
                        case 1: {
                            feed.setFeedContentText(JsonUtils.fromJson(repost.getFeed()
                                    .getFeedContent(), FeedContentText.class));
                        }
                        break;
                        case 2: {
                            feed.setFeedContentImage(JsonUtils.fromJson(repost
                                    .getFeed().getFeedContent(), FeedContentImage.class));
                        }
                        break;
                        case 3: {
                            feed.setFeedContentVideo(JsonUtils.fromJson(repost.getFeed()
                                    .getFeedContent(), FeedContentVideo.class));
                        }
                        break;
                        case 8: {
                            feed.setFeedContentCard(GsonParser.fromJson(repost.getFeed()
                                    .getFeedContent(), FeedContentCard.class));
                        }
                        break;
                    }
                }
                break;
                case 8:
                    feed.setFeedContentCard(GsonParser.fromJson(feed.getFeedContent(), FeedContentCard.class));
                    break;
                case 9:
                    feed.setFeedContentAd(GsonParser.fromJson(feed.getFeedContent(), FeedContentAd.class));
                    break;
            }

            // Appended only after parsing, so a post added here always has its typed content set.
            if (add) {
                this.feeds.add(feed);
            }
        }
    }

    /**
     * Wraps one post in a list for bindFeedContents; addLocalFeed and onActivityResult pass add
     * false and place the post themselves.
     */
    final void bindFeedContent(MyFeed feed, boolean add) {
        List<MyFeed> feeds = new ArrayList<>();
        feeds.add(feed);
        bindFeedContents(feeds, add);
    }

    /**
     * Builds the timeline request that tabType selects, with lastId as the cursor, and sends it.
     * The refresh flag only goes to the success listener: pull-down and scrollToTopAndRefresh pass
     * false, and loading more passes true. A tabType other than 0, 2, 3 or 6 sends nothing.
     */
    void loadFeedPage(boolean refresh) {
        switch (tabType) {
            case 0: {
                FeedsHomeTimelineRequest request = new FeedsHomeTimelineRequest(AppApplication.getAccessToken());
                request.setNumber(10);
                // The home timeline asks for up to 10 posts before the cursor.
                request.setIsBefore(true);
                request.setQueryTimestamp(lastId);
                FeedsHomeTimelineCall getRequest = new FeedsHomeTimelineCall(request,
                        new HomeTimelineResponseListener(this, activity, refresh),
                        new HomeTimelineErrorListener(this, activity));
                sendRequestWithProgress(getRequest, false);
            }
            break;
            case 2: {
                FeedsUserTimelineRequest request = new FeedsUserTimelineRequest(AppApplication.getAccessToken());
                request.setNumber(10);
                // Tabs 2 and 3 cast the host to FeedListActivity, so they work only inside that
                // activity; tab 2 takes its id from getFeedId and tab 3 its club id from
                // getClubId.
                request.setRid(((FeedListActivity) activity).getFeedId());
                request.setQueryTimestamp(lastId);
                FeedsUserTimelineTask getRequest = new FeedsUserTimelineTask(request,
                        new FeedTimelineListener(this, activity, refresh),
                        new FeedRefreshErrorListener(this, activity));
                sendRequestWithProgress(getRequest, false);
            }
            break;
            case 3: {
                FeedsClubTimelineRequest request = new FeedsClubTimelineRequest(AppApplication.getAccessToken());
                request.setCid(((FeedListActivity) activity).getClubId());
                request.setNumber(10);
                request.setQueryTimestamp(lastId);
                FeedsClubTimelineCall getRequest = new FeedsClubTimelineCall(request,
                        new ClubTimelineResponseListener(this, activity, refresh),
                        new FeedListErrorListener(this, activity));
                sendRequestWithProgress(getRequest, false);
            }
            break;
            case 6: {
                FeedsSquareTimelineRequest request = new FeedsSquareTimelineRequest(AppApplication.getAccessToken());
                // The square tab sets no page size, passes lastId through setAfterTime and uses
                // the interest id of the bound role.
                request.setIid(AppApplication.getUserRole(activity.getBindIid()).getInterestId());
                request.setAfterTime(lastId);
                FeedsSquareTimelineCall getRequest = new FeedsSquareTimelineCall(request,
                        new SquareTimelineResponseListener(this, activity, refresh),
                        new SquareTimelineErrorListener(this, activity));
                sendRequestWithProgress(getRequest, false);
            }
            break;
        }
    }

    /**
     * True for exactly the types that bindFeedContents parses: 1, 2, 3, 5, 8 and 9.
     */
    boolean isSupportedType(int type) {
        return type == 1 ||
                type == 2 ||
                type == 3 ||
                type == 5 ||
                type == 8 ||
                type == 9;
    }

    /**
     * Cursor for the first page; always 0.
     */
    final long getStartId() {
        return 0;
    }

    /**
     * Pull-down listener. The list mode is PULL_FROM_START, so only onPullDownToRefresh runs, and
     * paging happens in LoadMoreListener2.
     */
    class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            // Reset to the first-page cursor before loading.
            lastId = getStartId();
            loadFeedPage(false);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

        }
    }

    /**
     * Loads the next page when the last row shows, with the id of the last post as the cursor; an
     * empty list loads nothing.
     */
    class LoadMoreListener2 implements PullToRefreshBase.OnLastItemVisibleListener {
        @Override
        public void onLastItemVisible() {
            if (feeds.size() > 0) {
                // Example: if the last post has id 5120, the next request passes 5120 as its query
                // value.
                lastId = feeds.get(feeds.size() - 1).getFeedId();
                loadFeedPage(true);
            }
        }
    }

    /**
     * First load, run on activity creation: resets the cursor and starts LoadLocalFeedsTask, kept
     * in loadTask so onDestroy can cancel it.
     */
    private void refreshFeeds() {
        lastId = getStartId();
        loadTask = new LoadLocalFeedsTask(this);
        CommonUtils.executeAsyncTask(loadTask);
    }

    /**
     * Replaces the first post with the same id value at the same index, so list order is kept; a
     * post not in the list is not added.
     */
    private void replaceFeed(MyFeed feed) {
        for (int i = 0; i < feeds.size(); i++) {
            if (feeds.get(i).getFeedId().longValue() == feed.getFeedId().longValue()) {
                feeds.remove(i);
                feeds.add(i, feed);
                break;
            }
        }
    }

    /**
     * Needs rootView from onCreateView; onActivityCreated calls it before refreshFeeds.
     */
    private void initView() {
        pullRefreshList = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_list);
        pullRefreshList.getRefreshableView().setSelector(R.color.transparent);
        footerView = new LoadMoreFooter(activity);
        // The footer is added before setAdapter, which ListView requires on older Android
        // versions.
        pullRefreshList.getRefreshableView().addFooterView(footerView.getView());
        pullRefreshList.setOnRefreshListener(new RefreshListener());
        pullRefreshList.setOnLastItemVisibleListener(new LoadMoreListener2());
        ListView view = pullRefreshList.getRefreshableView();

        registerForContextMenu(view);
        // The adapter gets the feeds field and the tab type as its view mode; clubCreater decides
        // setAllowDelete.
        adapter = new FeedAdapter(this, activity, 0, feeds);
        adapter.setViewMode(tabType);
        LogHelper.log("mm", "isClubCreater" + " = " + clubCreater);
        adapter.setAllowDelete(clubCreater);
        // Only pull-down triggers OnRefreshListener2; paging uses the last-item listener instead.
        pullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        view.setAdapter(adapter);
        pullRefreshList.getRefreshableView().setOnItemClickListener(this);
        // Posted rather than run directly, so FeedNotifyHeaderRunnable runs after the current call
        // chain returns.
        handler.post(new FeedNotifyHeaderRunnable(this));
    }

    /**
     * Task started by refreshFeeds; cancelled in onDestroy.
     */
    private AsyncTask loadTask;

    /**
     * Resends a video post. A video URL that does not start with http is treated as a local path:
     * a thumbnail is made from it, saved under the current time as its name, and its path goes to
     * FeedUploadTask; for an http URL thumbPath stays null. Location JSON, when present, becomes
     * float latitude and longitude.
     */
    final void sendVideoFeed(final MyFeed feed) {
        FeedContentVideo video = GsonParser.fromJson(feed.getFeedContent(), FeedContentVideo.class);
        FeedVideoCreateRequest request = new FeedVideoCreateRequest(AppApplication.getAccessToken());
        request.setPhoneType(feed.getPhoneType());
        request.setBelongId(feed.getFeedBelongId());
        if (feed.getLocation() != null) {
            Location location = GsonParser.fromJson(feed.getLocation(), Location.class);
            request.setLat((float) location.latitude);
            request.setLng((float) location.longitude);
        }
        request.setIsBelongClub(feed.getIsBelongClub());
        request.setFeedContent(video.getText());
        String thumbPath = null;
        if (!video.getVideoUrl().startsWith("http")) {
            Bitmap bitmap = VideoThumbnailUtils.createVideoThumbnail(video.getVideoUrl(), 1);
            thumbPath = BitmapUtils.saveBitmap("" + TimeFormat.now(), bitmap);
        }
        // FeedUploadTask runs on a plain Thread rather than an AsyncTask, so onDestroy does not
        // cancel it.
        new Thread(new FeedUploadTask(feed.getFeedId(), request, video.getVideoUrl(), video.getVideoImage(),
                video.getDuration(), thumbPath, AppApplication.getUserRole(activity.getBindIid()).getId())).start();
    }

    /**
     * Does nothing unless the tip view exists and is visible; then it hides the view, clears
     * lastHideTime and, inside MainActivity, hides the circle badge.
     */
    final void hideTip() {
        if (tipView != null && tipView.getVisibility() == View.VISIBLE) {
            tipView.setVisibility(View.GONE);
            lastHideTime = 0l;
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).hideCircleBadge();
            }
        }
    }

    /**
     * Shows an existing empty view. With no posts it also picks a hint text by tabType, builds the
     * empty view if needed and attaches it to the list.
     */
    final void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        if (feeds.size() <= 0) {
            String hintText;
            switch (tabType) {
                case 3:
                    hintText = "木有动态，别问我为什么눈‸눈";
                    break;
                case 2:
                    hintText = "木有动态";
                    break;
                case 0:
                    hintText = "你的好友一定在潜水눈‸눈";
                    break;
                case 6:
                    hintText = "没有最新，别问我为什么눈‸눈";
                    break;
                default:
                    hintText = "木有动态，别问我为什么눈‸눈";
            }
            // Built once and kept, so the hint text is the one chosen by tabType when the view is
            // first created.
            if (emptyView == null) {
                emptyView = ErrorViewUtils.createEmptyView(this.inflater, R.drawable.page_null_icon_find,
                        hintText);
                emptyView.setBackgroundColor(getResources().getColor(R.color.new_bg_gray));
            }
            pullRefreshList.setEmptyView(emptyView);
        }
    }


    public int getNewFeedCount() {
        return newFeedCount;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * On the first init, sets hasLoaded and posts UpdateEmptyStateRunnable2 after 500 ms; on later
     * inits, posts ShowEmptyStateRunnable after 500 ms, and only if the list is empty.
     */
    @Override
    public void onInit(Bundle savedInstance) {
        super.onInit(savedInstance);
        if (!hasLoaded) {
            hasLoaded = true;
            handler.postDelayed(new UpdateEmptyStateRunnable2(this), 500L);
        } else if (feeds.size() == 0) {
            handler.postDelayed(new ShowEmptyStateRunnable(this), 500L);
        }
    }

    /**
     * Set on the first onInit, so the first-time runnable is posted once per fragment instance.
     */
    boolean hasLoaded = false;

    /**
     * Handles the add.LocalFeed action: the feed extra holds MyFeed JSON, which goes to the top of
     * the list through addLocalFeed.
     */
    class NewFeedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String feedJson = intent.getStringExtra("feed");
            MyFeed feed = JsonUtils.fromJson(feedJson, MyFeed.class);
            addLocalFeed(feed);
        }
    }

    /**
     * Handles the update.LocalFeed action after a video send: id is the local post's id, feed_id
     * and content come from the send, and result tells whether it succeeded. A missing long extra
     * reads as 0.
     */
    class FeedVideoResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            long id = intent.getLongExtra("id", 0);
            boolean success = intent.getBooleanExtra("result", false);
            long feedId = intent.getLongExtra("feed_id", 0);
            String feedContent = intent.getStringExtra("content");
            // Only the first post whose id equals id is updated; with no match, nothing happens.
            for (int i = 0; i < feeds.size(); i++) {
                MyFeed myFeed = feeds.get(i);
                if (myFeed.getFeedId() == id) {
                    // On success the post stops being local or failed, with no
                    // notifyDataSetChanged here; on failure it is marked failed, the list redraws
                    // and a toast is shown.
                    if (success) {
                        requestFeedsByKeyword(id, feedId, true, feedContent);
                        myFeed.setLocalFeed(false);
                        myFeed.setSendingFailure(false);
                    } else {
                        requestFeedsByKeyword(id, feedId, false, feedContent);
                        myFeed.setSendingFailure(true);
                        adapter.notifyDataSetChanged();
                        CommonUtils.showToast(activity, "重发");
                    }
                    break;
                }
            }
        }
    }

    /**
     * Handles the read action by passing its feed_id and bean strings to requestFeedsByFilter.
     */
    class FeedReadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String feedId = intent.getStringExtra("feed_id");
            String bean = intent.getStringExtra("bean");
            requestFeedsByFilter(bean, feedId);
        }
    }


    /**
     * Rewrites the post whose id matches the id extra after a send. On success its text becomes
     * result_content, a non-empty result_forward_content turns it into a repost (type 5) that
     * wraps a new post of the old type, and it is no longer local or failed and takes its server
     * id from feedId. On failure it is only marked failed and the list redraws.
     */
    class FeedRepostReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            FeedContentRepost feedContentRepost;
            long itemId = intent.getLongExtra("id", 0l);
            boolean success = intent.getBooleanExtra("result", false);
            long feedId = intent.getLongExtra("feedId", 0l);
            String content = intent.getStringExtra("result_content");
            String forwardContent = intent.getStringExtra("result_forward_content");
            // Stops after the first matching post; the success paths do not notify the adapter.
            for (int i = 0; i < feeds.size(); i++) {
                MyFeed myFeed = feeds.get(i);
                if (myFeed.getFeedId() == itemId) {
                    switch (myFeed.getFeedType()) {
                        case 1:
                            FeedContentText feedContentText = GsonParser.fromJson(myFeed.getFeedContent(), FeedContentText.class);
                            if (success) {
                                feedContentText.setText(content);
                                if (TextUtils.isEmpty(forwardContent)) {
                                    myFeed.setFeedType(1);
                                    myFeed.setFeedContent(JsonUtils.toJson(feedContentText));
                                } else {
                                    FeedContentRepost repost = new FeedContentRepost();
                                    repost.setText(forwardContent);
                                    MyFeed f = new MyFeed();
                                    f.setFeedType(1);
                                    f.setFeedContent(JsonUtils.toJson(feedContentText));
                                    repost.setFeed(f);
                                    myFeed.setFeedType(5);
                                    myFeed.setFeedContent(JsonUtils.toJson(repost));
                                }
                                myFeed.setLocalFeed(false);
                                myFeed.setSendingFailure(false);
                                myFeed.setFeedId(feedId);
                            } else {
                                myFeed.setSendingFailure(true);
                                adapter.notifyDataSetChanged();
                            }
                            break;
                        case 2:
                            FeedContentImage feedContentImage = GsonParser.fromJson(myFeed.getFeedContent(), FeedContentImage.class);
                            // When an image post's content does not parse to image content, only
                            // the stored repost gets the forward text.
                            feedContentRepost = myFeed.getFeedContentRepost();
                            if (success) {
                                if (feedContentImage != null) {
                                    feedContentImage.setText(content);
                                    if (TextUtils.isEmpty(forwardContent)) {
                                        myFeed.setFeedType(2);
                                        myFeed.setFeedContent(JsonUtils.toJson(feedContentImage));
                                    } else {
                                        FeedContentRepost repost = new FeedContentRepost();
                                        repost.setText(forwardContent);
                                        MyFeed f = new MyFeed();
                                        f.setFeedType(2);
                                        f.setFeedContent(JsonUtils.toJson(feedContentImage));
                                        repost.setFeed(f);
                                        myFeed.setFeedType(5);
                                        myFeed.setFeedContent(JsonUtils.toJson(repost));
                                    }
                                } else if (feedContentRepost != null) {
                                    feedContentRepost.setText(forwardContent);
                                    myFeed.setFeedContent(JsonUtils.toJson(feedContentRepost));
                                }
                                myFeed.setLocalFeed(false);
                                myFeed.setSendingFailure(false);
                                myFeed.setFeedId(feedId);
                            } else {
                                myFeed.setSendingFailure(true);
                                adapter.notifyDataSetChanged();
                            }
                            break;
                        case 3:
                            FeedContentVideo feedContentVideo = GsonParser.fromJson(myFeed.getFeedContent(), FeedContentVideo.class);
                            if (success) {
                                feedContentVideo.setText(content);
                                if (TextUtils.isEmpty(forwardContent)) {
                                    myFeed.setFeedType(3);
                                    myFeed.setFeedContent(JsonUtils.toJson(feedContentVideo));
                                } else {
                                    FeedContentRepost repost = new FeedContentRepost();
                                    repost.setText(forwardContent);
                                    MyFeed f = new MyFeed();
                                    f.setFeedType(3);
                                    f.setFeedContent(JsonUtils.toJson(feedContentVideo));
                                    repost.setFeed(f);
                                    myFeed.setFeedType(5);
                                    myFeed.setFeedContent(JsonUtils.toJson(repost));
                                }
                                myFeed.setLocalFeed(false);
                                myFeed.setSendingFailure(false);
                                myFeed.setFeedId(feedId);
                            } else {
                                myFeed.setSendingFailure(true);
                                adapter.notifyDataSetChanged();
                            }
                            break;
                        case 5:
                            // A repost reparses its content and branches on the inner post's type;
                            // inner types other than 1, 2 and 3 change nothing.
                            FeedContentRepost repost = GsonParser.fromJson(myFeed.getFeedContent(), FeedContentRepost.class);
                            myFeed.setFeedContentRepost(repost);
                            switch (myFeed.getFeedContentRepost().getFeed().getFeedType()) {
                                case 1:
                                    FeedContentText feedContentText1 = GsonParser.fromJson(repost.getFeed().getFeedContent(), FeedContentText.class);
                                    if (success) {
                                        feedContentText1.setText(content);
                                        // With no forward text, the repost becomes a plain post of
                                        // the inner type that holds the updated content.
                                        if (TextUtils.isEmpty(forwardContent)) {
                                            myFeed.setFeedType(1);
                                            myFeed.setFeedContent(JsonUtils.toJson(feedContentText1));
                                        } else {
                                            FeedContentRepost repost1 = GsonParser.fromJson(
                                                    myFeed.getFeedContent(), FeedContentRepost.class);
                                            repost1.setText(forwardContent);
                                            repost.setFeed(repost1.getFeed());
                                            myFeed.setFeedContent(JsonUtils.toJson(repost1));
                                        }
                                        myFeed.setLocalFeed(false);
                                        myFeed.setSendingFailure(false);
                                        myFeed.setFeedId(feedId);
                                    } else {
                                        myFeed.setSendingFailure(true);
                                        adapter.notifyDataSetChanged();
                                    }
                                    break;
                                case 2:
                                    FeedContentImage feedContentImage1 = GsonParser.fromJson(repost.getFeed().getFeedContent(), FeedContentImage.class);
                                    if (success) {
                                        feedContentImage1.setText(content);
                                        if (TextUtils.isEmpty(forwardContent)) {
                                            myFeed.setFeedType(2);
                                            myFeed.setFeedContent(JsonUtils.toJson(feedContentImage1));
                                        } else {
                                            FeedContentRepost repost1 = GsonParser.fromJson(
                                                    myFeed.getFeedContent(), FeedContentRepost.class);
                                            repost1.setText(forwardContent);
                                            repost.setFeed(repost1.getFeed());
                                            myFeed.setFeedContent(JsonUtils.toJson(repost1));
                                        }
                                        myFeed.setLocalFeed(false);
                                        myFeed.setSendingFailure(false);
                                        myFeed.setFeedId(feedId);
                                    } else {
                                        myFeed.setSendingFailure(true);
                                        adapter.notifyDataSetChanged();
                                    }
                                    break;
                                case 3:
                                    FeedContentVideo feedContentVideo1 = GsonParser.fromJson(repost.getFeed().getFeedContent(), FeedContentVideo.class);
                                    if (success) {
                                        feedContentVideo1.setText(content);
                                        if (TextUtils.isEmpty(forwardContent)) {
                                            myFeed.setFeedType(3);
                                            myFeed.setFeedContent(JsonUtils.toJson(feedContentVideo1));
                                        } else {
                                            FeedContentRepost repost1 = GsonParser.fromJson(
                                                    myFeed.getFeedContent(), FeedContentRepost.class);
                                            repost1.setText(forwardContent);
                                            repost.setFeed(repost1.getFeed());
                                            myFeed.setFeedContent(JsonUtils.toJson(repost1));
                                        }
                                        myFeed.setLocalFeed(false);
                                        myFeed.setSendingFailure(false);
                                        myFeed.setFeedId(feedId);
                                    } else {
                                        myFeed.setSendingFailure(true);
                                        adapter.notifyDataSetChanged();
                                    }
                                    break;
                            }
                            break;
                        // Card posts follow the same steps as text posts, with type 8 kept or
                        // wrapped.
                        case 8:
                            FeedContentCard feedContentCard = GsonParser.fromJson(myFeed.getFeedContent(), FeedContentCard.class);
                            if (success) {
                                feedContentCard.setText(content);
                                if (TextUtils.isEmpty(forwardContent)) {
                                    myFeed.setFeedType(8);
                                    myFeed.setFeedContent(JsonUtils.toJson(feedContentCard));
                                } else {
                                    FeedContentRepost cardRepost = new FeedContentRepost();
                                    cardRepost.setText(forwardContent);
                                    MyFeed f = new MyFeed();
                                    f.setFeedType(8);
                                    f.setFeedContent(JsonUtils.toJson(feedContentCard));
                                    cardRepost.setFeed(f);
                                    myFeed.setFeedType(5);
                                    myFeed.setFeedContent(JsonUtils.toJson(cardRepost));
                                }
                                myFeed.setLocalFeed(false);
                                myFeed.setSendingFailure(false);
                                myFeed.setFeedId(feedId);
                            } else {
                                myFeed.setSendingFailure(true);
                                adapter.notifyDataSetChanged();
                            }
                            break;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Acts only on a non-null bean for the current role's user id, and posts the badge refresh
     * through handler.
     */
    @Override
    public void onFeedNotify(FeedNotifyBean noticeBean, long uid) {
        if (noticeBean != null && uid == AppApplication.getUserRole(activity.getBindIid()).getId()) {
            handler.post(new RefreshNewMessageBadge(this, noticeBean));
        }
    }

    /**
     * Two-button confirmation: cancel dismisses the dialog, and confirm hands the feed to
     * DeleteFeedConfirmListener.
     */
    public void showDeleteDialog(final Feed feed) {
        final TextButtonsDialog dialog = new TextButtonsDialog();
        dialog.show(activity)
                .setTitleText("确定删除？")
                .addTextButton("取消", new DialogDismissListener(this, dialog))
                .addTextButton("确定", new DeleteFeedConfirmListener(this, dialog, feed));
    }

    /**
     * Resends a post according to its type. The sending flag is raised before the switch and is
     * not lowered in this method, so a second call returns at once until the flag is cleared.
     * Types other than 1, 2, 3, 5 and 8 send nothing.
     */
    public void sendFeed(MyFeed feed) {
        Location location = null;
        if (sending) {
            return;
        }
        sending = true;

        switch (feed.getFeedType()) {
            case 1:
                final FeedTextCreateRequest textCreateRequest = new FeedTextCreateRequest(AppApplication.getAccessToken());
                textCreateRequest.setSource(feed.getSource());
                textCreateRequest.setIsBelongClub(feed.getIsBelongClub());
                // Location is optional JSON; when present, its double coordinates are cast to
                // float for the request.
                if (feed.getLocation() != null) {
                    location = GsonParser.fromJson(feed.getLocation(), Location.class);
                }
                if (location != null) {
                    textCreateRequest.setLat((float) location.latitude);
                    textCreateRequest.setLng((float) location.longitude);
                }
                textCreateRequest.setBelongId(feed.getFeedBelongId());
                textCreateRequest.setPhoneType(feed.getPhoneType());
                textCreateRequest.setFeedContent(GsonParser.fromJson(feed.getFeedContent(), FeedContentText.class).getText());
                sendTextFeed(textCreateRequest, feed.getFeedId());
                break;
            case 2:
                final FeedImageCreateRequest imageCreateRequest = new FeedImageCreateRequest(AppApplication.getAccessToken());
                imageCreateRequest.setSource(feed.getSource());
                imageCreateRequest.setIsBelongClub(feed.getIsBelongClub());
                if (feed.getLocation() != null) {
                    location = GsonParser.fromJson(feed.getLocation(), Location.class);
                }
                if (location != null) {
                    imageCreateRequest.setLat((float) location.latitude);
                    imageCreateRequest.setLng((float) location.longitude);
                }
                imageCreateRequest.setBelongId(feed.getFeedBelongId());
                imageCreateRequest.setPhoneType(feed.getPhoneType());
                FeedContentImage image = GsonParser.fromJson(feed.getFeedContent(), FeedContentImage.class);
                imageCreateRequest.setFeedContent(image.getText());
                // Images go through uploadImagesAndSend, which may compress and upload them before
                // the request is sent.
                uploadImagesAndSend(imageCreateRequest, image.getImages(), feed.getFeedId());
                break;
            case 3:
                // Off Wi-Fi, the user is asked first and the method returns; the second button
                // hands the post to DeleteFeedDialogListener.
                if (!Connectivity.isConnectedWifi()) {
                    TextButtonsDialog dialog = new TextButtonsDialog().show(getActivity());
                    dialog.setTitleText("当前未连接Wifi网络，建议连接Wifi网络后重新发送，否则将可能导致发送缓慢以及带来额外的流量费用损失");
                    dialog.addTextButton("取消发送", new CancelDialogClickListener2(this, dialog));
                    dialog.addTextButton("仍然发送", new DeleteFeedDialogListener(this, dialog, feed));

                    return;
                }
                // The failed mark is cleared before the upload starts, so the row redraws without
                // its failed state.
                feed.setSendingFailure(false);
                adapter.notifyDataSetChanged();
                sendVideoFeed(feed);
                break;
            case 5:
                FeedsForwardRequest forwardRequest = new FeedsForwardRequest(AppApplication.getAccessToken());
                forwardRequest.setSource(feed.getSource());
                forwardRequest.setIsBelongClub(feed.getIsBelongClub());
                if (feed.getLocation() != null) {
                    location = GsonParser.fromJson(feed.getLocation(), Location.class);
                }
                if (location != null) {
                    forwardRequest.setLat((float) location.latitude);
                    forwardRequest.setLng((float) location.longitude);
                }
                forwardRequest.setBelongId(feed.getFeedBelongId());
                forwardRequest.setPhoneType(feed.getPhoneType());
                // The forward request needs the repost's own text and the id of the post being
                // forwarded.
                FeedContentRepost repost = GsonParser.fromJson(feed.getFeedContent(), FeedContentRepost.class);
                forwardRequest.setFeedContent(repost.getText());
                forwardRequest.setForwardFeedId(repost.getFeed().getFeedId());
                sendRepostFeed(forwardRequest, feed.getFeedId());
                break;
            case 8:
                FeedCardCreateRequest cardRequest = new FeedCardCreateRequest(AppApplication.getAccessToken());
                cardRequest.setSource(feed.getSource());
                cardRequest.setIsBelongClub(feed.getIsBelongClub());
                if (feed.getLocation() != null) {
                    location = GsonParser.fromJson(feed.getLocation(), Location.class);
                }
                if (location != null) {
                    cardRequest.setLat((float) location.latitude);
                    cardRequest.setLng((float) location.longitude);
                }
                cardRequest.setBelongId(feed.getFeedBelongId());
                cardRequest.setPhoneType(feed.getPhoneType());
                // Each card field is copied from the stored card content into the request.
                FeedContentCard card = GsonParser.fromJson(feed.getFeedContent(), FeedContentCard.class);
                cardRequest.setFeedContent(card.getText());
                cardRequest.setType(card.getType());
                cardRequest.setTitle(card.getTitle());
                cardRequest.setDescr(card.getDescr());
                cardRequest.setImage(card.getImage());
                cardRequest.setUrl(card.getUrl());
                cardRequest.setClick(card.getClick());
                sendCardFeed(cardRequest, feed.getFeedId());
                break;
        }
    }

    /**
     * Opens the detail screen with the post as JSON and the tab type; request code 204 is the one
     * onActivityResult handles.
     */
    public void openFeedDetail(MyFeed feed, boolean showKeyBoard) {
        Intent intent = new Intent(activity, FeedDetailActivity.class);
        intent.putExtra("feed_string", JsonUtils.toJson(feed));
        intent.putExtra("type", tabType);
        if (showKeyBoard) {
            intent.putExtra("is_show_keyboard", true);
        }
        // Inside a CircleFragment the parent starts the activity, so the result goes to the parent
        // instead of to this fragment's onActivityResult.
        if (getParentFragment() != null && getParentFragment() instanceof CircleFragment) {
            getParentFragment().startActivityForResult(intent, 204);
        } else {
            startActivityForResult(intent, 204);
        }
    }

    /**
     * Read in initView, so it must be set before the view is built.
     */
    public void setClubCreater(boolean isClubCreater) {
        clubCreater = isClubCreater;
    }

    /**
     * Scrolls to the first row and reloads the first page; initView must have run.
     */
    public void scrollToTopAndRefresh() {
        pullRefreshList.getRefreshableView().setSelection(0);
        lastId = getStartId();
        loadFeedPage(false);
    }

    /**
     * Read in initView and on every load; set it before onActivityCreated so the adapter's view
     * mode matches.
     */
    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    /**
     * Replaces the matching post and redraws if the adapter exists; the post's content must
     * already be parsed, as onActivityResult does.
     */
    public void updateFeed(MyFeed feed) {
        replaceFeed(feed);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Same as scrollToTopAndRefresh, except that the first row is selected after the request is
     * sent.
     */
    public void reloadFeeds() {
        lastId = getStartId();
        loadFeedPage(false);
        pullRefreshList.getRefreshableView().setSelection(0);
    }

    /**
     * Marks the post local, parses its content without appending it, inserts it at index 0 so it
     * comes first, redraws if the view exists, and saves it through FeedManager with the role id
     * and tabType.
     */
    public void addLocalFeed(MyFeed feed) {
        feed.setLocalFeed(true);
        bindFeedContent(feed, false);
        feeds.add(0, feed);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            pullRefreshList.getRefreshableView().setSelection(0);
        }
        FeedManager.saveFeed(feed, AppApplication.getUserRole(activity.getBindIid()).getId(), tabType);
    }

    /**
     * Adds one to the forward count of the first post with the same id value; redraws even if none
     * matched.
     */
    public void increaseForwardNum(MyFeed feed) {
        for (int i = 0; i < feeds.size(); i++) {
            MyFeed feed1 = feeds.get(i);
            if (feed1.getFeedId().longValue() == feed.getFeedId().longValue()) {
                feed1.setForwardNum(feed1.getForwardNum() + 1);
                break;
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * initView runs first because refreshFeeds and later calls use the list view and the adapter.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        refreshFeeds();
    }

    /**
     * Handles request code 204 from openFeedDetail. RESULT_OK carries the edited post as JSON,
     * which is parsed, bound and swapped in. Result code 100 carries the id of a post to drop,
     * which is removed and counted in newFeedCount.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 204:
                    MyFeed feed1 = JsonUtils.fromJson(data.getStringExtra("feed_string"), MyFeed.class);
                    bindFeedContent(feed1, false);
                    updateFeed(feed1);
                    break;
            }
        } else if (resultCode == 100) {
            switch (requestCode) {
                case 204:
                    // A missing id reads as -1; findFeedById then returns null unless some post
                    // has that id, and nothing changes.
                    long id = data.getLongExtra("id", -1);
                    MyFeed feed = findFeedById(id);
                    if (feed != null) {
                        feeds.remove(feed);
                        adapter.notifyDataSetChanged();
                        newFeedCount++;
                    }
                    break;
            }
        }
    }

    /**
     * Creates uploadedUrls and registers the four local receivers: the package-level
     * FeedRepostReceiver for UPDATE, FeedVideoResultReceiver for update.LocalFeed, NewFeedReceiver
     * for add.LocalFeed and FeedReadReceiver for read. onDestroy unregisters each of them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        uploadedUrls = new HashMap<>();

        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        updateReceiver = new com.zenvolio.app.fragment.FeedRepostReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zenvolio.app.InterestingFeedFragment.UPDATE");
        broadcastManager.registerReceiver(updateReceiver, filter);

        localFeedUpdateReceiver = new FeedVideoResultReceiver();
        IntentFilter localFeedUpdateFilter = new IntentFilter();
        localFeedUpdateFilter.addAction("com.zenvolio.app.InterestingFeedFragment.update.LocalFeed");
        broadcastManager.registerReceiver(localFeedUpdateReceiver, localFeedUpdateFilter);

        localFeedAddReceiver = new NewFeedReceiver();
        IntentFilter localFeedAddFilter = new IntentFilter();
        localFeedAddFilter.addAction("com.zenvolio.app.InterestingFeedFragment.add.LocalFeed");
        broadcastManager.registerReceiver(localFeedAddReceiver, localFeedAddFilter);

        readReceiver = new FeedReadReceiver();
        IntentFilter readFilter = new IntentFilter();
        readFilter.addAction("com.zenvolio.app.InterestingFeedFragment.read");
        broadcastManager.registerReceiver(readReceiver, readFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the fragment's own inflater rather than the one passed in
        rootView = this.inflater.inflate(R.layout.fragment_interesting_feeds, container, false);
        return rootView;
    }

    /**
     * Unregisters all four receivers, removes the notify listener only for tab 6, and cancels task
     * and loadTask with interruption before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(updateReceiver);
            broadcastManager.unregisterReceiver(localFeedAddReceiver);
            broadcastManager.unregisterReceiver(localFeedUpdateReceiver);
            broadcastManager.unregisterReceiver(readReceiver);
        }

        if (tabType == 6) {
            FeedNotifyManager.getInstance().removeListener(this);
        }
        if (task != null) {
            task.cancel(true);
        }

        if (loadTask != null) {
            loadTask.cancel(true);
        }

        super.onDestroy();
    }

    /**
     * Ignores rows whose view type is 0. A local post only shows a toast, for a failed or
     * still-sending post. Otherwise mode 1 asks to share the post, an ad post (type 9) parses its
     * ad's getP value as an OperateAction and runs it, and any other post opens its detail.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int itemViewType = parent.getAdapter().getItemViewType(position);
        if (itemViewType != 0) {
            MyFeed feed = (MyFeed) parent.getAdapter().getItem(position);
            if (feed == null) {
                return;
            }
            if (feed.isLocalFeed()) {
                if (feed.isSendingFailure()) {
                    CommonUtils.showToast(activity, "请重发...");
                } else {
                    CommonUtils.showToast(activity, "动态发送中...");
                }
            } else {
                if (mode == 1) {
                    final TextButtonsDialog dialog = new TextButtonsDialog();
                    dialog.show(activity)
                            .setTitleText("确定发送该收藏内容到当前聊天?")
                            .addTextButton("否", new DismissDialogClickListener2(this, dialog))
                            .addTextButton("是", new ShareFeedClickListener(this, dialog, feed));
                } else {
                    if (feed.getFeedType() == 9) {
                        OperateAction action = GsonParser.fromJson(feed.getFeedContentAd().getP(), OperateAction.class);
                        OperateActionHandler.handleAction(activity, action);
                    } else {
                        openFeedDetail(feed, false);
                    }
                }
            }
        }
    }

    /**
     * Tells the host about this fragment when a host is set; without one, posts
     * UpdateEmptyStateRunnable after 500 ms.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (host != null) {
            host.onFragmentAttached(this);
        } else {
            handler.postDelayed(new UpdateEmptyStateRunnable(this), 500L);
        }
    }

}
