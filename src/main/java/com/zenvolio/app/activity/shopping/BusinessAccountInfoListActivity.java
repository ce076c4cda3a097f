/*
 * Lists account-related business messages by giving the base message screen syscode 40012. A
 * tapped message is routed by its type: 1 or 2 opens the business account screen, 3 opens the
 * coupon list, and any other type opens nothing.
 */
package com.zenvolio.app.activity.shopping;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.BusinessMessage;
import com.zenvolio.app880.R;

public class BusinessAccountInfoListActivity extends BusinessMessageActivity implements AdapterView.OnItemClickListener{

    @Override
    public int initListView() {
        // Fixed syscode of account messages, which the base screen lists.
        return 40012;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle(getString(R.string.account_info));
        // Registering here replaces any item listener set earlier. super.onItemClick is still
        // called first, so the base handling runs on each tap.
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent,view,position,id);
        try {
            BusinessMessage message = (BusinessMessage) parent.getAdapter().getItem(position);
            if (message != null) {
                // The role is looked up by bindIid, and both its interest id and role id are
                // passed on.
                UserRole role = AppApplication.getCurrentUserRole(bindIid);
                int type = message.getType();
                if (type == 1 || type == 2) {
                    startActivity(MyBusinessAccountActivity.createIntent(this, role.getInterestId(),
                            role.getId()));
                } else if (type == 3) {
                    startActivity(CouponsListActivity.createIntent(this, role.getInterestId(),
                            role.getId()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
