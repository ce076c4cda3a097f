/*
 * Hosts a tabbed module page for the current user's interest. Depending on the type of the module
 * the fragment currently shows, the right icons open one of three filter popups, a location
 * picker, or a publish or write screen. onCreate configures a ModuleContainerFragment with type 2
 * and the launch id, then hands module loading to LoadModulesTask; filterModules narrows a module
 * list into moduleList. Each popup is built on first use, and its view, list and FilterAdapter are
 * kept in fields so later openings reuse them. Results from the location picker (request 1) and
 * the publish screen (request 2) come back through onActivityResult and update the fragment.
 */
package com.zenvolio.app.activity.outdoors;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvarel.api.domain.ArticleModule;
import com.zenvolio.app.activity.LocationSendActivity;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.activity.PublishTogertherActivity;
import com.zenvolio.app.adapter.FilterAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.OutdoorFilterItem;
import com.zenvolio.app.fragment.ModuleContainerFragment;
import com.zenvolio.app.util.AppStateUtil;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.FilterItemFactory;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

public class OutdoorActivity extends NavigationBarActivity {
    ModuleContainerFragment moduleFragment;
    ArrayList<ArticleModule> moduleList;
    private View filterViewA;
    PopupWindow filterPopupA;
    private ListView filterListA;
    FilterAdapter filterAdapterA;
    PopupWindow filterPopupB;
    private View filterViewB;
    private ListView filterListB;
    FilterAdapter filterAdapterB;
    PopupWindow filterPopupC;
    private View filterViewC;
    private ListView filterListC;
    FilterAdapter filterAdapterC;
    /**
     * Filter groups for the three popups, each created on first use by its load method and then
     * reused: interestFilters feeds popup A, typeFilters popup B and cityFilters popup C.
     */
    private List<OutdoorFilterItem> interestFilters;
    private ArrayList<OutdoorFilterItem> typeFilters;
    private List<OutdoorFilterItem> cityFilters;

    /**
     * The category id travels as the "id" extra; onCreate copies it into the fragment arguments
     * and uses -1 when it is absent.
     */
    public static Intent createIntent(Activity activity, int categoryId) {
        Intent placeIntent = new Intent(activity, OutdoorActivity.class);
        placeIntent.putExtra("id", categoryId);

        return placeIntent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Request 1 comes back from LocationSendActivity, started for module type 2;
                    // an empty or missing location name ends the case here.
                    String location = data.getStringExtra("location");
                    if (!TextUtils.isEmpty(location)) {
                        double lat = data.getDoubleExtra("lat", 0f);
                        double lng = data.getDoubleExtra("lng", 0f);
                        // Both coordinates must be strictly positive, so lat 31.2 with lng -0.5 is
                        // dropped, as is the 0 default returned for a missing extra.
                        if (lat > 0 && lng > 0) {
                            // The new values are stored under keys suffixed with the role id, so
                            // role id 42 gives "location42", "lat42" and "lng42", and lat and lng
                            // are narrowed to float for storage.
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
                // Request 2 comes back from the publish screen opened for type 10. The popup-B
                // selection is reset only if that popup was ever built, and passing null to
                // filterBy clears the fragment's filter.
                case 2:
                    if (filterAdapterB != null) {
                        filterAdapterB.resetSelection(true);
                    }
                    moduleFragment.filterBy(null);
                    break;
            }
        }
    }

