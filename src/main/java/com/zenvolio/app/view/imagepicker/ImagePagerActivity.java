/*
 * Shows images in a swipeable pager, either to browse them or to preview and pick them. onCreate
 * reads the intent extras. Without selected-image JSON it switches to view-only mode: fullscreen
 * theme, a page-index hint and an optional view-original button. Otherwise it wires the selection,
 * original-size and done listeners and writes the current selection back into the intent. Listener
 * classes are created with this activity and work on the shared id-keyed selection maps.
 * refreshSelectedState keeps the check icon and original checkbox in step with the page shown.
 */
package com.zenvolio.app.view.imagepicker;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.database.manager.CommonDbUtils;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app880.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map.Entry;

/**
 * 图片展示（包括浏览和预览）
 *
 */
public class ImagePagerActivity extends NavigationBarActivity {
    /**
     * Assigned only in view-only mode, so it stays null while picking; both hint methods check for
     * that.
     */
    TextView indexView;
    private TextView originalSizeView;

    // 预览的数据
    ArrayList<ImageItem> imageList;
    String[] smallImagesPath, imagesPath;
    // 已选择的图片和选择了原图的图片
    LinkedHashMap<Long, String> selectedImages, originalImages;

    boolean viewOnly,fromOtherChatWorld,canAddToFavorites;//是否是浏览;是否来自其他聊天世界;是否可以加入收藏
    boolean firstShow = true;
    /**
     * Truncates, without rounding, to one digit after the point. For 12.345f, the point is at
     * index 2 and endIndex is 4, giving "12.3". For "5.0", endIndex equals the length, so it is
     * returned whole.
     */
    private static String formatDecimal(float sourceNum) {
        String num = String.valueOf(sourceNum);
        int length = num.length();
        int endIndex = num.contains(".") && length > (num.indexOf(".") + 2) ? (num.indexOf(".") + 2) : length;
        return num.substring(0, endIndex);
    }

    /**
     * Values below 1000 KB are shown in K, larger ones in M. For example, 512000 bytes gives
     * 500.0, so "500.0K"; 2097152 bytes gives 2048 KB, which is at least 1000, so 2.0 and "2.0M".
     */
    public static String formatSize(long sourceSize) {
        String result;
        float size = sourceSize / 1024f;
        if (size < 1000) {
            result = formatDecimal(size) + "K";
        } else {
            result = formatDecimal(size / 1024f) + "M";
        }
        return result;
    }
    /**
     * Requires imageList to be non-null whenever the activity is not view-only. Each map is
     * scanned linearly by image id, and a miss clears the matching selected state.
     */
    void refreshSelectedState(int position) {
        if (!viewOnly && selectedImages != null) {
            boolean isSelect = false;
            Iterator<Entry<Long, String>> entryIterator = selectedImages.entrySet().iterator();
            while (entryIterator.hasNext()) {
                Entry<Long, String> next = entryIterator.next();
                if (imageList.get(position).getId() == next.getKey().longValue()) {
                    getNavigationRightIconView().setSelected(true);
                    isSelect = true;
                    break;
                }
            }
            if (!isSelect) {
                getNavigationRightIconView().setSelected(false);
            }

            // 原图checkbox
            boolean isOriginalSelect = false;
            Iterator<Entry<Long, String>> iterator = originalImages.entrySet().iterator();
            while (iterator.hasNext()) {
                Entry<Long, String> next = iterator.next();
                if (imageList.get(position).getId() == next.getKey().longValue()) {
                    originalSizeView.setSelected(true);
                    isOriginalSelect = true;
                    break;
                }
            }
            if (!isOriginalSelect) {
                originalSizeView.setSelected(false);
            }

            // The size comes from the pager's current item, not from position. The two match when
            // onCreate calls this right after setCurrentItem(pos). File.length gives 0 for a
            // missing file, so the label shows "0.0K".
            File mFile = new File(imageList.get(viewPager.getCurrentItem()).getPath());
            long mFileLength = mFile.length();
            originalSizeView.setText("原图（ " + formatSize(mFileLength) + "）");
        }
    }

    final void showIndexHint() {
        if (indexView != null && indexView.getVisibility() != View.VISIBLE) {
            // The 600 ms delay applies only when hintShowCount is exactly 1, as after the first
            // show in onCreate; later shows post immediately.
            long delayMillis = hintShowCount==1?600:0;
            indexView.postDelayed(new ShowPagerRunnable(this),delayMillis);
        }
    }

