/*
 * Opens the recommendation words screen for one goods id when the recommendation block of a goods
 * card is tapped.
 */
package com.zenvolio.app.util.home;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.zenvolio.app.activity.shopping.RecommendWordsActivity;

class RecommendClickListener implements View.OnClickListener{


     final  GoodsHolder holder;
     long id;
     Context context;


    public RecommendClickListener(GoodsHolder holder, long id, Context context) {
        this.holder = holder;
        this.id = id;
        this.context = context;
    }


    @Override
    public void onClick(View v) {
        // The stored context must be an Activity for this cast to succeed.
        RecommendWordsActivity.start((Activity) context, id);
    }
}
