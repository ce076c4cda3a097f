/*
 * Handles the team-summary response for the level-2 screen. When the response succeeds and carries
 * distributor data, it hands the member list to the owner's showFirstPage. It writes the level-1
 * count both as a bare number and as a "我的一级成员(n)" label. It then builds an HTML sales line in
 * which the order count and the ￥ total each pass through the owner's wrapRed. A failed response,
 * or one with no distributor, leaves every view untouched.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.MyTeamResponse;

class MyTeamLevel2StatsListener extends MyResponseListener {
   final MyTeamLevel2 owner;

   MyTeamLevel2StatsListener(MyTeamLevel2 level, Context context) {
      super(context);
      this.owner = level;
   }

   public void handleResponse(MyTeamResponse response) {
      super.onResponse(response);
      if(response.isSuccess() && response.getDistributor() != null) {
         this.owner.showFirstPage(response.getDistributors());
         // The main count view shows getTeam1Num() here, where the level-1 screen uses
         // getTeamNum().
         this.owner.memberCountView.setText(String.valueOf(response.getDistributor().getTeam1Num()));
         TextView hintCountView = this.owner.hintMemberCountView;
         StringBuilder hintCountText = (new StringBuilder()).append("我的一级成员(");
         String level1Count = String.valueOf(response.getDistributor().getTeam1Num());
         hintCountView.setText(hintCountText.append(level1Count).append(")").toString());
         TextView totalSalesView = this.owner.totalSalesView;
         StringBuilder salesText = (new StringBuilder()).append("团队累计成交");
         String highlightedCount = this.owner.wrapRed(String.valueOf(response.getDistributor().getTotalSalesNum()));
         // With 8 orders and sales of 120.0, the string becomes "团队累计成交" + wrapRed("8") +
         // "单，累计销售额" + wrapRed("￥120.0"). Html.fromHtml then turns any markup in it into styled
         // text.
         StringBuilder salesPrefix = salesText.append(highlightedCount).append("单，累计销售额");
         StringBuilder salesAmount = (new StringBuilder()).append("￥");
         String totalSales = String.valueOf(response.getDistributor().getTotalSales());
         String highlightedSales = this.owner.wrapRed(salesAmount.append(totalSales).toString());
         Spanned salesHtml = Html.fromHtml(salesPrefix.append(highlightedSales).toString());
         totalSalesView.setText(salesHtml);
      }

   }

   @Override
   public void onResponse(Object response) {
      // The cast requires the request to parse into a MyTeamResponse; any other response type
      // throws ClassCastException here.
      this.handleResponse((MyTeamResponse)response);
   }
}
