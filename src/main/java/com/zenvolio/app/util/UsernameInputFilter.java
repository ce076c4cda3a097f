/*
 * Keeps chosen characters out of a username field: any character in filterChars is rejected, and
 * all others go through LoginFilter.UsernameFilterGeneric's rules.
 */
package com.zenvolio.app.util;

import android.text.InputFilter;
import android.text.LoginFilter;
import android.widget.EditText;

/**
 * 过滤用户名中的一些字符
 *
 */
public class UsernameInputFilter extends LoginFilter.UsernameFilterGeneric {

    private String filterChars;

    public UsernameInputFilter(String filterChars) {
        this.filterChars = filterChars;
    }

    public static void setFilter(EditText editText, String filterChars) {
        // Replaces any filters already set on the EditText instead of adding to them.
        editText.setFilters(new InputFilter[]{new UsernameInputFilter(filterChars)});
    }

    @Override
    public boolean isAllowed(char c) {
        if (filterChars.indexOf(c) != -1) {
            return false;
        }

        return super.isAllowed(c);
    }


}
