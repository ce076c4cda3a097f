/*
 * Handles the open-store application response for OpenStoreActivity. On success it shows a dialog
 * whose single confirm button leads to the shopkeeper login through OpenStoreLoginClickListener. A
 * failure with sub-code not_mobile_cannot_be_seller shows a bind-phone dialog with cancel and bind
 * buttons. Any other failure gets nothing beyond the base listener's handling.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;

import com.garvarel.api.response.DistributorApplyResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class OpenStoreResponseListener extends MyResponseListener {
   final OpenStoreActivity owner;

   OpenStoreResponseListener(OpenStoreActivity activity, Context context) {
      super(context);
      this.owner = activity;
   }

   public void handleResponse(DistributorApplyResponse response) {
      super.onResponse(response);
      if(response.isSuccess()) {
         TextButtonsDialog successDialog = (new TextButtonsDialog()).show(this.owner);
         successDialog.setHeadText("开店成功");
         successDialog.setTitleText("恭喜你！开店成功！请重新登录卖家版");
         successDialog.addTextButton("确定", new OpenStoreLoginClickListener(this, successDialog));
      } else {
         String subCode = response.getSubCode();
         String noMobileCode = "not_mobile_cannot_be_seller";
         // Calling equals on the constant keeps a null sub-code from throwing; a null or unmatched
         // code falls through and no dialog is shown.
         if(noMobileCode.equals(subCode)) {
            TextButtonsDialog bindDialog = (new TextButtonsDialog()).show(this.owner);
            bindDialog.setHeadText("请绑定手机号码");
            bindDialog.setTitleText("您的账户未绑定手机号码，请绑定手机号码");
            bindDialog.addTextButton("取消", new OpenStoreCancelClickListener(this, bindDialog));
            bindDialog.addTextButton("去绑定", new OpenStoreBindPhoneClickListener(this, bindDialog));
         }
      }

   }

   @Override
   public void onResponse(Object response) {
      // The cast requires the request to parse into a DistributorApplyResponse; any other type
      // throws ClassCastException here.
      this.handleResponse((DistributorApplyResponse)response);
   }
}
