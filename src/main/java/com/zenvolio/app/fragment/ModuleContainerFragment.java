/*
 * Shows one ArticleFragment page per ArticleModule in a ViewPager under a tab strip, and forwards
 * the host's calls to the page now shown. setModules must run before onCreateView, which builds
 * modulePages one to one with modules. onActivityCreated then attaches ModulePagerAdapter, the
 * page listeners and the tab strip, and posts a move to initialIndex. currentIndex, rewritten by
 * the page change listeners, selects the page used by the forwarding methods, by onActivityResult
 * and by the navigation bar.
 */
package com.zenvolio.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvarel.api.domain.ArticleModule;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.activity.outdoors.OutdoorSearchActivity;
import com.astuetz.PagerSlidingTabStrip;
import com.zenvolio.app.util.ActivityHelper;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

public class ModuleContainerFragment extends BaseFragment implements FragmentHost {
    private PagerSlidingTabStrip tabStrip;
    /**
     * Tab container, hidden when there are fewer than two pages.
     */
    private View tabLayout;
    ViewPager viewPager;
    /**
     * Pages in the same order as modules. ModulePagerAdapter takes pages from here but takes its
     * count from modules.
     */
    List<ArticleFragment> modulePages;
    /**
     * Index of the page shown, written by ModulePageListener and TabPageChangeListener2.
     */
    int currentIndex = 0;
    /**
     * Position of the module whose id matches the "id" argument, or -1 when none matches or no id
     * was given.
     */
    int initialIndex;


    List<ArticleModule> modules = new ArrayList<ArticleModule>();
    private Handler handler = new Handler();

    /**
     * Copied from the "type" argument. Types 2 and 3 drop the content padding and read an id; type
     * 3 also hides search and stops pages from being initialised on attach or selection.
     */
    int pageType = 0;

    /**
     * Reads modules.get(currentIndex), so callers check first that the index is in range. If the
     * host is an OutdoorSearchActivity, which is also checked to be a NavigationBarActivity, it
     * only receives the module type as its search type. Other hosts set their right-side icons by
     * module type.
     */
    public void updateNavigationBar(){
        ArticleModule m = modules.get(currentIndex);
        if (getActivity() instanceof NavigationBarActivity) {
            if(getActivity() instanceof OutdoorSearchActivity){
                ((OutdoorSearchActivity) getActivity()).setSearchType(m.getModuleType());
            }else{

                ((NavigationBarActivity) getActivity()).setNavigationTitlePaddingLeftRight(0);
                // The title padding is reset to 0 just above, so the wider padding set for type 10
                // does not remain when another module type is shown.
                if(m!=null){
                    if(CommonUtils.nullToDefault(m.getModuleType()) == 9){
                        ((NavigationBarActivity) getActivity()).setNavigationRightIcon(R.drawable.title_filter_selector);
                        ((NavigationBarActivity) getActivity()).setNavigationRightIcon2Visible(false);
                        ActivityHelper.handleAction("guide_location_activity_slide",activity);

                    }else if(CommonUtils.nullToDefault(m.getModuleType()) == 10){

                        ((NavigationBarActivity) getActivity()).setNavigationRightIcon(R.drawable.title_publish_selector);
                        ((NavigationBarActivity) getActivity()).setNavigationRightIcon2Visible(true);
                        ((NavigationBarActivity) getActivity()).setNavigationRightIcon2(R.drawable.title_filter_selector);
                        ((NavigationBarActivity) getActivity()).setNavigationTitlePaddingLeftRight(this.getResources().getDimensionPixelOffset(R.dimen.login_margin_horizontal));
                        ActivityHelper.handleAction("guide_location_togather_publish",activity);
                    }else if (CommonUtils.nullToDefault(m.getModuleType()) == 11){

                        ((NavigationBarActivity) getActivity()).setNavigationRightIcon(R.drawable.title_publish_selector);
                        ((NavigationBarActivity) getActivity()).setNavigationRightIcon2(R.drawable.title_filter_selector);

                    }else{

                        ((NavigationBarActivity) getActivity()).setNavigationRightTextVisible(false);
                        ((NavigationBarActivity) getActivity()).setNavigationRightIconVisible(false);
                        ((NavigationBarActivity) getActivity()).setNavigationRightIcon2Visible(false);
                    }
                }

            }
        }
    }

