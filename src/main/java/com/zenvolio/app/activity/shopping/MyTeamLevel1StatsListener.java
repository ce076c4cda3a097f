/*
 * Handles the team-summary response for the level-1 screen. When the response succeeds and carries
 * distributor data, it passes the member list to the owner's showMembers and fills the summary
 * views. The total team count goes into one view, and the level-1 count is written as a
 * "我的一级成员(n)" label into two views. The total bonus is rendered as HTML, with its ￥ amount passed
 * through the owner's highlightText. A failed response, or one with no distributor, leaves every
 * view untouched.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.network.restful.request.business.MyTeamResponse;

import java.util.List;

class MyTeamLevel1StatsListener extends MyResponseListener {
   final MyTeamLevel1 owner;

   MyTeamLevel1StatsListener(MyTeamLevel1 level, Context context) {
      super(context);
      this.owner = level;
   }

   public void handleResponse(MyTeamResponse response) {
      super.onResponse(response);
      // The null check on getDistributor() guards every getDistributor() call below; the member
      // list comes from the separate getDistributors() getter.
      if(response.isSuccess() && response.getDistributor() != null) {
         List members = response.getDistributors();
         this.owner.showMembers(members);
         this.owner.teamMemberCount.setText(String.valueOf(response.getDistributor().getTeamNum()));
         TextView countHintView = this.owner.teamCountHint;
         // A level-1 count of 12 gives the label "我的一级成员(12)"; the same text is built again below
         // for the hint header's count view.
         StringBuilder countHintText = (new StringBuilder()).append("我的一级成员(");
         String level1Count = String.valueOf(response.getDistributor().getTeam1Num());
         countHintView.setText(countHintText.append(level1Count).append(")").toString());
         TextView hintCountView = this.owner.hintTeamMemberCount;
         StringBuilder hintCountText = (new StringBuilder()).append("我的一级成员(");
         String hintLevel1Count = String.valueOf(response.getDistributor().getTeam1Num());
         hintCountView.setText(hintCountText.append(hintLevel1Count).append(")").toString());
         TextView totalBonusView = this.owner.teamTotalSales;
         StringBuilder bonusText = (new StringBuilder()).append("收入团队奖金总计");
         StringBuilder bonusAmount = (new StringBuilder()).append("￥");
         String totalBonus = String.valueOf(response.getDistributor().getTotalBonus());
         // A total bonus of 35.5 gives "￥35.5", which highlightText wraps before it is appended to
         // "收入团队奖金总计". Html.fromHtml then turns any markup in that string into styled text.
         String highlightedBonus = this.owner.highlightText(bonusAmount.append(totalBonus).toString());
         Spanned bonusHtml = Html.fromHtml(bonusText.append(highlightedBonus).toString());
         totalBonusView.setText(bonusHtml);
      }

   }

   @Override
   public void onResponse(Object response) {
      // The cast requires the request to parse into a MyTeamResponse; any other response type
      // throws ClassCastException here.
      this.handleResponse((MyTeamResponse)response);
   }
}
