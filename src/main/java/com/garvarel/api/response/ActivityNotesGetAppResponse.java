/*
 * Holds one page of notes plus banners and page counters, each bound by Gson from the key in its
 * annotation. The getters return stored references, and the setters replace them without checks.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.ArticleBanner;
import com.garvarel.api.domain.NoteInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityNotesGetAppResponse extends BaseResponse2 {
	@SerializedName("banners")
	private List<ArticleBanner> banners;
	/**
	 * currentPage and totalPage are wrappers, so comparing them with < after a missing key throws
	 * NullPointerException on unboxing.
	 */
	@SerializedName("current_page")
    private Integer currentPage;
	@SerializedName("notes")
    private List<NoteInfo> notes;
	@SerializedName("total_page")
    private Integer totalPage;
	/**
	 * total_record is a Long count sent by the server, kept independent of the notes list and not
	 * checked against it.
	 */
	@SerializedName("total_record")
    private Long totalRecord;

	public List<ArticleBanner> getBanners() {
    	return banners;
    }
    
    public Integer getCurrentPage() {
    	return currentPage;
    }
    
    public List<NoteInfo> getNotes() {
    	return notes;
    }
    
    public Integer getTotalPage() {
    	return totalPage;
    }
    
    public Long getTotalRecord() {
    	return totalRecord;
    }
    
    public void setBanners(List<ArticleBanner> banners) {
    	this.banners = banners;
    }
    
    public void setCurrentPage(Integer currentPage) {
    	this.currentPage = currentPage;
    }
    
    public void setNotes(List<NoteInfo> notes) {
    	this.notes = notes;
    }
    
    public void setTotalPage(Integer totalPage) {
    	this.totalPage = totalPage;
    }
    
    public void setTotalRecord(Long totalRecord) {
    	this.totalRecord = totalRecord;
    }
}
