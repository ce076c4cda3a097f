/*
 * Returns true when the skip flag is set. Otherwise it returns true only if the bound role's
 * interest menu has at least four entries and none of the first four has type 2.
 */
package com.zenvolio.app.util;

import com.garvarel.api.domain.InterestMenuItem;
import com.zenvolio.app.app.AppApplication;

import java.util.List;

public class InterestMenuChecker {

    public static boolean isMenuValid(long iid) {
        if (AppStateUtil.isMenuCheckSkipped()) {
            return true;
        }

        List<InterestMenuItem> item = AppApplication.getUserRole(iid).getInterest().getMenuInfo();

        if (item == null || item.size() < 4) {
            return false;
        }

        for (int i = 0; i < 4; i++) {
            if (item.get(i).getType() == 2) {
                return false;
            }
        }

        return true;
    }

}
