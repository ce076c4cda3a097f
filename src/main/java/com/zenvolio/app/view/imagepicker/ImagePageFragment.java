/*
 * Shows one image of the pager and handles its loading and long-press actions. loadImageIfNeeded
 * runs its body at most once per instance, called from onViewCreated or from the pager's
 * page-change listener. In just-show mode it shows an optional small preview and then posts the
 * full load. loadImage routes that load to Glide or, for large local files, to a subsampling view.
 * loadCurrentImage fetches the original image, either from a local copy or by download, and the
 * listener classes write back into the package fields loading, bitmap, photoView, progressBar and
 * smallImageContainer.
 */
package com.zenvolio.app.view.imagepicker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.garvarel.api.request.CollectAddCall;
import com.garvarel.api.request.CollectAddRequest;
import com.zenvolio.app.activity.ChooseConversationActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.CommonDbUtils;
import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.network.restful.Connectivity;
import com.zenvolio.app.storage.StoragePaths;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.InterestMenuChecker;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.view.dialog.ListDialogBuilder;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zenvolio.app880.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import uk.co.senab.photoview.PhotoView;

public class ImagePageFragment extends BaseFragment {
    /**
     * Read from the can_add_to_favorites argument; together with a remote path it enables the
     * favorite item in the action dialog.
     */
    private boolean canAddToFavorites;
    /**
     * Last bitmap shown or captured; set by BitmapImageTarget on load and by
     * SaveImageLongClickListener2 from the view's drawing cache.
     */
    Bitmap bitmap;
    /**
     * Guards loadImageIfNeeded so its body runs once; it is cleared before any work, even when
     * that call later returns early.
     */
    private boolean firstLoad = true;
    private boolean fromOtherChat;
    private Animation.AnimationListener hideAnimationListener = new HideProgressAnimationListener(this);
    private Handler handler;
    View smallImageContainer;
    /**
     * Starts true and is cleared by the load callbacks, whether the load succeeds or fails.
     */
    boolean loading = true;
    PhotoView photoView;
    ProgressBar progressBar;
    private PhotoView smallPhotoView;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    /**
     * Pending original-image download, if any; checked before starting another one and cancelled
     * in onDestroy.
     */
    private com.lidroid.xutils.http.HttpHandler<File> downloadHandler;
    /**
     * Read from the just_show argument in onCreateView; it enables tap-to-close and the long-click
     * actions, and selects the view-only loading path.
     */
    private boolean justShow;
    private boolean noLongClick;

    /**
     * Builds the long-press action list for imagePath. Which items appear depends on whether the
     * path is a remote http(s) URL, on fromOtherChat, on the bound iid's interest menu and on
     * canAddToFavorites. Saving to the phone is always offered.
     */
    void showActionDialog(final String imagePath) {
        final ListDialogBuilder dialogBuilder = new ListDialogBuilder().show(getActivity());
        if(imagePath.startsWith("http://") || imagePath.startsWith("https://")) {
            dialogBuilder.addItem("发送给朋友", new DeleteImageClickListener(this, imagePath, dialogBuilder));
        }

        // Sharing to the feed is offered only outside another chat world and when
        // InterestMenuChecker rejects the bound iid's menu.
        if(!fromOtherChat&&!InterestMenuChecker.isMenuValid(activity.getBindIid())) {
            dialogBuilder.addItem("分享到动态", new PublishImageClickListener(this, imagePath, dialogBuilder));
        }

        dialogBuilder.addItem("保存到手机", new SaveImageClickListener(this, imagePath, dialogBuilder));

        if (!fromOtherChat&&canAddToFavorites) {
            if(imagePath.startsWith("http://") || imagePath.startsWith("https://")) {
                dialogBuilder.addItem("收藏", new FavoriteImageClickListener(this, imagePath, dialogBuilder));
            }
        }
        // Cancelling the dialog hides the status and navigation bars again.
        dialogBuilder.getDialog().setOnCancelListener(new ReshowBarOnCancelListener(this));
    }

