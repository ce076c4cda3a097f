/*
 * Holder for one tab's settings: label, count, visibility, checked flag and sort index. sortIndex,
 * label and checked are package-private, so classes in this package can also read them directly.
 */
package com.zenvolio.app.view;

public class TabItemState {
    int sortIndex;
    private int count;
    String label;
    private boolean visible;
    boolean checked;

    public void setCount(int count) {
        this.count = count;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }
}
