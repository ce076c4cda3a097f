/*
 * Handles the server's reply to whether the current user may create a club, for MyClubActivity. On
 * success with the flag set it starts CreateCircleActivity for a result. With the flag clear it
 * shows a dialog naming the role to contact, with buttons wired to CancelVerifyListener and
 * ContactAdminClickListener. A failed response only shows a 服务器出错 (server error) toast.
 */
package com.zenvolio.app.activity;

import android.content.Context;
import android.content.Intent;

import com.garvarel.api.response.UsersCreateClubVerifyResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CreateClubVerifyListener extends MyResponseListener<UsersCreateClubVerifyResponse> {

	final MyClubActivity activity;

	CreateClubVerifyListener(MyClubActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onResponse(UsersCreateClubVerifyResponse response) {
		super.onResponse(response);
		if(response.isSuccess()){
			if(response.getFlag()){
				//跳转至创建圈子页
				Intent intent = new Intent(activity, CreateCircleActivity.class);
				activity.startActivityForResult(intent,
						10);
			}else{
				//提示有无创建圈子权限
				TextButtonsDialog dialog = new TextButtonsDialog().show(activity);
				// The title reads "please contact <nickname> to apply for permission to create a
				// circle".
				dialog.setTitleText("请联系"+response.getRole().getNickname()+"申请创建圈子的权限");
				dialog.addTextButton("否", new CancelVerifyListener(this, dialog));
				dialog.addTextButton("联系管理员", new ContactAdminClickListener(this, dialog, response));
			}
		}else{
			CommonUtils.showToast(activity,"服务器出错");
		}
	}
}