    private void loadWithGlide(String imagePath, int width, int height, final boolean skipAnimation) {
        com.bumptech.glide.load.engine.DiskCacheStrategy cacheStrategy = imagePath.startsWith("file://")?
                com.bumptech.glide.load.engine.DiskCacheStrategy.NONE: com.bumptech.glide.load.engine.DiskCacheStrategy.ALL;

        Glide.with(this).load(imagePath)
                .asBitmap()
                .diskCacheStrategy(cacheStrategy)
                .override(width, height)
                .into(new BitmapImageTarget(this,width,height,skipAnimation));
    }

    /**
     * Sends a collect-add request of type 2 with content {"imageUrl": path}, the path as unique
     * key and userId as creator. Replies go to CollectAddResponseListener or
     * CollectAddErrorListener.
     */
    void shareImage(String imagePath, long userId) {
        CollectAddRequest request = new CollectAddRequest(AppApplication.getAccessToken());
        request.setType(2);
        Map map = new HashMap();
        map.put("imageUrl", imagePath);
        request.setCollectContent(new JSONObject(map).toString());
        request.setCollectCreatorId(userId);
        request.setUniqKey(imagePath);
        sendRequest(new CollectAddCall(request, new CollectAddResponseListener(this, getActivity()), new CollectAddErrorListener(this, getActivity())));
    }

    private void showSubsamplingImage(String imagePath, String originPath) {
        //使用subsampling-scale-image-view加载image
        String filePath = imagePath.replace("file://", "");
        SubsamplingScaleImageView ssiv = (SubsamplingScaleImageView) rootView.findViewById(R.id.sub_image_view);
        ssiv.setDoubleTapZoomScale(1);
        ssiv.setQuickScaleEnabled(true);
        ssiv.setOnImageEventListener(new ImageEventListener(this));
        // In just-show mode a click closes the activity. Unless long clicks are off, a long click
        // opens the action dialog for the original path.
        if (justShow) {
            ssiv.setOnClickListener(new FinishActivityClickListener(this));
            if (!noLongClick) {
                ssiv.setOnLongClickListener(new SaveImageLongClickListener2(this, ssiv, originPath));
            }
        }
        ssiv.setVisibility(View.VISIBLE);
        ssiv.setImage(ImageSource.uri(filePath));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = this.inflater.inflate(R.layout.fragment_image_pager_display, null);
        handler = new Handler();
        photoView = ((PhotoView) rootView.findViewById(R.id.photoView));
        smallPhotoView = ((PhotoView) rootView.findViewById(R.id.photoViewSmall));
        progressBar = ((ProgressBar) rootView.findViewById(R.id.progressBar));
        smallImageContainer = rootView.findViewById(R.id.rl_small_image);

        fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.progress_fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.progress_fade_out);

        Bundle args = getArguments();
        final int position = args.getInt("position");
        canAddToFavorites = args.getBoolean("can_add_to_favorites");
        noLongClick = args.getBoolean("no_long_click");
        fromOtherChat = args.getBoolean("is_from_other_chat_world");

        final String originalImagePath;
        String[] imagesPath = args.getStringArray("images_path");
        if (imagesPath == null) {
            originalImagePath = "";
        } else {
            originalImagePath = imagesPath[position];
        }

        justShow = args.getBoolean("just_show");

        // Only just-show mode wires taps to close the activity and long clicks to the action
        // dialog; picker mode sets neither on the image views.
        if (justShow) {
            photoView.setOnViewTapListener(new FinishOnTapListener(this));
            smallPhotoView.setOnViewTapListener(new FinishOnPhotoTapListener(this));
            if (!noLongClick) {
                smallPhotoView.setOnLongClickListener(new SaveImageLongClickListener(this, originalImagePath));
                photoView.setOnLongClickListener(new ShareImageLongClickListener(this, originalImagePath));
            }
        }

