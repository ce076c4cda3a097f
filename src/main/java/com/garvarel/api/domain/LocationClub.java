/*
 * Pairs a nested Club with the coordinates, city, distance and update time of one location, all
 * filled by Gson. The nested Club is read with its own class mapping, and the snake_case key
 * "last_update_time" is bound to lastUpdateTime.
 */
package com.garvarel.api.domain;

import com.google.gson.annotations.SerializedName;

/**
 * 俱乐部居于某个点的实体信息
 */
public class LocationClub {

    @SerializedName("club")
    private Club club;

    /**
     * longitude, latitude and distance are Doubles that are null when absent. No unit is attached
     * to them or checked here.
     */
    @SerializedName("longitude")
    private Double longitude;

    @SerializedName("latitude")
    private Double latitude;

    @SerializedName("city")
    private String city;

    @SerializedName("distance")
    private Double distance;

    /**
     * lastUpdateTime is a raw Long as sent, and nothing in this class converts it.
     */
    @SerializedName("last_update_time")
    private Long lastUpdateTime;
    
    public String getCity() {
        return city;
    }

    public Club getClub() {
        return club;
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

    public void setCity(String city) {
        this.city = city;
    }

    public void setClub(Club club) {
        this.club = club;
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

    /**
     * The club appears through Club's own toString, and prints as "null" when the key was missing.
     */
    @Override
    public String toString() {
        return "LocationClub [club=" + club + ",longitude=" + longitude + ",latitude=" + latitude + ",city=" + city + ",distance="
                + distance + ",lastUpdateTime=" + lastUpdateTime + "]";
    }

}
