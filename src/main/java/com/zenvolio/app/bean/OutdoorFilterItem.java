/*
 * Holds one titled filter group of FilterItem entries and reads the selection from their selected
 * and value fields. Both query methods loop over items, so setItems must be given a non-null list
 * first.
 */
package com.zenvolio.app.bean;

import com.zenvolio.app.adapter.FilterItem;

import java.util.List;

public class OutdoorFilterItem {

    private String title;
    private List<FilterItem> items;

    // value of the first selected item, or "" if none is selected
    public String getFilter(){
        for (int i=0; i<items.size(); ++i) {
            if(items.get(i).selected) {
                return items.get(i).value;
            }
        }
        return "";
    }

    public List<FilterItem> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Stops at the first selected item, so for items [off, on, on] it returns true at index 1, and
     * an empty list gives false. Use this rather than testing getFilter for an empty string, since
     * a selected item whose value is empty yields that too.
     */
    public boolean isHasItemSelect() {
        boolean isHasItemSelect = false;
        for (int i=0; i<items.size(); ++i) {
            if(items.get(i).selected) {
                isHasItemSelect = true;
                break;
            }
        }
        return isHasItemSelect;
    }

    public void setItems(List<FilterItem> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
