/*
 * Holds a single NoteInfo that Gson reads from the key note; the field is null if the reply lacks
 * that key.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.NoteInfo;
import com.google.gson.annotations.SerializedName;

public class ActivityNoteAuditGetAppResponse extends BaseResponse2 {
	@SerializedName("note")
    private NoteInfo note;
    
    public NoteInfo getNote() {
    	return note;
    }
    
    public void setNote(NoteInfo note) {
    	this.note = note;
    }
}
