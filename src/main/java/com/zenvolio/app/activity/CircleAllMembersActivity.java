/*
 * Lists circle members so a manager can pick one to mute. A tap rejects the user's own entry and
 * members of equal or higher rank. Otherwise it starts CircleMemberForbidTimeActivity with request
 * 100. When that returns OK, the member whose role id matches the returned "role_id" is sent back
 * to the caller as JSON, together with "extra_time".
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.garvarel.api.domain.ClubMember;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.JsonUtils;

import java.util.List;

public class CircleAllMembersActivity extends CircleMemberActivity implements 
		AdapterView.OnItemClickListener{

	/**
	 * The caller's own club role, -1 if not supplied. A member can be muted only when their role
	 * number is greater: a caller with role 2 may pick role 3 but not role 1 or 2.
	 */
	private int currentClubRole;

	public static Intent newIntent(Activity activity,long channelId,int currentClubRole){
		Intent intent = new Intent(activity, CircleAllMembersActivity.class);
		intent.putExtra("channel_id", channelId);
		intent.putExtra("current_club_role", currentClubRole);
		return intent;
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//给选中的成员设置禁言设置的回调
		if(resultCode == RESULT_OK  && requestCode == 100){
			// Both fall back to -1 when missing. If no listed member has the returned role id, no
			// result is set and the screen stays open.
			long roleId = data.getLongExtra("role_id", -1);
			long extraTime = data.getLongExtra("extra_time", -1);
			List<ClubMember> clubMemberList = adapter.getItems();
			for (ClubMember clubMember : clubMemberList) {
				if (clubMember.getRole().getId() == roleId) {
					Intent i = new Intent();
					i.putExtra("extra_time", extraTime);
					i.putExtra("club_json", JsonUtils.toJson(clubMember));
					setResult(RESULT_OK,i);
					finish();
				}
			}
			
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNavigationTitle("\u6210\u5458\u7981\u8a00");
		listView.setOnItemClickListener(this);
		currentClubRole = getIntent().getIntExtra("current_club_role", -1);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ClubMember clubMember = (ClubMember) parent.getAdapter().getItem(position);
		// Compares with longValue() because the ids are boxed Longs, and == on the objects would
		// compare references.
		if (clubMember.getRole().getId().longValue() == AppApplication.getCurrentUserRole(bindIid).getId().longValue()) {
			CommonUtils.showToast(this, "\u4e0d\u80fd\u5bf9\u81ea\u5df1\u7981\u8a00");
			return;
		}
		if (clubMember.getClubRole() > currentClubRole) {
			startActivityForResult(CircleMemberForbidTimeActivity.newIntent(this, channelId, clubMember.getRole().getId()), 100);
		}else {
			// Only roles 1 and 2 get an explanatory toast. An equal role above 2, such as role 3
			// tapping role 3, is ignored silently.
			if (clubMember.getClubRole() == 1) {
				CommonUtils.showToast(this, clubMember.getRole().getNickname()+"\u662f\u521b\u5efa\u8005\uff0c\u4f60\u6ca1\u6709\u6743\u9650\u5bf9\u4ed6\u7981\u8a00");
			}else if (clubMember.getClubRole() == 2) {
				CommonUtils.showToast(this, clubMember.getRole().getNickname()+"\u662f\u7ba1\u7406\u5458\uff0c\u4f60\u6ca1\u6709\u6743\u9650\u5bf9\u4ed6\u7981\u8a00");
			}
		}
		
	}

	
}
