/*
 * Extends CloudResponse with a data list of CloudFileInfo records. The getter returns the stored
 * list reference as is.
 */
package com.zenvolio.app.network.restful.request.cloud;

import com.zenvolio.app.database.bean.CloudFileInfo;

import java.util.List;

public class CloudUploadResponse extends CloudResponse {
    private List<CloudFileInfo> data;
    
    public List<CloudFileInfo> getData() {
        return data;
    }

    public void setData(List<CloudFileInfo> data) {
        this.data = data;
    }
}
