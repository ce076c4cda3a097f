package com.zenvolio.app.network.oss;

import com.a.a.a.a.b.a.d_2;
import com.a.a.a.a.b.a.e_2;
import com.f.b.al;
import com.f.b.aq;
import com.f.b.ar;
import com.f.b.z;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.LogHelper;

import org.json.JSONObject;

final class FederationTokenProvider extends d_2 {

    final long userId;

    FederationTokenProvider(long userId) {
        this.userId = userId;
    }

    @Override
    public e_2 a() {
        e_2 credentials = null;
        try {
            al client = new al();
            LogHelper.log("OSSManager", "getFederationToken start, uid=" + userId + " iid=" + CommonUtils.getCompanyInterestId(AppApplication.getAppContext()));
            ar body = new z()
                    .a("uid", String.valueOf(userId))
                    .a("iid", String.valueOf(CommonUtils.getCompanyInterestId(AppApplication.getAppContext())))
                    .a();
            String content = client.a(new aq()
                    .a("http://keys.example/cloud/key/get/app")
                    .a(body)
                    .d()).a().h().f();
            JSONObject jsonObject = new JSONObject(content);
            String accessKeyId = jsonObject.getString("accessKeyId");
            String accessKeySecret = jsonObject.getString("accessKeySecret");
            String securityToken = jsonObject.getString("securityToken");
            String expiration = jsonObject.getString("expiration");
            LogHelper.log("OSSManager", "getFederationToken accessKeyId=" + accessKeyId + " expiration=" + expiration);
            credentials = new e_2(accessKeyId, accessKeySecret, securityToken, expiration);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return credentials;
    }

}
