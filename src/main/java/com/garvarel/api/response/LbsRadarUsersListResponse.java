/*
 * Reply with the LocationRoles entries from the locations key. Unlike the nearby-users list, it
 * has no has_next flag, so the reply gives no signal that more pages exist.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.LocationRoles;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LbsRadarUsersListResponse extends BaseResponse2 {

    @SerializedName("locations")
    private List<LocationRoles> locations;

    public List<LocationRoles> getLocations() {
        return locations;
    }

    public void setLocations(List<LocationRoles> locations) {
        this.locations = locations;
    }
}
