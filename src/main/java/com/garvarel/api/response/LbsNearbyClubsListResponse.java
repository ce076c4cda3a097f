/*
 * Reply that carries the LocationClub entries read from the locations key. The setter stores the
 * given list itself, and the field stays null when the key is absent.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.LocationClub;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LbsNearbyClubsListResponse extends BaseResponse2 {

    @SerializedName("locations")
    private List<LocationClub> locations;

    public List<LocationClub> getLocations() {
        return locations;
    }

    public void setLocations(List<LocationClub> locations) {
        this.locations = locations;
    }
}