    private void loadInterestFilters() {

        interestFilters = FilterItemFactory.createActivityFilters(this);
    }
    private void loadCityFilters() {

        cityFilters = FilterItemFactory.createNoteFilters(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle(AppApplication.getCurrentUserRole(getBindIid()).getInterestName());
        setContentView(R.layout.activity_personal_page);
        moduleFragment = new ModuleContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putInt("id", this.getIntent().getIntExtra("id", -1));
        moduleFragment.setArguments(bundle);
        // The fragment is only configured here, not attached; LoadModulesTask, started with an
        // empty argument array, takes over from this point.
        CommonUtils.executeAsyncTask(new LoadModulesTask(this), new Object[0]);
    }
    /**
     * Dispatches on the current module's type. Type 2 opens the location picker for result 1, 9
     * toggles popup A, 10 opens the publish screen for result 2, and 11 opens
     * WriteNoteInfoActivity. Types 10 and 11 do nothing while AppStateUtil.isActionBlocked reports
     * true, and a missing module or null type does nothing.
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
                toggleFilterA(-1, -1);
            } else if (articleModule.getModuleType()
                    .intValue() == 10) { // 约伴
                if(!AppStateUtil.isActionBlocked(this)){
                    startActivityForResult(new Intent(this, PublishTogertherActivity.class),2);
                }
            } else if (articleModule.getModuleType()
                    .intValue() == 11) { //手记
                if(!AppStateUtil.isActionBlocked(this)){
                    startActivity(new Intent(this, WriteNoteInfoActivity.class));
                }
            }
        }
    }

    /**
     * The second right icon toggles popup B for type 10 and popup C for type 11; any other type, a
     * null type or no current module is ignored.
     */
    @Override
    public void onNavigationRightIcon2Click() {
        ArticleModule articleModule = moduleFragment.getCurrentModule();
        if (articleModule != null && articleModule.getModuleType() != null) {
            if (articleModule.getModuleType()
                    .intValue() == 10) { // 约伴
                toggleFilterB(-1, -1);

            } else if (articleModule.getModuleType()
                    .intValue() == 11) { // 手记
                toggleFilterC(-1, -1);
            }
        }
    }

    /**
     * The x offset is -(finalX - 0.7 * iconWidth) cast to int: with the -1 that toggleFilterA
     * passes and a 100 px icon, that is -(-1 - 70) = 71 px. The y offset of minus one dp pulls the
     * popup up over the icon's lower edge.
     */
    private void showFilterPopupA(int finalX) {
        View rightIcon = findViewById(R.id.navigationRightIcon);
        filterPopupA.setAnimationStyle(R.style.PopupAnimation);
        filterPopupA.showAsDropDown(rightIcon, (int) -(finalX - (rightIcon.getWidth() * 0.7)),
                -ScreenUtils.dpToPx(1.0F));
        setNavigationTitle("筛选");
        // A dismiss listener is set on every show, replacing the one set before.
        filterPopupA.setOnDismissListener(new SecondPopupDismissListener(this));
    }

    /**
     * Assigns filterPopupA, the popup toggled for type 9, as a focusable window; the -1 width and
     * height from toggleFilterA equal ViewGroup.LayoutParams.MATCH_PARENT.
     */
    private void createFilterPopupC(View contentView, int width, int height) {
        filterPopupA = new PopupWindow(contentView, width, height, true);
        filterPopupA.setBackgroundDrawable(new BitmapDrawable());
        contentView.setOnTouchListener(new ThirdPopupTouchListener(this));
    }

    /**
     * Once the popup exists, its content view stays filterViewA, so only the first call reaches
     * the build branch and later calls dismiss it. The view, list and adapter are inflated once,
     * and the interest filters are loaded only while still null.
     */
    private void toggleFilterA(int finalX, int finalY) {
        if (filterPopupA != null && filterViewA == filterPopupA.getContentView()) {
            filterPopupA.dismiss();
        } else {
            if (filterViewA == null) {
                filterViewA = mLayoutInflater.inflate(R.layout.menu_together_filter_layout, null, false);
                filterListA = (ListView) filterViewA.findViewById(R.id.filter_list);
                TextView clearA = (TextView) filterViewA.findViewById(R.id.clear);
                TextView okA = (TextView) filterViewA.findViewById(R.id.ok);

                clearA.setOnClickListener(new ThirdPopupConfirmClickListener(this, clearA));
                okA.setOnClickListener(new ThirdPopupItemClickListener(this));
                filterAdapterA = new FilterAdapter(this, clearA);
                if(interestFilters == null) {
                    loadInterestFilters();
                }
                filterAdapterA.setGroups(interestFilters);
                filterListA.setAdapter(filterAdapterA);
            }
            createFilterPopupC(filterViewA, finalX, finalY);
        }
        showFilterPopupA(finalX);
    }

    /**
     * Builds the focusable popup for type 10 around filterViewB, with FirstPopupTouchListener on
     * its content view.
     */
    private void createFilterPopupB(View contentView, int width, int height) {
        filterPopupB = new PopupWindow(contentView, width, height, true);
        filterPopupB.setBackgroundDrawable(new BitmapDrawable());
        contentView.setOnTouchListener(new FirstPopupTouchListener(this));
    }

    private void loadTypeFilters() {

        typeFilters = FilterItemFactory.createMeetFilters(this);
    }


    private void showFilterPopupB(int finalX) {

        View rightIcon = findViewById(R.id.navigationRightIcon);
        filterPopupB.setAnimationStyle(R.style.PopupAnimation);
        filterPopupB.showAsDropDown(rightIcon, (int) -(finalX - (rightIcon.getWidth() * 0.7)),
                -ScreenUtils.dpToPx(1.0F));
        setNavigationTitle("筛选");
        filterPopupB.setOnDismissListener(new FirstPopupDismissListener(this));
    }

    /**
     * Follows the same lifecycle as toggleFilterA but is fed by the meet filters from
     * loadTypeFilters; filterAdapterB is also the adapter that onActivityResult resets after a
     * publish.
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

                clearB.setOnClickListener(new FirstPopupConfirmClickListener(this, clearB));
                okB.setOnClickListener(new FirstPopupItemClickListener(this));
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

    /**
     * Rebuilds moduleList from scratch, keeping modules whose type is non-null, at most 11 and not
     * 6; for types [2, 6, 12, null, 9] the result holds 2 and 9. A null or empty input leaves an
     * empty list rather than null.
     */
    void filterModules(List<ArticleModule> modules) {
        moduleList = new ArrayList<ArticleModule>();
        if(modules != null && modules.size() > 0){
            for (ArticleModule item: modules) {
                if(item.getModuleType() != null){
                    if(item.getModuleType().intValue() <= 11 && item.getModuleType().intValue() != 6){
                        moduleList.add(item);
                    }
                }
            }
        }
    }

    /**
     * Popup for type 11, built over the note filters held in cityFilters; createFilterPopupA is
     * the method that assigns filterPopupC.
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

                clearC.setOnClickListener(new SecondPopupConfirmClickListener(this, clearC));
                okC.setOnClickListener(new SecondPopupItemClickListener(this));
                filterAdapterC = new FilterAdapter(this, clearC);
                if(cityFilters == null) {
                    loadCityFilters();
                }
                filterAdapterC.setGroups(cityFilters);
                filterListC.setAdapter(filterAdapterC);
            }
            createFilterPopupA(filterViewC, finalX, finalY);
        }
        showFilterPopupC(finalX);
    }

    /**
     * Assigns filterPopupC around filterViewC, with SecondPopupTouchListener on the content view.
     */
    private void createFilterPopupA(View contentView, int width, int height) {
        filterPopupC = new PopupWindow(contentView, width, height, true);
        filterPopupC.setBackgroundDrawable(new BitmapDrawable());
        contentView.setOnTouchListener(new SecondPopupTouchListener(this));
    }

    /**
     * Uses the same offsets as popups A and B, switches the title to the filter caption and
     * attaches ThirdPopupDismissListener.
     */
    private void showFilterPopupC(int finalX) {
        View rightIcon = findViewById(R.id.navigationRightIcon);
        filterPopupC.setAnimationStyle(R.style.PopupAnimation);
        filterPopupC.showAsDropDown(rightIcon, (int) -(finalX - (rightIcon.getWidth() * 0.7)),
                -ScreenUtils.dpToPx(1.0F));
        setNavigationTitle("筛选");
        filterPopupC.setOnDismissListener(new ThirdPopupDismissListener(this));
    }
}
