/*
 * Lists trade messages through the list set up by BusinessMessageActivity, which uses the value
 * returned by initListView. onCreate sets the title and adds this class as the item click handler.
 * A tap opens OrderDetailActivity for the tapped message's id, using the current role for bindIid.
 */
package com.zenvolio.app.activity.shopping;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.BusinessMessage;
import com.zenvolio.app.listener.BusinessMessageListener;

public class OrderBusinessMessageListActivity extends BusinessMessageActivity implements
        AdapterView.OnItemClickListener, BusinessMessageListener {
    @Override
    public int initListView() {
        return 40011;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle("交易信息");
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The base click handling runs first. The message id is then passed as the order id,
        // together with the interest id and role id of the current role for bindIid.
        super.onItemClick(parent, view, position, id);
        // Any exception thrown in this block, such as a ClassCastException when the row isn't a
        // BusinessMessage, is swallowed, so a failed tap does nothing.
        try {
            BusinessMessage message = (BusinessMessage) parent.getAdapter().getItem(position);
            if (message != null) {
                UserRole role = AppApplication.getCurrentUserRole(bindIid);
                long iid = role.getInterestId();
                long rid = role.getId();
                startActivity(OrderDetailActivity.createIntent(this, iid, rid, message.getId()));
            }
        } catch (Exception e) {

        }
    }
}
