/*
 * Lets the user create a circle by choosing a logo, a location and a name, then sending a create
 * request. The choices come back through onActivityResult: request code 100 returns the cropped
 * logo and 101 returns the location. Those results fill logoPath, locationName and the
 * coordinates. The right navigation button is enabled only when the logo, the location and the
 * name are all non-empty. Pressing it checks everything again, then uploads the logo to OSS with a
 * CreateCircleUploadCallback. createClub sends the create request with a logo URL, clubName and
 * the stored coordinates.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvarel.api.request.ClubsCreateParams;
import com.garvarel.api.request.ClubsCreateRequest;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.oss.OSSManager;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

import java.io.File;

public class CreateCircleActivity extends NavigationBarActivity {

    private ImageView logoView;
    private TextView positionView;
    private EditText nameEdit;
    /**
     * Read from the edit text only when the right button is pressed, so createClub sends the name
     * as it was at that moment, not any later edit.
     */
    private String clubName;
    /**
     * Empty strings mean nothing has been chosen yet. The enable checks and onNavigationRightClick
     * test them with TextUtils.isEmpty.
     */
    String logoPath = "", locationName = "";
    /**
     * Set only from the location result, and they stay 0.0 until then. If the result lacks the lat
     * or lng extras, they also fall back to 0.0.
     */
    private double latitude, longitude;


    /**
     * The position text and the marker icon both open the location picker. Typing in the name is
     * watched by ClubNameWatcher, which is given this activity.
     */
    private void initViews() {
        logoView = (ImageView) findViewById(R.id.add_club_logo);
        logoView.setOnClickListener(this);
        findViewById(R.id.mark_position_iv).setOnClickListener(this);
        nameEdit = (EditText) findViewById(R.id.club_name_et);
        positionView = (TextView) findViewById(R.id.club_position_tv);
        positionView.setOnClickListener(this);
        nameEdit.addTextChangedListener(new ClubNameWatcher(this));
    }

    /**
     * 发出创建俱乐部的请求
     */
    final void createClub(String logoUrl) {
        ClubsCreateParams clubsCreateParams = new ClubsCreateParams(AppApplication.getAccessToken());
        clubsCreateParams.setClubName(clubName);
        clubsCreateParams.setImgPath(logoUrl);
        // Both the access token and the role for bindIid must be available. The interest id is
        // taken from that role.
        clubsCreateParams.setInterestId(AppApplication.getUserRole(bindIid).getInterestId());
        // The coordinates are narrowed to float, which keeps only about seven significant digits.
        // For example, 31.2304161 loses precision past roughly its fifth or sixth decimal place.
        clubsCreateParams.setLat((float) latitude);
        clubsCreateParams.setLng((float) longitude);
        executeRequest(new ClubsCreateRequest(
                clubsCreateParams,
                new CreateClubResponseListener(this, this),
                new CreateClubErrorListener(this, this)), false);
    }

    /**
     * 上传图片至OSS
     */
    private void uploadLogo() {
        // Progress is shown before the upload starts. The object key is generated from the current
        // role's id.
        showProgress();
        String objectKey = CommonUtils.generateUniqueKey(AppApplication.getUserRole(bindIid).getId());
        cancelTaskOnDestroy(
             OSSManager.uploadFile(AppApplication.getLoginUserId(),2, logoPath, objectKey,
             new CreateCircleUploadCallback(this)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 matches the crop picker started in onClick. The chosen file is shown at
        // once with the avatar transformation.
        if (resultCode == RESULT_OK && requestCode == 100) {
            String imgPath = data.getStringExtra("extra_single_image_path");
            Glide.with(this).load(new File(imgPath))
                    .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new AvatarTransformation(this)})
                    .into(logoView);
            logoPath = imgPath;
            // This is the same three-part check as in the location branch. For example, a logo
            // chosen with no location yet leaves the button disabled.
            if (TextUtils.isEmpty(logoPath) || TextUtils.isEmpty(locationName) || nameEdit.getText().length() <= 0) {
                setNavigationRightEnable(false);
            } else {
                setNavigationRightEnable(true);
            }
        } else if (resultCode == RESULT_OK && requestCode == 101) { //选择位置返回
            // Request 101 comes from LocationSendActivity. The location text is shown exactly as
            // it is returned.
            locationName = data.getStringExtra("location");
            latitude = data.getDoubleExtra("lat", 0.0);
            longitude = data.getDoubleExtra("lng", 0.0);
            positionView.setText(locationName);
            if (TextUtils.isEmpty(logoPath) || TextUtils.isEmpty(locationName) || nameEdit.getText().length() <= 0) {
                setNavigationRightEnable(false);
            } else {
                setNavigationRightEnable(true);
            }
        }

        // super is called after this class has handled its own request codes, so results for other
        // codes still reach the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.add_club_logo:
                // The last argument, 100, is the request code that onActivityResult handles for
                // the logo.
                CommonUtils.startCropImagePicker(this, 1, 1, 100);
                break;
            case R.id.club_position_tv:
            // Both views share the location branch, and request code 101 routes the result back to
            // onActivityResult.
            case R.id.mark_position_iv:
                //位置选择
                Intent it = new Intent(this, LocationSendActivity.class);
                startActivityForResult(it, 101);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_circle);
        setNavigationTitle(getString(R.string.create_club));
        setNavigationRightText("确定");
        // The button starts disabled because no logo, location or name exists yet.
        setNavigationRightEnable(false);
        initViews();
    }

    @Override
    public void onNavigationRightClick() {
        // The checks run in a fixed order, so only the first missing item is reported: logo, then
        // name, then location, then length.
        if (TextUtils.isEmpty(logoPath)) {
            CommonUtils.showToast(getApplicationContext(), "请设置圈子头像");
        } else {
            clubName = nameEdit.getText().toString();
            if (TextUtils.isEmpty(clubName)) {
                CommonUtils.showToast(getApplicationContext(), "请输入圈子名称");
            } else if (TextUtils.isEmpty(locationName)) {
                CommonUtils.showToast(getApplicationContext(), "请选择圈子地址");
            } else if (clubName.length() > 10) {
                CommonUtils.showToast(getApplicationContext(), "圈子名称不能超过10个字。创建圈子失败");
            } else {
                clubName = nameEdit.getText().toString();
                if (!TextUtils.isEmpty(clubName) && !TextUtils.isEmpty(logoPath)) {
                    // Passing every check only starts the logo upload; this method sends nothing
                    // to the create endpoint itself.
                    uploadLogo();
                } else {
                    CommonUtils.showToast(getApplicationContext(), getString(R.string.club_name_isnull));
                }
            }
        }
    }
}
