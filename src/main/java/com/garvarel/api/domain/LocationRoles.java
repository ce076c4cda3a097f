/*
 * Pairs a single nested UserRole with the coordinates, city, distance and update time of one
 * location, all filled by Gson. The snake_case key "last_update_time" is bound to lastUpdateTime,
 * while the other keys match their field names.
 */
package com.garvarel.api.domain;

import com.google.gson.annotations.SerializedName;

/**
 * 个人百科居于某个点的实体信息
 */
public class LocationRoles {

    /**
     * Although the key is "roles", the field holds a single UserRole object, so a JSON array under
     * this key would fail to parse.
     */
    @SerializedName("roles")
    private UserRole roles;

    @SerializedName("longitude")
    private Double longitude;

    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("city")
    private String city;

    /**
     * distance is a Double that stays null when the key is absent, so comparisons or sorting by it
     * need a null check before unboxing.
     */
    @SerializedName("distance")
    private Double distance;

    /**
     * lastUpdateTime keeps the raw Long from the JSON without any conversion.
     */
    @SerializedName("last_update_time")
    private Long lastUpdateTime;

    public String getCity() {
        return city;
    }

    public Double getDistance() {
        return distance;
    }

    public Long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public Double getLatitude() {
        return latitude;
    }

    
    public Double getLongitude() {
        return longitude;
    }

    public UserRole getRoles() {
        return roles;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setLastUpdateTime(Long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
    public void setRoles(UserRole roles) {
        this.roles = roles;
    }



    /**
     * roles prints through UserRole's own toString, or as "null" when missing.
     */
    @Override
    public String toString() {
        return "LocationRoles [roles=" + roles + ",longitude=" + longitude + ",latitude=" + latitude + ",city=" + city + ",distance="
                + distance + ",lastUpdateTime=" + lastUpdateTime + "]";
    }

  

}
