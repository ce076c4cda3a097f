/*
 * Provides a search screen over the current interest's modules: it shows hot-word tags and the
 * saved search history, and on a search it passes the keyword to a ModuleContainerFragment
 * configured with type 3. onCreate builds the module list with filterModules, takes searchType
 * from the first module and attaches the fragment. initViews then wires the views and starts the
 * history task, and requestSearch asks for hot words of that type. Tag taps and history taps both
 * go through searchText, which fills the edit box and reuses the search button's onClick path;
 * each search saves the keyword to history under the current searchType. Filter popups B and C are
 * built on first use and keep their views and adapters in fields.
 */
package com.zenvolio.app.activity.outdoors;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvarel.api.request.SearchWordsHotCall;
import com.garvarel.api.request.SearchWordsHotRequest;
import com.garvarel.api.domain.ArticleModule;
import com.zenvolio.app.activity.LocationSendActivity;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.activity.PublishTogertherActivity;
import com.zenvolio.app.adapter.FilterAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.OutdoorFilterItem;
import com.zenvolio.app.database.bean.HistoryHomePage;
import com.zenvolio.app.database.manager.HistoryHomePageManager;
import com.zenvolio.app.fragment.ModuleContainerFragment;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.FilterItemFactory;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app.view.label.TagClickListener;
import com.zenvolio.app.view.label.TagItem;
import com.zenvolio.app.view.label.TagListView;
import com.zenvolio.app.view.label.TagView;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the item-click listener for the history list and the tag-click listener for the
 * hot-word tags, and its onClick also handles the buttons wired in initViews.
 */
