/*
 * Holds one page of notes with banners and paging counters, each bound by Gson from its annotated
 * snake_case or plain key. The counters are separate values from the reply and are not computed
 * from the notes list here. Any key left out of the JSON stays null.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.ArticleBanner;
import com.garvarel.api.domain.NoteInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityNoteListAppResponse extends BaseResponse2 {
	@SerializedName("banners")
	private List<ArticleBanner> banners;
	/**
	 * current_page and total_page are Integer while total_record is Long; unboxing any of them
	 * when null throws NullPointerException.
	 */
	@SerializedName("current_page")
    private Integer currentPage;
	@SerializedName("notes")
    private List<NoteInfo> notes;
	@SerializedName("total_page")
    private Integer totalPage;
	/**
	 * totalRecord is not derived from notes; a page of 20 notes can report, for example, 135
	 * records in total.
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
