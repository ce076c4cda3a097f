/*
 * Binds a version-check reply: app_new_version goes into an AppVersion object and is_update into a
 * Boolean. Either stays null when its key is absent.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.AppVersion;
import com.google.gson.annotations.SerializedName;

public class AppVersionCheckResponse extends BaseResponse2 {
	@SerializedName("app_new_version")
    private AppVersion appNewVersion;
	@SerializedName("is_update")
    private Boolean isUpdate;
    
    public AppVersion getAppNewVersion() {
    	return appNewVersion;
    }
    
    /**
     * Returns a Boolean, so writing if (r.getIsUpdate()) throws NullPointerException when
     * is_update was not sent.
     */
    public Boolean getIsUpdate() {
    	return isUpdate;
    }
    
    public void setAppNewVersion(AppVersion appNewVersion) {
    	this.appNewVersion = appNewVersion;
    }
    
    public void setIsUpdate(Boolean isUpdate) {
    	this.isUpdate = isUpdate;
    }
}
