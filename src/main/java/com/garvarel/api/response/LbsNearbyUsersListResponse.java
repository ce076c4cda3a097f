/*
 * One page of LocationRoles entries read from the locations key, paired with a has_next flag. Only
 * the flag tells whether another page exists, because the class holds no page number or total.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.LocationRoles;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LbsNearbyUsersListResponse extends BaseResponse2 {

    /**
     * Boxed, so a missing has_next leaves null rather than false. Unboxing it without a check
     * throws.
     */
    @SerializedName("has_next")
    private Boolean hasNext;
    @SerializedName("locations")
    private List<LocationRoles> locations;

    public Boolean getHasNext() {
        return hasNext;
    }

    public List<LocationRoles> getLocations() {
        return locations;
    }

    public void setHasNext(Boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setLocations(List<LocationRoles> locations) {
        this.locations = locations;
    }
}