public class OutdoorSearchActivity extends NavigationBarActivity
        implements AdapterView.OnItemClickListener, TagClickListener {
    /**
     * Module type sent with hot-word requests and stored with each saved history entry; it stays 0
     * when filterModules leaves no modules.
     */
    int searchType;
    ModuleContainerFragment moduleFragment;
    private View filterViewC;
    PopupWindow filterPopupC;
    private ListView filterListC;
    FilterAdapter filterAdapterC;
    PopupWindow filterPopupB;
    private View filterViewB;
    private ListView filterListB;
    FilterAdapter filterAdapterB;
    HistoryAdapter historyAdapter;
    ListView historyList;
    View headerView;
    EditText searchEdit;
    ImageView clearImg;
    TextView searchAction;
    private TagListView tagListView;
    private ArrayList<ArticleModule> modules;
    private View footerView;
    private String keyword;
    /**
     * Holds only the HistorySearchTask most recently started by searchKeyword, which onDestroy
     * cancels.
     */
    private AsyncTask searchTask;

    private List<OutdoorFilterItem> interestFilters;
    private ArrayList<OutdoorFilterItem> typeFilters;
    /**
     * These values match the module types that filterModules creates for interest id 1000.
     */
    private final int activityType = 9;
    private final int partnerType = 10;
    private final int noteType = 11;
    /**
     * Backing list for the tag view, cleared and refilled on each setSearchTags call.
     */
    private final List<TagItem> tagItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle("浪吧");
        setNavigationBarVisible(false);
        setContentView(R.layout.activity_search_outdoor);
        moduleFragment = new ModuleContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);
        bundle.putInt("id", this.getIntent().getIntExtra("id", -1));
        moduleFragment.setArguments(bundle);
        // filterModules must run before setModules and before searchType is read, because both use
        // the modules field it rebuilds.
        filterModules(AppApplication.getCurrentUserRole(bindIid).getInterest().getModules());
        moduleFragment.setModules(modules);

        if(modules != null && modules.size()> 0){

            // getModuleType() is unboxed here; filterModules drops null types, so the first entry
            // always carries one.
            searchType = modules.get(0).getModuleType();
        }
        // replace removes any fragment already in R.id.content_fragment before adding this one.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_fragment, moduleFragment, "new InformationFragment()").commit();

        // initViews assigns searchEdit and tagListView, which searchText and setSearchTags depend
        // on, and runs before hot words are requested.
        initViews();
        requestSearch();
    }

    /**
     * Popup for module type 9, fed by the activity filters. After the first call filterPopupC
     * keeps filterViewC as content, so later calls take the dismiss branch, and the view and
     * adapter are built only once.
     */
    private void toggleFilterC(int finalX, int finalY) {
        if (filterPopupC != null && filterViewC == filterPopupC.getContentView()) {
            filterPopupC.dismiss();
        } else {
            if (filterViewC == null) {
                filterViewC =
                        mLayoutInflater.inflate(R.layout.menu_together_filter_layout, null, false);
                filterListC = (ListView) filterViewC.findViewById(R.id.filter_list);
                TextView clearC = (TextView) filterViewC.findViewById(R.id.clear);
                TextView okC = (TextView) filterViewC.findViewById(R.id.ok);

                clearC.setOnClickListener(new HotWordsDismissClickListener(this, clearC));
                okC.setOnClickListener(new SearchPopupConfirmListener(this));
                filterAdapterC = new FilterAdapter(this, clearC);
                if(interestFilters == null) {
                    loadInterestFilters();
                }
                filterAdapterC.setGroups(interestFilters);
                filterListC.setAdapter(filterAdapterC);
            }
            createFilterPopupC(filterViewC, finalX, finalY);
        }
        showFilterPopupC(finalX);
    }

    /**
     * The -1 width and height passed by the toggle equal ViewGroup.LayoutParams.MATCH_PARENT.
     */
    private void createFilterPopupC(View contentView, int width, int height) {
        filterPopupC = new PopupWindow(contentView, width, height, true);
        filterPopupC.setBackgroundDrawable(new BitmapDrawable());
        contentView.setOnTouchListener(new SearchPopupTouchListener(this));
    }

    /**
     * With finalX -1 the popup shifts right by 1 plus 0.7 of the icon width (71 px for a 100 px
     * icon) and up by one dp; the title switches to the filter caption when it is shown.
     */
    private void showFilterPopupC(int finalX) {
        View rightIcon = findViewById(R.id.navigationRightIcon);
        filterPopupC.setAnimationStyle(R.style.PopupAnimation);
        filterPopupC.showAsDropDown(rightIcon, (int) -(finalX - (rightIcon.getWidth() * 0.7)),
                -ScreenUtils.dpToPx(1.0F));
        setNavigationTitle("筛选");
        filterPopupC.setOnDismissListener(new SearchPopupDismissListener(this));
    }

    private void createFilterPopupB(View contentView, int width, int height) {
        filterPopupB = new PopupWindow(contentView, width, height, true);
        filterPopupB.setBackgroundDrawable(new BitmapDrawable());
        contentView.setOnTouchListener(new SearchSecondPopupTouchListener(this));
    }

    /**
     * Popup for type 10, built from the meet filters; filterAdapterB is also the adapter that
     * onActivityResult resets when the publish screen returns.
     */
    private void toggleFilterB(int finalX, int finalY) {

        if (filterPopupB != null && filterViewB == filterPopupB.getContentView()) {
            filterPopupB.dismiss();
        } else {
            if (filterViewB == null) {
                filterViewB =
                        mLayoutInflater.inflate(R.layout.menu_together_filter_layout, null, false);
                filterListB = (ListView) filterViewB.findViewById(R.id.filter_list);
                TextView clearB = (TextView) filterViewB.findViewById(R.id.clear);
                TextView okB = (TextView) filterViewB.findViewById(R.id.ok);

                clearB.setOnClickListener(new SearchPopupItemClickListener(this, clearB));
                okB.setOnClickListener(new SearchPopupClearClickListener(this));
                filterAdapterB = new FilterAdapter(this, clearB);
                if(typeFilters == null){
                    loadTypeFilters();
                }
                filterAdapterB.setGroups(typeFilters);
                filterListB.setAdapter(filterAdapterB);
            }
            createFilterPopupB(filterViewB, finalX, finalY);
        }
        showFilterPopupB(finalX);
    }

    private void showFilterPopupB(int finalX) {

        View rightIcon = findViewById(R.id.navigationRightIcon);
        filterPopupB.setAnimationStyle(R.style.PopupAnimation);
        filterPopupB.showAsDropDown(rightIcon, (int) -(finalX - (rightIcon.getWidth() * 0.7)),
                -ScreenUtils.dpToPx(1.0F));
        setNavigationTitle("筛选");
        filterPopupB.setOnDismissListener(new SearchSecondPopupDismissListener(this));
    }

    /**
     * Asks before deleting one history entry; the red delete button hands the item to
     * ClearHistoryItemConfirmListener, while cancel gets only the dialog.
     */
    void confirmDeleteHistory(final HistoryHomePage item) {
        TextButtonsDialog textButtonsDialog = new TextButtonsDialog().show(this);
        textButtonsDialog.setTitleText("是否删除该记录?");
        textButtonsDialog.addTextButton("取消", new DialogCancelListener(this, textButtonsDialog));
        textButtonsDialog.addColoredButton("删除", new ClearHistoryItemConfirmListener(this, textButtonsDialog, item),
                getResources().getColor(R.color.red));
    }

    /**
     * hots must be non-null. Each word becomes a checked tag whose id is its index, so ["tent",
     * "lake"] yields ids 0 and 1, and the whole list goes to tagListView in one call; an empty
     * list leaves no tags.
     */
    void setSearchTags(List<String> hots) {
        tagItems.clear();
        for (int i = 0; i < hots.size(); i++) {
            TagItem tagItem = new TagItem();
            tagItem.setId(i);
            tagItem.setChecked(true);
            tagItem.setTitle(hots.get(i));
            tagItem.setBackgroundResId(R.drawable.skin_tag_bg);
            tagItems.add(tagItem);
        }
        tagListView.setTags(tagItems);
    }

    /**
     * Back, search, clear and footer clicks all route to this activity's onClick, and the tag view
     * comes from the inflated header layout. The method ends by starting the history lookup so the
     * list fills when the screen opens.
     */
    private void initViews() {
        findViewById(R.id.back_btn).setOnClickListener(this);
        historyList = (ListView) findViewById(R.id.search_history);
        headerView = mLayoutInflater.inflate(R.layout.shop_hot_header_layout, null, false);
        tagListView = (TagListView) headerView.findViewById(R.id.tagview);
        tagListView.setOnTagClickListener(this);
        historyAdapter = new HistoryAdapter(this);
        historyList.setAdapter(historyAdapter);
        historyList.setOnItemClickListener(this);

        searchEdit = (EditText) findViewById(R.id.tv_search_edit);
        searchAction = (TextView) findViewById(R.id.tv_search_action);
        searchAction.setOnClickListener(this);
        clearImg = (ImageView) findViewById(R.id.usernameClearImg);
        clearImg.setOnClickListener(this);

        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        searchKeyword();
    }

    /**
     * For interest id 1000 the given list is ignored and three fixed modules with id 0 and types
     * 9, 10 and 11 are used. Otherwise only non-null types up to 11, except 6, are kept, so [6, 3,
     * 14] becomes [3]. The result is never null.
     */
    private void filterModules(List<ArticleModule> list) {
        modules = new ArrayList<ArticleModule>();
        if(AppApplication.getCurrentUserRole(getBindIid()).getInterestId() == 1000){
            ArticleModule activity = new ArticleModule();
            activity.setModuleId(0);
            activity.setModuleName("活动");
            activity.setModuleType(9);
            modules.add(activity);

            ArticleModule partner = new ArticleModule();
            partner.setModuleId(0);
            partner.setModuleName("约伴");
            partner.setModuleType(10);
            modules.add(partner);

            ArticleModule note = new ArticleModule();
            note.setModuleId(0);
            note.setModuleName("手记");
            note.setModuleType(11);
            modules.add(note);
        }else {
            if(list != null && list.size() > 0){
                for (ArticleModule item: list) {
                    if(item.getModuleType() != null){
                        if(item.getModuleType().intValue() <= 11 && item.getModuleType().intValue() != 6){
                            modules.add(item);
                        }
                    }
                }
            }
        }


    }

    /**
     * Requests hot words for the current interest id and searchType; responses and errors go to
     * listeners built with this activity.
     */
    private void requestSearch() {
        SearchWordsHotRequest request = new SearchWordsHotRequest(AppApplication.getAccessToken());
        request.setIid(AppApplication.getCurrentUserRole(bindIid)
                .getInterestId());
        request.setSearchType(searchType);
        executeRequest(
                new SearchWordsHotCall(request, new HotWordsResponseListener(this, this), (new HotWordsErrorListener(this, this))),
                false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request 1 returns from the location picker. The name must be non-empty and lat
                // and lng both above 0, and the values are saved under keys suffixed with the role
                // id, such as "lat42".
                case 1:
                    String location = data.getStringExtra("location");
                    if (!TextUtils.isEmpty(location)) {
                        double lat = data.getDoubleExtra("lat", 0.0);
                        double lng = data.getDoubleExtra("lng", 0.0);
                        if (lat > 0 && lng > 0) {
                            if (!location.equals(PreferenceUtil.getString("location", ""))) {
                                setNavigationRightText(location);
                                PreferenceUtil.putString("location"+AppApplication.getCurrentUserRole(bindIid).getId(), location);
                                PreferenceUtil.putFloat("lat"+AppApplication.getCurrentUserRole(bindIid).getId(), (float) lat);
                                PreferenceUtil.putFloat("lng"+AppApplication.getCurrentUserRole(bindIid).getId(), (float) lng);
                                moduleFragment.setLocation(lat, lng);
                            }
                        }
                    }
                    break;
                // Request 2 returns from the publish screen opened for type 10; the filter-B
                // adapter is reset only if that popup was ever built.
                case 2:
                    if (filterAdapterB != null) {
                        filterAdapterB.resetSelection(true);
                    }
                    moduleFragment.filterBy(null);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel(true) allows the running history task to be interrupted.
        if (searchTask != null) {
            searchTask.cancel(true);
        }
    }

    /**
     * Called by toggleFilterC only while interestFilters is still null.
     */
    private void loadInterestFilters() {

        interestFilters = FilterItemFactory.createActivityFilters(this);
    }
    /**
     * Called by toggleFilterB only while typeFilters is still null.
     */
    private void loadTypeFilters() {

        typeFilters = FilterItemFactory.createMeetFilters(this);
    }

    /**
     * Reached from the history footer; the red button passes the dialog to
     * ClearAllHistoryConfirmListener.
     */
    private void confirmClearHistory() {
        TextButtonsDialog textButtonsDialog = new TextButtonsDialog().show(this);
        textButtonsDialog.setTitleText("是否清除所有历史记录?");
        textButtonsDialog.addTextButton("取消", new ClearHistoryCancelListener(this, textButtonsDialog));
        textButtonsDialog.addColoredButton("删除", new ClearAllHistoryConfirmListener(this, textButtonsDialog),
                getResources().getColor(R.color.red));
    }

    /**
     * Each call starts a new HistorySearchTask and overwrites searchTask.
     */
    public void searchKeyword() {
        CommonUtils.executeAsyncTask(searchTask = new HistorySearchTask(this), new Object[0]);
    }

    /**
     * Switching type clears the typed text, then reloads history and hot words for the new type;
     * because searchEdit must already exist, this only works after initViews.
     */
    public void setSearchType(int searchType) {
        this.searchType = searchType;
        searchEdit.getText()
                  .clear();
        searchKeyword();
        requestSearch();
    }

    @Override
    public void onTagClick(TagView tag, TagItem tagItem) {
        if (tagItem != null && !TextUtils.isEmpty(tagItem.getTitle())) {
            searchText(tagItem.getTitle());
        }
    }

    /**
     * The footer is inflated once and its text is wired to the clear-all case in onClick; the
     * footer-count check keeps it from being added twice.
     */
    final void showHistoryFooter() {
        if (footerView == null) {
            footerView =
                    mLayoutInflater.inflate(R.layout.seacher_home_footer_layout, null, false);

            footerView.findViewById(R.id.foot_txt).setOnClickListener(this);
        }
        if (historyList.getFooterViewsCount() == 0) {
            historyList.addFooterView(footerView);
        }
    }

    /**
     * Removal is attempted only once the footer has been inflated.
     */
    final void hideHistoryFooter() {
        if (footerView != null) {
            historyList.removeFooterView(footerView);
        }
    }

    /**
     * Fills the box, moves the cursor to the end and then simulates the search button, so tag and
     * history taps take the same path as a typed search; before initViews has run, nothing
     * happens.
     */
    public void searchText(String text) {
        if (searchEdit != null) {
            searchEdit.setText(text);
            if (!TextUtils.isEmpty(text)) {
                searchEdit.setSelection(text.length());
            }
            onClick(findViewById(R.id.tv_search_action));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                CommonUtils.hideSoftInput(this);
                finish();
                break;
            // An empty box does nothing. Otherwise the keyword is saved with the role id, bindIid
            // and searchType, history reloads, the keyboard and the history list are hidden, and
            // the fragment receives the keyword.
            case R.id.tv_search_action:
                keyword = searchEdit.getText()
                             .toString();
                if (!TextUtils.isEmpty(keyword)) {
                    HistoryHomePageManager.saveHistoryPage(
                            keyword, AppApplication.getCurrentUserRole(bindIid).getId(), bindIid, searchType);
                    searchKeyword();
                    CommonUtils.hideSoftInput(this);
                    historyList.setVisibility(View.GONE);
                    if(moduleFragment != null){
                        moduleFragment.setKeyword(keyword);
                    }
                }
                break;
            // Clears only the text; the fragment keeps whatever keyword it last received.
            case R.id.usernameClearImg:
                searchEdit.getText()
                          .clear();
                CommonUtils.hideSoftInput(this);
                break;
            case R.id.foot_txt:
                confirmClearHistory();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HistoryHomePage item = (HistoryHomePage) parent.getItemAtPosition(position);
        if (item != null) {
            searchText(item.getHistoryContent());
        }
    }

    /**
     * Type 2 opens the location picker for result 1, 9 toggles popup C and 10 opens the publish
     * screen for result 2; type 11 does nothing here.
     */
    @Override
    public void onNavigationRightClick() {
        super.onNavigationRightClick();
        ArticleModule articleModule = moduleFragment.getCurrentModule();
        if (articleModule != null && articleModule.getModuleType() != null) {
            if (articleModule.getModuleType()
                    .intValue() == 2) {
                Intent intent = new Intent(this, LocationSendActivity.class);
                intent.putExtra("type", 3);
                startActivityForResult(intent, 1);
            } else if (articleModule.getModuleType()
                    .intValue() == 9) { // 活动
                toggleFilterC(-1, -1);
            } else if (articleModule.getModuleType()
                    .intValue() == 10) { // 约伴
                startActivityForResult(new Intent(this, PublishTogertherActivity.class),2);
            } else if (articleModule.getModuleType()
                    .intValue() == 11) { //手记

            }
        }
    }

    /**
     * Only type 10 reacts, toggling popup B.
     */
    @Override
    public void onNavigationRightIcon2Click() {
        ArticleModule articleModule = moduleFragment.getCurrentModule();
        if (articleModule != null && articleModule.getModuleType() != null) {
            if (articleModule.getModuleType()
                    .intValue() == 10) { // 约伴
                toggleFilterB(-1, -1);

            }
        }
    }

}