        return rootView;
    }

    /**
     * Cancels any original-image download still running when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloadHandler != null) {
            downloadHandler.cancel();
        }
    }

    /**
     * Drops the spinner at once, skipping the fade-out, when the page stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        progressBar.clearAnimation();
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Chooses the renderer: Glide into the PhotoView for remote or small images, and the
     * subsampling view for local images over 1.5 screens in area. Width, height and skipAnimation
     * only matter on the Glide path.
     */
    final void loadImage(String imagePath, String originImagePath, int width, int height, boolean skipAnimation) {
        if (shouldLoadWithPhotoView(imagePath)) {
            loadWithGlide(imagePath,width,height,skipAnimation);
        } else {
            showSubsamplingImage(imagePath,originImagePath);
        }
    }

    final void shareToConversation(String imagePath) {
        Intent intent = new Intent(getActivity(), ChooseConversationActivity.class);
        intent.putExtra("type", 6);
        intent.putExtra("iamgeUrl", imagePath);
        activity.startActivity(intent);
    }

    /**
     * Returns true (use Glide) unless imagePath is local and its pixel area exceeds 1.5 times the
     * screen area. Example: on a 1080x1920 screen the limit is 3,110,400 pixels, so a 4000x3000
     * photo (12,000,000) goes to the subsampling view while a 1080x1920 one stays on Glide.
     */
    private boolean shouldLoadWithPhotoView(String imagePath) {
        LogHelper.log("ImagePagerActivity", "shouldLoadWithPhotoView path=" + imagePath);
        boolean shouldUseFastLoader = true;
        if (imagePath.startsWith("file://") || new File(imagePath).exists()) {
            String filePath = imagePath.replace("file://", "");

            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes only the header, so width and height are read without allocating the bitmap.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            int width = options.outWidth;
            int height = options.outHeight;

            DisplayMetrics dm = CommonUtils.getDisplayMetrics(getActivity());
            if ((float) (width * height) > (float) (dm.heightPixels * dm.widthPixels) * 1.5F) {
                //图片面积是屏幕面积的1.5倍的走subsampling-scale-image-view逻辑处理，否则用原来的处理逻辑(PhotoView)
                shouldUseFastLoader = false;
            }
        }
        return shouldUseFastLoader;
    }

    /**
     * Starts the first load for this page. When the small and large paths are equal, the small
     * preview is dropped. In just-show mode it shows the small image first and posts the full
     * load; otherwise it loads the local file taken from the activity's image list.
     */
    final void loadImageIfNeeded() {
        if (firstLoad) {
            firstLoad = false;
            Bundle args = getArguments();
            int position = args.getInt("position");
            String[] path = args.getStringArray("images_path");
            String[] smallPath = args.getStringArray("small_images_path");

            if (path == null) {
                LogHelper.log("ImagePagerActivity", "large = null");
            }

            // A null entry in images_path ends the call, and since firstLoad is already false,
            // this method will not load the page again.
            if (path != null && path[position] == null) {
                LogHelper.log("ImagePagerActivity", "large[" + position + "] = null");
                return;
            }

            if (smallPath == null) {
                LogHelper.log("ImagePagerActivity", "small = null");
            } else if (smallPath[position] != null) {
                LogHelper.log("ImagePagerActivity", "small = " + smallPath[position]);
            } else {
                LogHelper.log("ImagePagerActivity", "small[" + position + "] = null");
            }

            if (path!= null && path[position]!= null) {
                LogHelper.log("ImagePagerActivity", "large = " + path[position]);
            } else {
                LogHelper.log("ImagePagerActivity", "large[" + position + "] = null");
            }

            if (smallPath != null
                    && smallPath[position] != null
                    && path != null
                    && path[position] != null
                    && smallPath[position].equals(path[position])) {
                smallPath[position] = null;
                LogHelper.log("ImagePagerActivity", "传递的小图和大图地址相同，自动设置小图地址为null，不加载小图");
            }

            if (justShow) {
                if (path != null) {
                    if (smallPath != null && smallPath[position] != null) {
                        smallImageContainer.setVisibility(View.VISIBLE);
                        Glide.with(this).load(smallPath[position])
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                            .into(smallPhotoView);
                    }

                    // The full load is posted to the root view and runs on a later UI-thread pass;
                    // when the fragment has no view yet, nothing is posted.
                    View v = getView();
                    if (v != null) {
                        v.post(new LoadImageTask(this, path, position));
                    }
                    handler.postDelayed(new RefreshTask(this), 500);
                }
            } else {
                // In picker mode the position indexes the activity's image list, and the local
                // file loads with disk caching off.
                ArrayList<ImageItem> imageList = ((ImagePagerActivity) getActivity()).getImageList();
                ImageItem imageItem = imageList.get(position);

                Glide.with(this).load(new File(imageItem.getPath()))
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                    .into(photoView);
            }
        }
    }

    /**
     * Fades the spinner in only when it is not already visible, so repeated calls don't restart
     * the animation.
     */
    public void showProgress() {
        if (progressBar.getVisibility() != View.VISIBLE) {
            progressBar.startAnimation(fadeInAnimation);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The fade-out leaves the spinner VISIBLE until HideProgressAnimationListener sets it GONE at
     * the end, so a call made during the fade starts it again.
     */
    public void hideProgress() {
        if (progressBar.getVisibility() != View.GONE) {
            progressBar.startAnimation(fadeOutAnimation);
            fadeOutAnimation.setAnimationListener(hideAnimationListener);
        }
    }

    /**
     * Loads the full-resolution version of the current page. Paths not starting with http:,
     * including https URLs, load directly. An http URL uses its local copy when CommonDbUtils
     * returns one; otherwise it is downloaded and handled by ImageDownloadCallback. Direct loads
     * skip the fade-in and pass Integer.MIN_VALUE, which Glide treats as the original size.
     */
    public void loadCurrentImage() {
        Bundle args = getArguments();
        int position = args.getInt("position");
        String[] path = args.getStringArray("images_path");

        String imgUrl = CommonUtils.transformImageUrlToOriginal(path[position]);
        if (!imgUrl.startsWith("http:")) {
            loadImage(imgUrl,path[position], Integer.MIN_VALUE, Integer.MIN_VALUE, true);
        } else {
            String localPath = CommonDbUtils.getLocalPathByServerUrl(imgUrl);
            if (localPath != null) {
                // After the original is shown from the local copy, the original-image button is
                // disabled.
                loadImage(localPath,path[position], Integer.MIN_VALUE, Integer.MIN_VALUE, true);

                if (getActivity() instanceof ImagePagerActivity) {
                    ((ImagePagerActivity) getActivity()).updateOriginalButton(false);
                }
            } else {
                //加载原图,并缓存
                String savePath = StoragePaths.imagePath +
                        imgUrl.replace("http://", "").replace("/", "_").replace(".", "_") + ".ori";
                if (downloadHandler == null || downloadHandler.isFinished()) {
                    downloadHandler = new com.lidroid.xutils.HttpUtils().download(imgUrl, savePath, true, false, new ImageDownloadCallback(this, imgUrl, path[position]));
                }
            }
        }
    }

    /**
     * Loads at once when this is the pager's current page, on Wi-Fi, in picker mode or with long
     * clicks off. Other pages wait until ImagePageChangeListener calls loadImageIfNeeded on
     * selection.
     */
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        int position = bundle.getInt("position");
        if (((ImagePagerActivity) getActivity()).getViewPager().getCurrentItem() == position
                || Connectivity.isConnectedWifi() || !justShow || noLongClick) {
            loadImageIfNeeded();
        }
    }
}