    /**
     * Like filterBy, setPageEnabled, refreshCurrentPage and setKeyword, this needs modulePages
     * built by onCreateView and currentIndex inside it.
     */
    public void setLocation(double lat, double lng){
        modulePages.get(currentIndex).setLocation(lat, lng);
    }

    /**
     * Takes a page index despite its parameter name. When it equals the shown index, the page is
     * re-initialised here, because moving the pager to the item already shown does not select it
     * again.
     */
    public void setCurrentPage(int modulePageType) {
        if (viewPager != null) {
            if(modulePageType == currentIndex && modulePages != null && modulePages.size()>currentIndex){
                // 当要跳转的模块已经在显示状态时
                modulePages.get(currentIndex).onInit((Bundle) null);
            }
            viewPager.setCurrentItem(modulePageType);
        }
    }

    @Override
    public void onFragmentAttached(BaseFragment fragment) {
        // Only the page at currentIndex, and only when pageType is not 3, gets onInit after a 500
        // ms delay through StartModuleRunnable.
        if(modulePages != null && modulePages.size()>currentIndex && fragment.equals(modulePages.get(currentIndex)) && pageType != 3){
            handler.postDelayed(new StartModuleRunnable(this, fragment), 500);
        }
    }

    public void filterBy(String filterText){
        modulePages.get(currentIndex).setSubtitle(filterText);
    }

    public void setModules(List<ArticleModule> modules) {
        this.modules = modules;
    }

    public void setPageEnabled(boolean enabled){
        modulePages.get(currentIndex).setHasMore(enabled);
    }

    public void refreshCurrentPage(){
        modulePages.get(currentIndex).scrollToTop();
    }

    public void setKeyword(String keyword){
        modulePages.get(currentIndex).setTitle(keyword);
    }

    public ArticleModule getCurrentModule(){
        // Returns null when currentIndex is past the built pages. The module comes from the page,
        // not from modules.
        return modulePages.size() > currentIndex ? modulePages.get(currentIndex).getArticle() : null;
    }

