/*
 * Groups one home-page section: its id, creation time, sort number, type and status, plus a
 * HomeTitle heading, a list of HomeItemContent entries, an ActivityInfo and a NoteInfo. Accessors
 * only store and return values, so the section's order and kind come from sortNum and type as set
 * by whoever fills the object. Every object field stays null until its setter runs.
 */
package com.zenvolio.app.bean;

import com.garvarel.api.domain.ActivityInfo;
import com.garvarel.api.domain.NoteInfo;

import java.util.List;

public class HomeTypeContent {

    private long id;

    private long create_time;

    /**
     * Nothing here sorts sections by this value, so a list of sections stays in whatever order it
     * was built.
     */
    private int sortNum;

   private ActivityInfo activity;

   /**
    * Null until setContent is called, not an empty list, so iterate only after a null check.
    */
   private List<HomeItemContent> content;

   private int type;

    private int status;

    private long iid;

    private HomeTitle title;

    private NoteInfo noteInfo;

    public ActivityInfo getActivity() {
        return activity;
    }

    public List<HomeItemContent> getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public long getId() {
        return id;
    }

    public long getIid() {
        return iid;
    }

    public NoteInfo getNoteInfo() {
        return noteInfo;
    }

    public int getSortNum() {
        return sortNum;
    }

    public int getStatus() {
        return status;
    }

    public HomeTitle getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setActivity(ActivityInfo activity) {
        this.activity = activity;
    }

    public void setContent(List<HomeItemContent> content) {
        this.content = content;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIid(long iid) {
        this.iid = iid;
    }

    public void setNoteInfo(NoteInfo noteInfo) {
        this.noteInfo = noteInfo;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(HomeTitle title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
