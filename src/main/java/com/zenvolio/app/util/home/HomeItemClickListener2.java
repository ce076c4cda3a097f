/*
 * Handles clicks on the rows of an AdapterView by passing the clicked item's action to
 * OperateActionHandler.
 */
package com.zenvolio.app.util.home;

import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.bean.HomeItemContent;
import com.zenvolio.app.util.OperateActionHandler;

class HomeItemClickListener2 implements AdapterView.OnItemClickListener {
    final  MoreHolder holder;
    final  BaseActivity act;
    HomeItemClickListener2(MoreHolder holder, BaseActivity act){
        this.holder=holder;
        this.act=act;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter must hold HomeItemContent objects; any other item type fails this cast with
        // a ClassCastException.
        HomeItemContent homeItemContent=(HomeItemContent)adapterView.getItemAtPosition(position);
        OperateActionHandler.handleAction(act,homeItemContent.getAction());
    }
}
