/*
 * Hosts one content fragment for an article module chosen by the module_* intent extras, and sets
 * up the navigation bar actions and filter drop-downs that fit that module type. initModule builds
 * the ArticleModule, picks the fragment through createFragment and, unless a search key was
 * passed, sets up the bar through configureNavigation. onNavigationRightClick and
 * onNavigationRightIcon2Click branch on the same module type to open a location picker, a publish
 * screen or one of three PopupWindow filter menus. Each menu is inflated from the same layout,
 * gets its own FilterAdapter and item list from FilterItemFactory, and drops down under the right
 * navigation icon. onActivityResult routes returning results into the publish flow or the current
 * fragment by request code.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvarel.api.domain.ArticleModule;
import com.zenvolio.app.activity.outdoors.WriteNoteInfoActivity;
import com.zenvolio.app.adapter.FilterAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.OutdoorFilterItem;
import com.zenvolio.app.fragment.ArticleFragment;
import com.zenvolio.app.fragment.BaseFragment;
import com.zenvolio.app.fragment.EventFragment;
import com.zenvolio.app.fragment.FirmMainFragment;
import com.zenvolio.app.fragment.FragmentHost;
import com.zenvolio.app.fragment.MateListFragment;
import com.zenvolio.app.fragment.NoteListFragment;
import com.zenvolio.app.util.ActivityHelper;
import com.zenvolio.app.util.AppStateUtil;
import com.zenvolio.app.util.BitmapUtils;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.FilterItemFactory;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.util.media.VideoThumbnailUtils;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

public class InfoPageActivity extends NavigationBarActivity implements FragmentHost {

    /**
     * Built in initModule from intent extras; its module type selects the fragment, the bar
     * buttons and what the bar clicks do.
     */
    private ArticleModule module;
    /**
     * Fragment shown in content_layout; stays null for module types other than 8 to 11, and then
     * nothing is shown.
     */
    BaseFragment currentFragment;
    /**
     * The category group serves module type 9 with activity filters, the filter group type 11 with
     * note filters, and the area group type 10 with meet filters.
     */
    private View categoryView;
    PopupWindow categoryPopup;
    FilterAdapter categoryAdapter;
    private ListView categoryList;
    private List<OutdoorFilterItem> categoryItems;

    PopupWindow filterPopup;
    FilterAdapter filterAdapter;
    private View filterView;
    private List<OutdoorFilterItem> filterItems;
    private ListView filterList;

    private ArrayList<OutdoorFilterItem> areaItems;
    FilterAdapter areaAdapter;
    private View areaView;
    PopupWindow areaPopup;

    private void initModule() {
        // Missing id and type extras default to 0.
        int moduleId = getIntent().getIntExtra("module_id", 0);
        int moduleType = getIntent().getIntExtra("module_type", 0);
        String moduleName = getIntent().getStringExtra("module_name");
        String moduleKey = getIntent().getStringExtra("module_key");
        module = new ArticleModule();
        // A type of -1 is stored as 100, which createFragment does not handle, so no fragment is
        // shown and the bar is not configured.
        if (moduleType == -1) {
            module.setModuleType(100);
        } else {
            module.setModuleType(moduleType);
        }
        module.setModuleName(moduleName);
        module.setModuleId(moduleId);

        setNavigationTitle(moduleName);
        currentFragment = createFragment(module);
        if (currentFragment != null) {
            // With a search key the fragment gets type 3 plus the key as arguments, and
            // configureNavigation is skipped so the bar keeps its default buttons.
            if (!TextUtils.isEmpty(moduleKey)) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                bundle.putString("key", moduleKey);
                currentFragment.setArguments(bundle);
            } else {
                configureNavigation(module);
            }
            showFragment(currentFragment, R.id.content_layout, "content");
        }

    }

    private void showSortDropDown(int width) {
        View anchor = findViewById(R.id.navigationRightIcon);
        categoryPopup.setAnimationStyle(R.style.PopupAnimation);
        // The x offset shifts the popup left so its right edge ends 70% across the anchor: with
        // width 300 and a 100 px anchor it is -(300 - 70) = -230; the y offset lifts it by 1 dp.
        categoryPopup.showAsDropDown(anchor, -(int) (width - anchor.getWidth() * 0.7), - ScreenUtils.dpToPx(1));
    }

    private void toggleCategoryMenu(int width, int height) {
        if (categoryPopup != null && categoryView == categoryPopup.getContentView()) {
            categoryPopup.dismiss();
        } else {
            // The menu view, its list, buttons and adapter are built once and cached in
            // categoryView.
            if (categoryView == null) {
                categoryView = mLayoutInflater.inflate(R.layout.menu_together_filter_layout, null, false);
                categoryList = (ListView) categoryView
                        .findViewById(R.id.filter_list);
                TextView clear = (TextView) categoryView.findViewById(R.id.clear);
                TextView ok = (TextView) categoryView.findViewById(R.id.ok);
                clear.setOnClickListener(new InfoPageSecondDialogOkListener(this, clear));
                ok.setOnClickListener(new InfoPageSecondDialogCancelListener(this));
                categoryAdapter = new FilterAdapter(this, clear);
                // Category items are created once and kept for later openings.
                if (categoryItems == null) {
                    loadCategoryItems();
                }
                categoryAdapter.setGroups(categoryItems);
                categoryList.setAdapter(categoryAdapter);

            }
            createSortPopup(categoryView, width, height);
        }
        showSortDropDown(width);
    }

    private void createSortPopup(View layout, int width, int height) {
        // 创建一个popwindow里面就加载layout
        categoryPopup = new PopupWindow(layout, width, height,
                true);
        // A non-null background lets the focusable popup close on back or an outside touch on
        // older platform versions.
        categoryPopup.setBackgroundDrawable(new BitmapDrawable());

        layout.setOnTouchListener(new InfoPageSecondDialogTouchListener(this));
    }

    private void showFragment(Fragment fragment, int whereToShow, String tag) {
        // replace keeps a single fragment in the container.
        getSupportFragmentManager().beginTransaction().replace(whereToShow, fragment, tag).commit();
    }

    private BaseFragment createFragment(ArticleModule article) {
        ArticleFragment fragment = null;
        // The boxed type is null-checked first so the comparisons below do not unbox null; for
        // example type 10 gives MateListFragment and type 2 gives null.
        if (article.getModuleType() != null) {
            if (article.getModuleType() == 8) {
                fragment = new FirmMainFragment();
                fragment.setArticle(article);
            } else if (article.getModuleType() == 9) {
                fragment = new EventFragment();
                fragment.setArticle(article);
            } else if (article.getModuleType() == 10) {
                fragment = new MateListFragment();
                fragment.setArticle(article);
            } else if (article.getModuleType() == 11) {
                fragment = new NoteListFragment();
                fragment.setArticle(article);

            }

        }

        return fragment;
    }

    private void loadCategoryItems() {
        categoryItems = FilterItemFactory.createActivityFilters(this);
    }

    private void showCategoryDropDown(int width) {
        View anchor = findViewById(R.id.navigationRightIcon);
        filterPopup.setAnimationStyle(R.style.PopupAnimation);
        filterPopup.showAsDropDown(anchor, -(int) (width - anchor.getWidth() * 0.7), - ScreenUtils.dpToPx(1));
    }

    private void toggleFilterMenu(int width, int height) {
        // Same pattern as the category menu, for the type 11 note filters.
        if (filterPopup != null && filterView == filterPopup.getContentView()) {
            filterPopup.dismiss();
        } else {
            if (filterView == null) {
                filterView = mLayoutInflater.inflate(R.layout.menu_together_filter_layout, null, false);
                filterList = (ListView) filterView.findViewById(R.id.filter_list);

                TextView clear = (TextView) filterView.findViewById(R.id.clear);
                TextView ok = (TextView) filterView.findViewById(R.id.ok);

                clear.setOnClickListener(new InfoPageDialogOkListener(this, clear));
                ok.setOnClickListener(new InfoPageDialogCancelListener(this));
                filterAdapter = new FilterAdapter(this, clear);
                if (categoryItems == null) {
                    loadFilterItems();
                }
                filterAdapter.setGroups(filterItems);
                filterList.setAdapter(filterAdapter);

            }
            createFilterPopup(filterView, width, height);
        }
        showCategoryDropDown(width);
    }

    /**
     * Mirrors createSortPopup for the filter menu, with its own touch listener.
     */
    private void createFilterPopup(View layout, int width, int height) {
        // 创建一个popwindow里面就加载layout
        filterPopup = new PopupWindow(layout, width, height,
                true);
        filterPopup.setBackgroundDrawable(new BitmapDrawable());

        layout.setOnTouchListener(new InfoPageDialogTouchListener(this));
    }

    private void loadFilterItems() {
        filterItems = FilterItemFactory.createNoteFilters(this);
    }

    private void showAreaDropDown(int width) {
        View anchor = findViewById(R.id.navigationRightIcon);
        areaPopup.setAnimationStyle(R.style.PopupAnimation);
        areaPopup.showAsDropDown(anchor, -(int) (width - anchor.getWidth() * 0.7), - ScreenUtils.dpToPx(1));
    }

    private void toggleAreaMenu(int width, int height) {
        // Same pattern again for the type 10 meet filters; areaAdapter stays null until this menu
        // is first opened.
        if (areaPopup != null && areaView == areaPopup.getContentView()) {
            areaPopup.dismiss();
        } else {
            if (areaView == null) {
                areaView = mLayoutInflater.inflate(R.layout.menu_together_filter_layout, null, false);
                ListView areaList = (ListView) areaView
                        .findViewById(R.id.filter_list);
                TextView clear = (TextView) areaView.findViewById(R.id.clear);
                TextView ok = (TextView) areaView.findViewById(R.id.ok);
                clear.setOnClickListener(new InfoPageThirdDialogOkListener(this, clear));
                ok.setOnClickListener(new InfoPageThirdDialogCancelListener(this));
                areaAdapter = new FilterAdapter(this, clear);
                if(areaItems == null){
                    loadAreaItems();
                }
                areaAdapter.setGroups(areaItems);
                areaList.setAdapter(areaAdapter);

            }
            createAreaPopup(areaView, width, height);

        }
        showAreaDropDown(width);
    }

    private void createAreaPopup(View layout, int width, int height) {
        areaPopup = new PopupWindow(layout, width, height,
                true);
        areaPopup.setBackgroundDrawable(new BitmapDrawable());
        layout.setOnTouchListener(new InfoPageThirdDialogTouchListener(this));
    }

    private void loadAreaItems() {
        areaItems = FilterItemFactory.createMeetFilters(this);
    }

    public void configureNavigation(ArticleModule module) {
        // Title padding is reset to 0 first, and only type 10 widens it again.
        setNavigationTitlePaddingLeftRight(0);
        if(module != null){
            // The type is compared through nullToDefault here, unlike the raw null checks in the
            // click handlers.
            if(CommonUtils.nullToDefault(module.getModuleType()) == 2){
                setNavigationRightTextSize(getResources().getDimensionPixelSize(R.dimen.new_text_size_small));
                // The location key includes the current role id, so each role keeps its own city,
                // with a default city string when none is saved.
                String location = PreferenceUtil.getString("location" + AppApplication.getCurrentUserRole(bindIid).getId(),
                        "深圳市");
                setNavigationRightText(location,
                        R.drawable.title_interest_locate_selector, 0);
                setNavigationRightTextColor(getResources().getColor(R.color.white));
                setNavigationRightIcon2Visible(false);
            }else if(CommonUtils.nullToDefault(module.getModuleType()) == 9){
                setNavigationRightIcon(R.drawable.title_filter_selector);
                setNavigationRightIcon2Visible(false);
                ActivityHelper.handleAction("guide_location_activity_slide", InfoPageActivity.this);
            }else if(CommonUtils.nullToDefault(module.getModuleType()) == 10){
                // Type 10 shows a publish icon plus a second filter icon, whose click opens the
                // area menu.
                setNavigationRightIcon(R.drawable.title_publish_selector);
                setNavigationRightIcon2Visible(true);
                setNavigationRightIcon2(R.drawable.title_filter_selector);
                setNavigationTitlePaddingLeftRight(getResources().getDimensionPixelOffset(R.dimen.login_margin_horizontal));
                ActivityHelper.handleAction("guide_location_togather_publish", InfoPageActivity.this);
            }else if(CommonUtils.nullToDefault(module.getModuleType()) == 11){
                setNavigationRightIcon(R.drawable.title_publish_selector);
                setNavigationRightIcon2(R.drawable.title_filter_selector);
            }else{
                // Any other type hides every right-side control.
                setNavigationRightTextVisible(false);
                setNavigationRightIconVisible(false);
                setNavigationRightIcon2Visible(false);
            }
        }

    }

    @Override
    public void onFragmentAttached(BaseFragment fragment) {
        // The fragment's first load starts when it attaches, with null arguments.
        fragment.onInit(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so every case below runs after a successful child
        // screen.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 100:
                // Chosen image paths go to FeedPublishActivity with the module name as subject;
                // its result returns here as request 102.
                String[] paths = data.getStringArrayExtra("extra_multiple_images_path");
                Intent intent = new Intent(InfoPageActivity.this, FeedPublishActivity.class);
                intent.putExtra("paths", paths);
                intent.putExtra("subject", module.getModuleName());
                intent.putExtra("from", "from_photo_choose");
                startActivityForResult(intent, 102);
                break;
            case 101:
                String videoPath = data.getStringExtra("extra_video_path");
                int time = data.getIntExtra("extra_video_time", 0);
                // A 640x480 thumbnail is cut from the video and saved under a name built from the
                // current time; the bitmap is recycled after saving because only the saved file's
                // url is passed on.
                Bitmap temp = VideoThumbnailUtils.createThumbnail(videoPath, 640, 480, 1);
                String url = BitmapUtils.saveBitmap("" + TimeFormat.now(), temp);
                if (temp != null) {
                    temp.recycle();
                }
                Intent videoIntent = new Intent(InfoPageActivity.this, FeedPublishActivity.class);
                videoIntent.putExtra("url", videoPath);
                videoIntent.putExtra("subject", module.getModuleName());
                videoIntent.putExtra("iamgeUrl", url);
                videoIntent.putExtra("时长", time);
                videoIntent.putExtra("from", "from_video_choose");
                startActivityForResult(videoIntent, 102);
                break;
            case 102:
                // The feed is shown through ShowFeedRunnable 100 ms later rather than inside this
                // callback.
                new Handler().postDelayed(new ShowFeedRunnable(this, data), 100);
                break;
            case 104:
                data.getStringExtra("location");
                break;
            case 819:
                if (currentFragment instanceof MateListFragment) {
                    ((ArticleFragment) currentFragment).setSubtitle(null);
                }
                break;
            case 275:
                if (resultCode == Activity.RESULT_OK && data != null && currentFragment instanceof EventFragment) {
                    boolean update = false;
                    // Only the extras actually present are applied to the event fragment.
                    if (data.getExtras() != null && data.getExtras().containsKey("isPraise")) {
                        update = true;
                        boolean isPraise = data.getBooleanExtra("isPraise", false);
                        ((EventFragment) currentFragment).updatePraiseState(isPraise);
                    }
                    if (data.getExtras() != null && data.getExtras().containsKey("isJoin")) {
                        update = true;
                        int isJoin = data.getIntExtra("isJoin", 0);
                        ((EventFragment) currentFragment).updateJoinNumber(isJoin);
                    }
                    // Cached data is cleared only when praise or join state changed.
                    if(update){
                        ((EventFragment) currentFragment).clearLocalData();
                    }
                }
                break;
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    // Reloads the fragment with an empty bundle rather than the null used on
                    // attach.
                    currentFragment.onInit(new Bundle());
                }
                break;
            case 106:
                // Returning from the type 10 publish screen resets the area filter selection and
                // clears the subtitle.
                if (areaAdapter != null) {
                    areaAdapter.resetSelection(true);
                }
                if (currentFragment instanceof ArticleFragment) {
                    ((ArticleFragment) currentFragment).setSubtitle(null);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        super.onClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outdoor_info_page);

        initModule();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (currentFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(currentFragment);
        }
    }

    @Override
    public void onNavigationRightClick() {
        super.onNavigationRightClick();
        // Type 2 opens a location picker (request 104), type 9 the category menu, type 10 the
        // publish screen (request 106) and type 11 the note editor.
        if (module != null && module.getModuleType() != null) {
            if (module.getModuleType() == 2) {
                Intent intent = new Intent(this, LocationSendActivity.class);
                intent.putExtra("type", 3);
                startActivityForResult(intent, 104);
            } else if (module.getModuleType() == 9) {
                toggleCategoryMenu(-1, -1);
            } else if (module.getModuleType() == 10) {
                // Publishing is blocked while AppStateUtil reports the app locked.
                if (!AppStateUtil.isLocked(this)) {
                    startActivityForResult(new Intent(this, PublishTogertherActivity.class), 106);
                }
            } else if (module.getModuleType() == 11) {
                if (!AppStateUtil.isLocked(this)) {
                    Intent rightIntent = new Intent(InfoPageActivity.this, WriteNoteInfoActivity.class);
                    startActivity(rightIntent);
                }
            }
        }
    }

    @Override
    public void onNavigationRightIcon2Click() {
        // The second icon opens the area menu for type 10 and the note filter menu for type 11; -1
        // for both sizes is MATCH_PARENT for the popup.
        if (module != null && module.getModuleType() != null) {
            if (module.getModuleType() == 10) {
                toggleAreaMenu(-1, -1);
            } else if (module.getModuleType() == 11) {
                toggleFilterMenu(-1, -1);
            }
        }
    }
}
