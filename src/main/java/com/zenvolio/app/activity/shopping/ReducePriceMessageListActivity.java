/*
 * Lists business messages on top of BusinessMessageActivity, adding its own title and item-click
 * handling. A clicked message of type 1 opens the goods detail for the message id, and type 2
 * opens the shopping cart. Other types, a null item or any exception leave the screen as it is.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.database.bean.BusinessMessage;

public class ReducePriceMessageListActivity extends BusinessMessageActivity implements AdapterView.OnItemClickListener{

    @Override
    public int initListView() {
        return 40013;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle("降价信息");
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The base click handling runs first. The item is then read from the list's own adapter,
        // whose positions count any header rows, so the position matches without adjustment.
        super.onItemClick(parent, view, position, id);
        try {
            BusinessMessage businessMessage = (BusinessMessage) parent.getAdapter().getItem(position);
            if (businessMessage != null) {
                if (businessMessage.getType().intValue() == 1) {
                    Intent intent = GoodDetailActivity.createIntent(this, businessMessage.getId());
                    startActivity(intent);
                } else if (businessMessage.getType().intValue() == 2) {
                    startActivity(new Intent(this, ShoppingCartActivity.class));
                }
            }
        } catch (Exception e) {
        }
    }
}
