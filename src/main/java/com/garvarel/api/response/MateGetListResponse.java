/*
 * One page of MateInfo entries from activityList, together with ArticleBanner entries and three
 * paging values. Gson fills every field by its @SerializedName key, and the keys mix camelCase
 * (activityList) with snake_case (current_page). Each field stays null when its key is absent.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.ArticleBanner;
import com.garvarel.api.domain.MateInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MateGetListResponse extends BaseResponse2 {

    @SerializedName("activityList")
    private List<MateInfo> activityList;
    @SerializedName("banners")
    private List<ArticleBanner> banners;
    /**
     * The three paging keys arrive separately, and nothing here checks them against each other.
     * Checking that current_page is no greater than total_page is left to the caller.
     */
    @SerializedName("current_page")
    private Integer currentPage;
    @SerializedName("total_page")
    private Integer totalPage;
    /**
     * The total record count is a Long while the page numbers are Integers. Keep these types when
     * changing the JSON mapping, or large counts may not fit.
     */
    @SerializedName("total_record")
    private Long totalRecord;

    public List<MateInfo> getActivityList() {
        return activityList;
    }

    public List<ArticleBanner> getBanners() {
        return banners;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public Integer getTotalPage() {
        return totalPage;
    }

    public Long getTotalRecord() {
        return totalRecord;
    }

    public void setActivityList(List<MateInfo> activityList) {
        this.activityList = activityList;
    }

    public void setBanners(List<ArticleBanner> banners) {
        this.banners = banners;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }

    public void setTotalRecord(Long totalRecord) {
        this.totalRecord = totalRecord;
    }
}
