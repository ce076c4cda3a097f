/*
 * Wraps an Interest with a local checked mark that starts false. The interest is given only
 * through the constructor and has no setter.
 */
package com.zenvolio.app.bean;

import com.garvarel.api.domain.Interest;

public class LocalInterest {

    private boolean isChecked;//选中标记
    private Interest interest;

    public LocalInterest(Interest localInterest) {
        this.interest = localInterest;
    }

    public Interest getInterest() {
        return interest;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
