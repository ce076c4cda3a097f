/*
 * Builds the grouped filter menus for meet-ups, activities and notes as lists of
 * OutdoorFilterItem, each with a title and FilterItem options whose name is shown and whose value
 * is the selection key. Type options come from InterestPrefUtils.getTypes for the interest of the
 * activity's bound role, with category 10 for meet-ups, 9 for activities and 11 for notes. Other
 * options come from string-array resources or fixed literals. A type group can be left out, so
 * callers should not rely on group positions.
 */
package com.zenvolio.app.util;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.adapter.FilterItem;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.OutdoorFilterItem;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

public class FilterItemFactory {

    /**
     * Returns up to four groups in this order: types, head count, allowed participants, payment
     * mode. The type group is added only when the list is non-null and non-empty, so otherwise the
     * result has three groups.
     */
    public static ArrayList<OutdoorFilterItem> createMeetFilters(BaseActivity context) {
        ArrayList<OutdoorFilterItem> mMeetFilterItems = new ArrayList<>();

        OutdoorFilterItem item = new OutdoorFilterItem();
        item.setTitle("约伴类型");
        List<FilterItem> menu1 = new ArrayList<>();
        List<String> list = InterestPrefUtils
                .getTypes(AppApplication.getUserRole(context.getBindIid()).getInterestId(), 10);
        if (list != null&&list.size()>0) {
            for (int i = 0; i < list.size(); i++) {
                FilterItem filterItem = new FilterItem();
                filterItem.name = list.get(i);
                // Type options use the type string as both label and value, so a selection carries
                // the label text rather than an index.
                filterItem.value = list.get(i);
                menu1.add(filterItem);
            }
            item.setItems(menu1);
            mMeetFilterItems.add(item);
        }

        OutdoorFilterItem item2 = new OutdoorFilterItem();
        item2.setTitle("约伴名额");
        List<FilterItem> menu2 = new ArrayList<>();
        String[] mMeetPersonNums =
                context.getResources().getStringArray(R.array.meet_num);
        for (int i = 0; i < mMeetPersonNums.length; i++) {
            FilterItem filterItem = new FilterItem();
            filterItem.name = mMeetPersonNums[i];
            // Head-count values are 1-based positions in R.array.meet_num: the first entry gets
            // "1" and the third gets "3", whatever the entry's text.
            filterItem.value = String.valueOf(i + 1);
            menu2.add(filterItem);
        }
        item2.setItems(menu2);
        mMeetFilterItems.add(item2);

        OutdoorFilterItem item3 = new OutdoorFilterItem();
        item3.setTitle("约伴对象");
        List<FilterItem> menu3 = new ArrayList<>();
        FilterItem filterItem = new FilterItem();
        filterItem.name = "仅限男生";
        // Participant values are fixed codes, not positions: the first option listed maps to "2",
        // the second to "3" and the last to "1".
        filterItem.value = "2";
        menu3.add(filterItem);
        // A new FilterItem is created before each add; reusing the previous object would make
        // every entry the same option.
        filterItem = new FilterItem();
        filterItem.name = "仅限女生";
        filterItem.value = "3";
        menu3.add(filterItem);
        filterItem = new FilterItem();
        filterItem.name = "男女均可";
        filterItem.value = "1";
        menu3.add(filterItem);
        item3.setItems(menu3);
        mMeetFilterItems.add(item3);

        OutdoorFilterItem item4 = new OutdoorFilterItem();
        item4.setTitle("收费方式");
        List<FilterItem> menu4 = new ArrayList<>();
        filterItem = new FilterItem();
        filterItem.name = "AA制";
        // Payment values run from "2" to "4" in display order, and no option maps to "1".
        filterItem.value = "2";
        menu4.add(filterItem);
        filterItem = new FilterItem();
        filterItem.name = "TA请";
        filterItem.value = "3";
        menu4.add(filterItem);
        filterItem = new FilterItem();
        filterItem.name = "TA蹭";
        filterItem.value = "4";
        menu4.add(filterItem);
        item4.setItems(menu4);
        mMeetFilterItems.add(item4);

        return mMeetFilterItems;
    }

    /**
     * Unlike the meet-up version, the type group is added whenever the list is non-null, even when
     * it is empty, which gives a group with no options.
     */
    public static ArrayList<OutdoorFilterItem> createActivityFilters(BaseActivity context) {
        //创建活动筛选数组
        ArrayList<OutdoorFilterItem> mActivityFilterItems = new ArrayList<>();
        OutdoorFilterItem filter = new OutdoorFilterItem();
        filter.setTitle("活动类型");
        List<FilterItem> menu = new ArrayList<>();
        List<String> list = InterestPrefUtils
                .getTypes(AppApplication.getUserRole(context.getBindIid()).getInterestId(), 9);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                FilterItem filterItem = new FilterItem();
                filterItem.name = list.get(i);
                filterItem.value = list.get(i);
                menu.add(filterItem);
            }
            filter.setItems(menu);
            mActivityFilterItems.add(filter);
        }

        OutdoorFilterItem filter2 = new OutdoorFilterItem();
        filter2.setTitle("难易程度");
        String[] mActivityLevels = context.getResources().getStringArray(R.array.event_level);
        List<FilterItem> menu2 = new ArrayList<>();
        for (int i = 0; i < mActivityLevels.length; i++) {
            FilterItem filterItem = new FilterItem();
            filterItem.name = mActivityLevels[i];
            // Difficulty and day values are 1-based indices into R.array.event_level and
            // R.array.event_day, so reordering those arrays changes what each value means.
            filterItem.value = String.valueOf(i + 1);
            menu2.add(filterItem);
        }
        filter2.setItems(menu2);
        mActivityFilterItems.add(filter2);

        OutdoorFilterItem filter3 = new OutdoorFilterItem();
        filter3.setTitle("行程天数");
        String[] mActivityDays = context.getResources().getStringArray(R.array.event_day);
        List<FilterItem> menu3 = new ArrayList<>();
        for (int i = 0; i < mActivityDays.length; i++) {
            FilterItem filterItem = new FilterItem();
            filterItem.name = mActivityDays[i];
            filterItem.value = String.valueOf(i + 1);
            menu3.add(filterItem);
        }
        filter3.setItems(menu3);
        mActivityFilterItems.add(filter3);

        return mActivityFilterItems;
    }

    /**
     * Returns at most one group. A null type list gives an empty result, and an empty list gives a
     * group with no options.
     */
    public static ArrayList<OutdoorFilterItem> createNoteFilters(BaseActivity context) {
        ArrayList<OutdoorFilterItem> mNoteFilterItems = new ArrayList<>();
        OutdoorFilterItem filter = new OutdoorFilterItem();
        filter.setTitle("手记类型");
        List<FilterItem> menu = new ArrayList<>();
        List<String> list = InterestPrefUtils
                .getTypes(AppApplication.getUserRole(context.getBindIid()).getInterestId(), 11);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                FilterItem filterItem = new FilterItem();
                filterItem.name = list.get(i);
                filterItem.value = list.get(i);
                menu.add(filterItem);
            }
            filter.setItems(menu);
            mNoteFilterItems.add(filter);
        }

        return mNoteFilterItems;
    }

}
