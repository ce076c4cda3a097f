/*
 * System settings hub that opens account, general settings, about and feedback screens, checks for
 * a new app version and offers logout. onCreate runs a version check with clicked false. Tapping
 * the check row uses the cached result when there is one, and otherwise requests again with
 * clicked true. Dialogs are shown first and then given a title and buttons.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvarel.api.domain.AppVersion;
import com.garvarel.api.request.AppVersionCheckRequest;
import com.garvarel.api.request.AppVersionCheckRequest2;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;

public class SystemSettingActivity extends NavigationBarActivity {


    /**
     * Three states: null means not yet known, true means an update exists, false means the app is
     * current.
     */
    Boolean hasNewVersion;
    /**
     * Needs to be set whenever hasNewVersion is true, because the update dialog reads its
     * description.
     */
    AppVersion versionInfo;

    /**
     * 查看版本升级信息
     */
    private void checkVersion(boolean clicked) {
        // The request carries the access token and app name. The clicked flag goes to the response
        // listener together with this activity.
        AppVersionCheckRequest2 request = new AppVersionCheckRequest2(AppApplication.getAccessToken());
        request.setAppName(CommonUtils.getAppName(this));
        VersionCheckResponseListener listener = new VersionCheckResponseListener(this, this, clicked);
        SystemSettingErrorListener errorListener = new SystemSettingErrorListener(this, this);
        AppVersionCheckRequest call = new AppVersionCheckRequest(request, listener, errorListener);
        executeRequest(call, false);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            default:
                super.onClick(view);
                break;

            case R.id.tvAccountInfo: {
                startActivity(new Intent(this, AccountInfoActivity.class));
                break;
            }

            case R.id.settings: {
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            }

            case R.id.check_new_tv: {
                // No result yet, so check again, this time marked as user-triggered.
                if (hasNewVersion == null) {
                    checkVersion(true);
                } else if (hasNewVersion) {
                    TextButtonsDialog dialog = new TextButtonsDialog();
                    dialog.show(this);
                    dialog.setTitleText(versionInfo.getDescription());
                    dialog.setHeadText("版本升级");
                    dialog.addTextButton("稍后再说", new DialogCancelListener(this, dialog));
                    dialog.addTextButton("立即升级", new DownloadClickListener(this, dialog));
                } else {
                    CommonUtils.showToast(this, "当前版本为最新版本");
                }
                break;
            }

            case R.id.about: {
                startActivity(new Intent(this, AppAboutActivity.class));
                break;
            }

            case R.id.feedback: {
                startActivity(new Intent(this, SuggestSubmitActivity.class));
                break;
            }

            case R.id.exit: {
                // show returns the dialog itself, so creating and showing it can be chained.
                TextButtonsDialog exitDialog = new TextButtonsDialog().show(this);
                exitDialog.setTitleText("退出登录后不会删除任何历史数据");
                exitDialog.addTextButton("取消", new DialogDismissListener(this, exitDialog));
                // The logout button is drawn in the red color resource, unlike the plain cancel
                // button.
                exitDialog.addColoredButton("退出", new LogoutClickListener(this, exitDialog), getResources().getColor(R.color.red));
                break;
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_setting);
        setNavigationTitle("系统设置");

        findViewById(R.id.settings).setOnClickListener(this);
        findViewById(R.id.feedback).setOnClickListener(this);
        findViewById(R.id.about).setOnClickListener(this);
        findViewById(R.id.exit).setOnClickListener(this);
        findViewById(R.id.tvAccountInfo).setOnClickListener(this);
        findViewById(R.id.check_new_tv).setOnClickListener(this);
        // Automatic check on open, marked as not user-triggered, so a later tap can use its
        // result.
        checkVersion(false);

    }
}
