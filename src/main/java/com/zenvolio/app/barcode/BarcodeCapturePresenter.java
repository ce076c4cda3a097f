package com.zenvolio.app.barcode;

import android.text.TextUtils;

import com.garvarel.api.request.InterestGetIdRequest;
import com.garvarel.api.request.InterestGetIdTask;
import com.garvarel.api.request.UsersRoleScanIdRequest;
import com.garvarel.api.request.UsersRoleScanIdCall;
import com.garvarel.api.request.ActivityUserCheckInRequest;
import com.garvarel.api.request.ActivityUserCheckInCall;
import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.RoleCreator;
import com.zenvolio.app.util.UrlParser;
import com.zenvolio.app880.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns decoded text into a web page, an interest page, a role page or a check-in, reporting
 * through the view.
 */
public class BarcodeCapturePresenter {
    private BaseActivity activity;
    BarcodeCaptureView view;

    public BarcodeCapturePresenter(BaseActivity activity, BarcodeCaptureView view) {
        this.view = view;
        this.activity = activity;
    }

    private void requestInterestInfo(long interestId) {
        view.showProgress2();

        InterestGetIdRequest request = new InterestGetIdRequest(AppApplication.getAccessToken());
        request.setInterestId(interestId);

        InterestGetIdTask task = new InterestGetIdTask(request,
                new InterestIdResponseListener(this, activity),
                new InterestIdErrorListener(this, activity));

        activity.executeRequest(task, false);
    }

    /**
     * Fetches roles when none is cached for iid, then continues the check-in in RoleCheckCallback.
     */
    private void queryUserRoles(long iid, final long checkInId) {
        view.showProgress2();
        RoleCreator.ensureRole(activity, iid, false, new RoleCheckCallback(this, iid, checkInId));
    }

    final void checkInWithRole(long iid, long rid, long checkInId) {
        view.showProgress2();

        ActivityUserCheckInRequest request = new ActivityUserCheckInRequest(AppApplication.getAccessToken());
        request.setCheckInId(checkInId);
        request.setIid(iid);
        request.setRid(rid);

        ActivityUserCheckInCall call = new ActivityUserCheckInCall(request,
                new CheckInResponseListener(this, activity),
                new CheckInErrorListener(this, activity));
        activity.executeRequest(call, false);
    }

    /**
     * Expects data JSON with "iid" and "checkInId"; any parse failure shows the load error.
     */
    private void handleCheckIn(String url, String sourceInfo) {
        try {
            JSONObject src = new JSONObject(sourceInfo);
            final long iid = src.getLong("iid");
            final long checkInId = src.getLong("checkInId");

            UserRole userRole = AppApplication.getRoleByInterest(iid);
            // A cached role is used directly; otherwise roles are fetched once before check-in.
            if (userRole == null) {// 如果本地没有这个身份，则尝试拉取一次
                queryUserRoles(iid, checkInId);
            } else {
                checkInWithRole(iid, userRole.getId(), checkInId);
            }
        } catch (Exception e) {
            view.showLoadError();
        }
    }

    private void requestRoleScanInfo(long roleId) {
        view.showProgress2();
        UsersRoleScanIdRequest request = new UsersRoleScanIdRequest(AppApplication.getAccessToken());
        request.setRid(roleId);
        UsersRoleScanIdCall call = new UsersRoleScanIdCall(request, new RoleScanResponseListener(this, activity), new RoleScanErrorListener(this, activity));
        activity.executeRequest(call, false);
    }

    /**
     * Expects data JSON with "iid"; a missing or non-numeric value shows the load error.
     */
    private void handleInterestScan(String url, String sourceInfo) {
        try {
            JSONObject src = new JSONObject(sourceInfo);
            final long iid = src.getLong("iid");
            requestInterestInfo(iid);
        } catch (JSONException e) {
            e.printStackTrace();
            view.showLoadError();
        }
    }

    /**
     * Expects data JSON with both "rid" and "iid"; only rid is sent, but missing iid still fails.
     */
    private void handleRoleScan(String url, String sourceInfo) {
        try {
            JSONObject src = new JSONObject(sourceInfo);
            final long rid = src.getLong("rid");
            final long iid = src.getLong("iid");
            requestRoleScanInfo(rid);
        } catch (JSONException e) {
            e.printStackTrace();
            view.showLoadError();
        }
    }

    /**
     * Text without an "info" parameter, or any parse failure, is opened as a web page.
     */
    public void handleScanResult(String scanText) {
        try {
            UrlParser parser = new UrlParser(scanText);
            String info = parser.getParam("info");
            if (TextUtils.isEmpty(info)) {
                view.openWebPage(scanText);
                return;
            }

            JSONObject jsonObject = new JSONObject(info);
            String schemeName = jsonObject.getString("schemeName");
            String companyInterestIds = activity.getResources().getString(R.string.company_interest_id);

            // 协议的前缀
            String schemePrefix = activity.getPackageName() + "-" + companyInterestIds;
            // Read before schemeName is checked, so a missing "type" falls to the catch and opens
            // the web page.
            int type = jsonObject.getInt("type");
            if (TextUtils.isEmpty(schemeName)) {
                // 没有协议，只处理正常的 web 页面
                view.openWebPage(scanText);
            } else if (schemePrefix.equals(schemeName) || Integer.getInteger(schemePrefix) == 1000) {
                if (type == 1) {
                    handleInterestScan(scanText, jsonObject.getString("data"));
                } else if (type == 2) {
                    handleRoleScan(scanText, jsonObject.getString("data"));
                } else if (type == 3) {
                    handleCheckIn(scanText, jsonObject.getString("data"));
                }
            } else if (!schemePrefix.equals(schemeName)) { // 不符合协议规定，直接返回web 页面
                view.openWebPage(scanText);
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.openWebPage(scanText);
        }
    }
}
