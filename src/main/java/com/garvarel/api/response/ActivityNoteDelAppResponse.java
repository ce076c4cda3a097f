/*
 * Holds one NoteInfo bound from the key note; the getter returns it as stored, or null when
 * absent.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.NoteInfo;
import com.google.gson.annotations.SerializedName;

public class ActivityNoteDelAppResponse extends BaseResponse2 {
	@SerializedName("note")
    private NoteInfo note;
    
    public NoteInfo getNote() {
    	return note;
    }
    
    public void setNote(NoteInfo note) {
    	this.note = note;
    }
}
