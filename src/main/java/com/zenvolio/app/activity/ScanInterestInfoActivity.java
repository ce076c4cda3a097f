/*
 * Shows a scanned interest decoded from the "data" intent extra and lets the user either join it
 * or enter it. onCreate binds the four views, then showInterest parses the JSON with Gson, loads
 * the image with Glide and picks the button listener by whether AppApplication already maps the
 * interest id to a role id. Joining runs joinIfReady, then joinInterest, then submitJoin, which
 * builds a RolesV2CreateRequest from the current user role of bindIid and passes it to
 * executeRequest. finishWithRole makes a role current and always closes the screen.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.garvarel.api.domain.Interest;
import com.garvarel.api.domain.UserRole;
import com.garvarel.api.request.RolesV2CreateCall;
import com.garvarel.api.request.RolesV2CreateRequest;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;
import com.google.gson.Gson;

import java.util.List;

public class ScanInterestInfoActivity extends NavigationBarActivity {

	private ImageView headImage;
	private TextView nameView;
	private TextView introView;
	private Button actionButton;

	private void joinInterest(long interestId) {
		submitJoin(interestId);
	}

	/**
	 * Joins only when interestId is non-zero and action is not 1, and url is never read. For
	 * example, (42, url, 0) submits a join for 42, while an id of 0 or an action of 1 does
	 * nothing.
	 */
	final void joinIfReady(long interestId, String url, int action) {
		if (interestId != 0 && action != 1) {
			joinInterest(interestId);
		}
	}

	void finishWithRole(UserRole role) {
		// The role becomes current before any of the checks below, so this happens even when the
		// screen only finishes without opening MainActivity.
		AppApplication.setCurrentRole(role, true);
		//只有登录了与角色了才跳转到主页面，不然判定为新用户
		if(AppApplication.getLoginUserId() != 0l){
			if(role!=null){
				//只有登录了才有
				List<UserRole> roles1 = AppApplication.getRoles();
				if(roles1!=null&&roles1.size()>0){
					startActivity(new Intent(this, MainActivity.class));
				}
			}
		}
		// Runs on every path, so this screen closes whether or not MainActivity was started.
		finish();
	}

	private void showInterest(String data) {
		// onCreate has already rejected empty data, so parsing here expects a non-empty JSON
		// string with the Interest fields.
		Interest info = new Gson().fromJson(data, Interest.class);

		// Requests the image resized to 60 by 60 through CommonUtils and shows the default avatar
		// until it loads, then crops it and applies AvatarTransformation.
		Glide.with(this)
				.load(CommonUtils.transformImageUrlBySize(info.getImage(), 60.0F, 60.0F))
				.placeholder(R.drawable.default_me_avatar)
				.centerCrop()
				.bitmapTransform(
						new Transformation[] { new AvatarTransformation(this) })
				.into(headImage);

		nameView.setText(info.getIname());

		if (TextUtils.isEmpty(info.getInterestDesc())) {
			introView.setText("暂无介绍");
		} else {
			introView.setText(info.getInterestDesc());
		}

		// A role id of 0 means the user has no role in this interest, so the button offers
		// joining. Any other id means a role exists, so the button enters the interest.
		if (AppApplication.getRoleIdByInterestId(info.getIid()) == 0) {
			actionButton.setText("加入");
			actionButton.setOnClickListener(new InterestClickListener(
					this, info));
		} else {
			actionButton.setText("进入社团");
			actionButton
					.setOnClickListener(new InterestJoinClickListener(
							this, info));
		}
	}

	private void submitJoin(long interestId) {
		// The new role copies the current role's nickname, sex, image path and uid, and
		// getCurrentUserRole(bindIid) is called once for each field.
		String nickname = AppApplication.getCurrentUserRole(bindIid)
				.getNickname();
		int sex = AppApplication.getCurrentUserRole(bindIid).getSex();
		String headeImgPath = AppApplication.getCurrentUserRole(bindIid)
				.getImgPath();
		long uid = AppApplication.getCurrentUserRole(bindIid).getUid();
		RolesV2CreateRequest request = new RolesV2CreateRequest(
				AppApplication.getAccessToken());
		request.setDeviceInfo(CommonUtils.buildRegisterParams());
		// The request takes interest ids as a string, so the single id is joined to an empty
		// string, turning 42 into "42".
		request.setInterestIds(interestId + "");
		request.setNickname(nickname);
		request.setSex(sex);
		request.setImgPath(headeImgPath);
		request.setUid(uid);

		// Success goes to RolesCreateResponseListener together with the image path, and errors go
		// to InterestErrorListener. Both listeners receive this activity.
		executeRequest(new RolesV2CreateCall(request,
				new RolesCreateResponseListener(this,
						this, false, headeImgPath),
				new InterestErrorListener(this,
						this)));
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setNavigationTitle("详细资料");
		setContentView(R.layout.activity_scaned_interest_info);

		headImage = (ImageView) findViewById(R.id.head_img);
		nameView = (TextView) findViewById(R.id.name);
		introView = (TextView) findViewById(R.id.real_introduce);
		actionButton = (Button) findViewById(R.id.action);

		// Missing or empty data shows a toast and finishes at once, so showInterest never runs
		// without input.
		String data = getIntent().getStringExtra("data");
		if (TextUtils.isEmpty(data)) {
			CommonUtils.showToast(this, "数据加载失败");
			finish();
			return;
		}

		showInterest(data);
	}
}