    public int getCurrentIndex(){
        return currentIndex;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ModulePagerAdapter adapter = new ModulePagerAdapter(
                ModuleContainerFragment.this, getChildFragmentManager());
        viewPager.setPageMargin(ScreenUtils.dpToPx(3.33f));
        viewPager.setPageMarginDrawable(R.color.item_interest_bg_normal);
        // The limit equals the page count, so every module page is kept once created instead of
        // being destroyed off screen.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ModulePageListener(this));
        // Starts at the first page; the posted ScrollToIndexRunnable then moves to initialIndex.
        currentIndex = 0;

        tabStrip.setViewPager(viewPager);
        tabStrip.setOnPageChangeListener(new TabPageChangeListener2(this));
        if(viewPager.getAdapter().getCount() < 2){
            tabLayout.setVisibility(View.GONE);
        }
        // updateNavigationBar indexes into modules, so it runs only when there is at least one
        // module.
        if(modules.size()>currentIndex){
            if(currentIndex == 0){
                updateNavigationBar();
            }
        }
        // Posted to the pager's queue, so the move runs after this method returns. An initialIndex
        // of -1 stays on the first page, because ViewPager clamps a negative item to 0.
        viewPager.post(new ScrollToIndexRunnable(this));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArticleFragment page;
        switch (requestCode){
            // Only a shown EventFragment reacts. An isPraise extra updates its praise state and an
            // isJoin extra its join count, and either one clears its local data. For example,
            // isJoin=12 calls updateJoinNumber(12) and then clearLocalData.
            case 275:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        page = modulePages.get(currentIndex);
                        if (page instanceof EventFragment) {
                            boolean needClearCache = false;
                            if (data.getExtras() != null && data.getExtras().containsKey("isPraise")) {
                                boolean isPraise = data.getBooleanExtra("isPraise", false);
                                ((EventFragment) page).updatePraiseState(isPraise);
                                needClearCache = true;
                            }

                            if (data.getExtras() != null && data.getExtras().containsKey("isJoin")) {
                                int joinCount = data.getIntExtra("isJoin", 0);
                                ((EventFragment) page).updateJoinNumber(joinCount);
                                needClearCache = true;
                            }

                            if (needClearCache) {
                                ((EventFragment) page).clearLocalData();
                            }
                        }
                    }
                }
                break;
            // With RESULT_OK, a shown MateListFragment has its subtitle cleared to null.
            case 819:
                if (resultCode == Activity.RESULT_OK) {
                    page = modulePages.get(currentIndex);
                    if (page instanceof MateListFragment) {
                        page.setSubtitle(null);
                    }
                }
                break;
            // With RESULT_OK, the shown page is re-initialised with an empty bundle instead of
            // null.
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = new Bundle();
                    modulePages.get(currentIndex).onInit(bundle);
                }
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = this.inflater.inflate(R.layout.fragment_container_information, container, false);
        initialIndex = -1;
        // Stays -1 unless pageType is 2 or 3, so initialIndex can then only match a module whose
        // id is -1.
        int nid = -1;
        if (this.getArguments() != null) {
            pageType = this.getArguments().getInt("type");
        }
        // Types 2 and 3 drop all content padding and take the target module id from arguments.
        // Other types instead add the status bar height to the top padding on KitKat and later.
        if (this.getArguments() != null && (pageType == 2 ||
                pageType == 3)) {
            rootView.findViewById(R.id.fragment_conetnt).setPadding(0,0,0,0);
            nid = this.getArguments().getInt("id");
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                int statusHeight = CommonUtils.getStatusBarHeight(getActivity());
                rootView.setPadding(rootView.getPaddingLeft(), statusHeight + rootView.getPaddingTop(), rootView.getPaddingRight(), rootView.getPaddingBottom());
            }
        }

        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);

        // One bundle holding the page type is shared as the arguments of every page.
        Bundle bundle = new Bundle();
        bundle.putInt("type", pageType);

        int position;
        ArticleFragment page;
        modulePages = new ArrayList<ArticleFragment>();
        for (ArticleModule m : modules) {
            // indexOf returns the first equal module, so a module equal to an earlier one gets
            // that earlier position.
            position = modules.indexOf(m);
            if (nid == m.getModuleId()) {
                initialIndex = position;
            }
            page = null;
            // A module with a null type gets the default page below.
            if (m.getModuleType() != null) {
                // Type 8 gives FirmMainFragment, 9 EventFragment, 10 MateListFragment, 11
                // NoteListFragment, and any other type ArticleCommentNotifyFragment. Each page
                // receives its position and its module.
                if (m.getModuleType() == 8) {
                    page = new FirmMainFragment();
                    page.setIndex(position);
                    page.setArticle(m);
                }else if(m.getModuleType() == 9){
                    page = new EventFragment();
                    page.setIndex(position);
                    page.setArticle(m);
                } else if (m.getModuleType() == 10) {
                    page = new MateListFragment();
                    page.setIndex(position);
                    page.setArticle(m);
                } else if (m.getModuleType() == 11) {
                    page = new NoteListFragment();
                    page.setIndex(position);
                    page.setArticle(m);
                } else {
                    page = new ArticleCommentNotifyFragment();
                    page.setIndex(position);
                    page.setArticle(m);
                }
            }
            if (page == null) {
                page = new ArticleCommentNotifyFragment();
                page.setIndex(position);
                page.setArticle(m);
            }
            page.setArguments(bundle);
            modulePages.add(page);
        }

        tabLayout = rootView.findViewById(R.id.tab_layout);
        tabStrip = (PagerSlidingTabStrip) rootView.findViewById(R.id.tabs);
        tabStrip.setIndicatorColorResource(R.color.blue);
        tabStrip.setTextColor(getResources().getColor(R.color.blue));
        // The modules' search opens on the module shown; inside the search (type 3) it is hidden.
        View searchView = rootView.findViewById(R.id.search_rl);
        searchView.setVisibility(pageType == 3 ? View.GONE : View.VISIBLE);
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An index past the module list opens nothing; otherwise the current module's id
                // is passed as the int extra "id".
                if (currentIndex < modules.size()) {
                    startActivity(new Intent(getActivity(), OutdoorSearchActivity.class)
                            .putExtra("id", modules.get(currentIndex).getModuleId().intValue()));
                }
            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