    final void hideIndexHint() {
        if(indexView != null && indexView.getVisibility()!= View.GONE){
            // Fades alpha from 1 to 0 over 300 ms; HidePagerAnimatorListener receives the activity
            // for the end of the animation.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(indexView, "alpha", 1f, 0f);
            objectAnimator.setDuration(300);
            objectAnimator.addListener(new HidePagerAnimatorListener(this));
            objectAnimator.start();
        }
    }

    /**
     * 完成选取
     */
    final void finishWithSelection() {
        // Does not finish the activity. It refreshes the done label and stores both maps as JSON
        // on the launching intent with result code 1, so a result is already set before the user
        // changes anything.
        doneButton.setText("完成 (" + selectedImages.size() + "/" + maxCount + ")");
        String json = JsonUtils.toJson(selectedImages);
        String json2 = JsonUtils.toJson(originalImages);
        getIntent().putExtra("extra_selected_image_data", json);
        getIntent().putExtra("extra_original_image_data", json2);
        setResult(1, getIntent());
    }

    private Button doneButton;
    public boolean noEvent;
    /**
     * hintShowCount counts how often the index hint was requested; maxCount defaults to 0 when the
     * extra is absent.
     */
    int hintShowCount, maxCount;

    public ArrayList<ImageItem> getImageList() {
        return imageList;
    }

    public void setTipText(String tipText) {
        TextView tv = (TextView) findViewById(R.id.tv);
        tv.setText(tipText);
        // Replacing the text also removes the click listener, so the tip no longer starts a load.
        tv.setOnClickListener(null);
    }

    /**
     * 更新原图查看按钮
     *
     * @param canShow 是否可以显示查看原图按钮
     */
    public void updateOriginalButton(boolean canShow) {
        TextView tv = (TextView) findViewById(R.id.tv);
        String path = "";
        // The local path is looked up first for the original-size URL, then for the URL as given.
        // The button shows only when neither has a local copy, the activity is view-only and
        // canShow is true.
        if (viewPager!=null&&imagesPath!=null){
            String originalUrl = CommonUtils.transformImageUrlToOriginal(imagesPath[viewPager.getCurrentItem()]);
            path = CommonDbUtils.getLocalPathByServerUrl(originalUrl);
            if (TextUtils.isEmpty(path))
                path = CommonDbUtils.getLocalPathByServerUrl(imagesPath[viewPager.getCurrentItem()]);
        }
        if (canShow && viewOnly && TextUtils.isEmpty(path)) {
            tv.setText("查看原图");
            tv.setVisibility(View.VISIBLE);
            tv.setOnClickListener(new LoadOriginalClickListener(this));
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    HackyViewPager viewPager;
    ImagePagerAdapter pagerAdapter;

    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate because viewOnly decides the theme, which has to
        // be set before super.onCreate and setContentView.
        maxCount = getIntent().getIntExtra("extra_multiple_select_max_count", 0);
        smallImagesPath = getIntent().getStringArrayExtra("extra_small_images_path");
        imagesPath = getIntent().getStringArrayExtra("extra_images_path");
        noEvent = getIntent().getBooleanExtra("extra_no_event", false);
        int pos = getIntent().getIntExtra("extra_page_index", 0);
        canAddToFavorites = getIntent().getBooleanExtra("extra_can_add_to_favorites",false);
        // fromOtherChatWorld is overwritten only when the extra key is present.
        if (getIntent().getExtras().containsKey("extra_is_from_other_chat_world")){
            fromOtherChatWorld = getIntent().getBooleanExtra("extra_is_from_other_chat_world",false);
        }

        // 解析传过来的已选择的图片信息
        String selectData = getIntent().getStringExtra("extra_selected_image_data");
        String originalData = getIntent().getStringExtra("extra_original_image_data");
        if (selectData != null) {
            TypeToken<LinkedHashMap<Long, String>> token = new PagerSelectedImagesTypeToken(this);
            selectedImages = new Gson().fromJson(selectData, token.getType());
        } else {// 查看图片
            viewOnly = true;
        }
        if (!TextUtils.isEmpty(originalData)) {
            TypeToken<LinkedHashMap<Long, String>> token = new PagerImagesTypeToken(this);
            originalImages = new Gson().fromJson(originalData, token.getType());
        } else {
            // After this, originalImages is never null, while selectedImages stays null in
            // view-only mode.
            originalImages = new LinkedHashMap<>();
        }

        if (viewOnly) {
            shouldKitkatStatusBarTint(false);
            setTheme(R.style.FullscreenTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view_pager);
        originalSizeView = (TextView) findViewById(R.id.selectCheckBox);

        if (viewOnly){
            setFitsSystemWindows(false);
            setNavigationBarVisible(false);
            // viewPager is still null here, so the path stays empty; the call at the end of
            // onCreate recomputes it for page 0.
            updateOriginalButton(true);
        }

        // imageList is restored from the preference JSON only when this flag is set. Otherwise it
        // stays null and the page count comes from imagesPath.
        if (getIntent().getBooleanExtra("extra_image_data", false)) {
            Gson gs = new Gson();
            Type type = new ImageListTypeToken(this).getType();
            String data = PreferenceUtil.getString("image_picker_activity_shared_preferences_image_data", "");
            if (!TextUtils.isEmpty(data)) {
                imageList = gs.fromJson(data, type);
            }
        }

        if (!getIntent().getBooleanExtra("extra_is_multiple", false)) {// 单选
            // 从查看大图来的单选不显示确定按钮（只用查看）
            if (!viewOnly) {
                setNavigationRightText("确定");
            }
            findViewById(R.id.bottomBar).setVisibility(View.GONE);
        } else {
            // 从查看大图来的多选不显示选中效果（只用查看）
            if (!viewOnly) {
                setNavigationRightIcon(R.drawable.skin_check_box_selector3);
            }
        }

        // 设置页码
        if (imageList != null) {
            setNavigationTitle((pos + 1) + "/" + imageList.size());
        } else {
            setNavigationTitle((pos + 1) + "/" + imagesPath.length);
        }
        if (!viewOnly) {// 选择图片
            getNavigationRightIconView().setOnClickListener(new SelectImageClickListener(this));
            originalSizeView.setOnClickListener(new ToggleSelectClickListener(this));
            doneButton = (Button) findViewById(R.id.doneBtn);
            doneButton.setOnClickListener(new SubmitSelectionClickListener(this));
            finishWithSelection();
        } else {// 查看大图
            // 索引view
            indexView = (TextView) findViewById(R.id.index);
            // The hint shows only when opening on the first of several images; hintShowCount then
            // becomes 1, which selects the 600 ms delay.
            if (pos == 0 && imagesPath.length != 1) {
                // 展示当前索引
                indexView.setText((pos + 1) + "/" + imagesPath.length);
                hintShowCount++;
                showIndexHint();
            }
            // DelayedLoadRunnable runs after 2000 ms with a snapshot of hintShowCount as it stands
            // at this moment.
            indexView.postDelayed(new DelayedLoadRunnable(this,hintShowCount),2000);
        }

        viewPager = (HackyViewPager) findViewById(R.id.viewPager);
        // A limit of 1 keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        // 设置图片间的间隔（单位：像素）
        viewPager.setPageMargin(ScreenUtils.dpToPx(16.0F));
        pagerAdapter = new ImagePagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new ImagePageChangeListener(this,pos));
        viewPager.setCurrentItem(pos);
        // Syncs the check icon and original checkbox for the opening page, since this runs outside
        // the page-change listener.
        refreshSelectedState(pos);

        if (pos == 0 && viewOnly) {
            try{
                // The button is allowed only when the first path contains "http"; any exception,
                // such as indexing an empty array, falls back to hiding it.
                if (imagesPath != null&&!TextUtils.isEmpty(imagesPath[0])&&imagesPath[0].contains("http")) {
                    updateOriginalButton(true);
                } else {
                    updateOriginalButton(false);
                }
            }catch (Exception e){
                updateOriginalButton(false);
            }

        }
    }

    @Override
    public void onNavigationRightClick() {
        if (!viewOnly) {
            if (!getIntent().getBooleanExtra("extra_is_multiple", false)) {// 单选
                // In single-select mode this returns the current item's path with RESULT_OK,
                // replacing the result code 1 set earlier.
                String path = imageList.get(viewPager.getCurrentItem()).getPath();
                getIntent().putExtra("extra_single_image_path", path);
                // The single chosen path is returned as an extra on the same
                // intent.
                setResult(RESULT_OK, getIntent());
                finish();
            } // 多选则右上角不作响应
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (viewOnly) {
            // The bars are hidden again on every resume while in view-only mode.
            hideStatusBarAndNavigationBar();
        }
    }
}
